<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,java.util.TreeMap,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.vacation.VacationValue" %>
<%
  FormValue vacationForm = (FormValue)request.getAttribute("vacationForm");
  List vacationList = (List)vacationForm.getItem("vacationList");
  TreeMap typeTable = (TreeMap)vacationForm.getItem("vacationTypeTable");
  boolean allSelect = Boolean.TRUE.equals(vacationForm.getItem("allSelectFLG"));
%>
<html>
<head>
<title>休暇承認</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>休暇承認</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><a href="/okapi/vacation/AllSelect.do">全選択</a>　<a href="/okapi/vacation/PreApproval.do">解除</a></p>
<form method="post" action="/okapi/vacation/Approval.do">
<table class="list">
<tr><th>承認</th><th>社員ＩＤ</th><th>名前</th><th>日付</th><th>種別</th><th>備考</th></tr>
<% for(int i = 0; vacationList != null && i < vacationList.size(); i++){
     VacationValue vacation = (VacationValue)vacationList.get(i); %>
<tr>
<td><input type="checkbox" name="approve_<%= i %>" value="<%= vacation.getMemberID() %>&amp;<%= vacation.getTargetDate_simple() %>"<%= allSelect ? " checked" : "" %>></td>
<td><%= vacation.getMemberID() %></td>
<td><%= vacation.getMemberName() == null ? "" : vacation.getMemberName() %></td>
<td><%= vacation.getTargetDate_visual() %></td>
<td><%= typeTable == null || typeTable.get(vacation.getVacationType()) == null ? vacation.getVacationType() : typeTable.get(vacation.getVacationType()) %></td>
<td><%= vacation.getMemo() %></td>
</tr>
<% } %>
</table>
<input type="submit" value="承認">
</form>
</body>
</html>
