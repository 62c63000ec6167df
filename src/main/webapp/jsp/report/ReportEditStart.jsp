<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.member.MemberValue" %>
<%
  FormValue reportForm = (FormValue)request.getAttribute("reportForm");
  List memberList = (List)reportForm.getItem("memberList");
%>
<html>
<head>
<title>月報作成・編集</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>月報作成・編集</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/report/ReportEdit.do">
<table>
<tr><th>社員</th><td><select name="memberID">
<% for(int i = 0; memberList != null && i < memberList.size(); i++){
     MemberValue m = (MemberValue)memberList.get(i); %>
<option value="<%= m.getMemberID() %>"<%= m.getMemberID().equals(reportForm.getString("memberID")) ? " selected" : "" %>><%= m.getMemberID() %> <%= m.getName() %></option>
<% } %>
</select></td></tr>
<tr><th>対象年月</th><td><input type="text" name="targetMonth" value="<%= reportForm.getString("targetMonth") %>" size="8">（yyyyMM、前月21日-当月20日）</td></tr>
</table>
<input type="submit" value="表示">
</form>
</body>
</html>
