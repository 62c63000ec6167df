<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.member.MemberValue" %>
<%
  FormValue fv = (FormValue)request.getAttribute("MemberForm");
  MemberValue mv = fv.getItem("memberValue") instanceof MemberValue ? (MemberValue)fv.getItem("memberValue") : new MemberValue();
%>
<html>
<head>
<title>社員登録</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>社員登録</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/member/Addition.do">
<table>
<tr><th>メンバーＩＤ(数字4桁)</th><td><input type="text" name="memberID" value="<%= fv.getItem("memberID") != null ? fv.getString("memberID") : mv.getMemberID() %>" size="4"></td></tr>
<%@ include file="/jsp/member/MemberFields.jsp" %>
</table>
<input type="submit" value="登録">
</form>
<p><a href="/okapi/member/AllInquire.do">社員一覧へ</a></p>
</body>
</html>
