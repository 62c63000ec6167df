<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.member.MemberValue,java.util.List" %>
<%
  FormValue fv = (FormValue)request.getAttribute("MemberForm");
  List memberList = fv.getItem("memberList") instanceof List ? (List)fv.getItem("memberList") : new java.util.ArrayList();
%>
<html>
<head>
<title>社員一覧</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>社員一覧</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><a href="/okapi/member/PreAddition.do">新規登録</a></p>
<table class="list">
<tr><th>メンバーＩＤ</th><th>名前</th><th>役職</th><th>入社年月日</th><th>退社年月日</th><th></th><th></th></tr>
<% for(int i = 0; i < memberList.size(); i++){
     MemberValue m = (MemberValue)memberList.get(i);
     String leave = m.getLeaveCompanyDate().getDate_Simple(); %>
<tr><td><%= m.getMemberID() %></td><td><%= m.getName() %></td><td><%= m.getManagerialposition() %></td>
<td><%= m.getEntranceCompanyDate_Simple() %></td><td><%= leave.equals("00010101") ? "" : leave %></td>
<td><a href="/okapi/member/Inquire.do?memberID=<%= m.getMemberID() %>">編集</a></td>
<td><form method="post" action="/okapi/member/Delete.do"><input type="hidden" name="memberID" value="<%= m.getMemberID() %>"><input type="submit" value="削除"></form></td></tr>
<% } %>
</table>
</body>
</html>
