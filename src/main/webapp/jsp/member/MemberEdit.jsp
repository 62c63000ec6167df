<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.member.MemberValue" %>
<%
  FormValue fv = (FormValue)request.getAttribute("MemberForm");
  MemberValue mv = fv.getItem("memberValue") instanceof MemberValue ? (MemberValue)fv.getItem("memberValue") : new MemberValue();
  String memberID = fv.getItem("memberID") != null ? fv.getString("memberID") : mv.getMemberID();
%>
<html>
<head>
<title>社員編集</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>社員編集</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/member/Update.do">
<input type="hidden" name="memberID" value="<%= memberID %>">
<table>
<tr><th>メンバーＩＤ</th><td><%= memberID %></td></tr>
<%@ include file="/jsp/member/MemberFields.jsp" %>
</table>
<input type="submit" value="更新">
</form>
<form method="post" action="/okapi/member/PasswordInit.do">
<input type="hidden" name="memberID" value="<%= memberID %>">
<input type="submit" value="パスワード初期化">
</form>
<p><a href="/okapi/member/AllInquire.do">社員一覧へ</a></p>
</body>
</html>
