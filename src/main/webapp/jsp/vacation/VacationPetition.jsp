<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,java.util.Iterator,java.util.Map,java.util.TreeMap,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.common.ItemTable,com.jalvaro.ap.nippo.core.member.MemberValue,com.jalvaro.ap.nippo.core.vacation.VacationValue,com.jalvaro.ap.nippo.core.vacation.VacationChargeValue" %>
<%
  FormValue vacationForm = (FormValue)request.getAttribute("vacationForm");
  MemberValue memberValue = (MemberValue)vacationForm.getItem("memberValue");
  VacationValue days = (VacationValue)vacationForm.getItem("vacationValue");
  List chargeList = (List)vacationForm.getItem("vacationChargeList");
  TreeMap typeTable = (TreeMap)vacationForm.getItem("vacationTypeTable");
  if(typeTable == null){ typeTable = ItemTable.getInstance().getTable("VacationType"); }
  String memberID = memberValue == null ? vacationForm.getString("memberID") : memberValue.getMemberID();
  String selectedType = vacationForm.getString("vacationType");
%>
<html>
<head>
<title>休暇申請</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>休暇申請</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><%= memberID %> <%= memberValue == null ? "" : memberValue.getName() %></p>
<% if(days != null){ %>
<table class="list">
<tr><th>今年度付与</th><th>繰越</th><th>使用済</th><th>残日数</th></tr>
<tr><td><%= days.getDaysOfCanUseThisYear() %></td><td><%= days.getDaysOfCarryOver() %></td><td><%= days.getDaysOfUsedThisYear() %></td>
<td><%= days.getDaysOfCanUseThisYear() + days.getDaysOfCarryOver() - days.getDaysOfUsedThisYear() %></td></tr>
</table>
<% } %>
<table class="list">
<tr><th>付与日</th><th>付与日数</th></tr>
<% for(int i = 0; chargeList != null && i < chargeList.size(); i++){
     VacationChargeValue charge = (VacationChargeValue)chargeList.get(i); %>
<tr><td><%= charge.getUpdateDate_visual() %></td><td><%= charge.getChargeDays() %></td></tr>
<% } %>
</table>
<form method="post" action="/okapi/vacation/Petition.do">
<input type="hidden" name="memberID" value="<%= memberID %>">
<table>
<tr><th>開始日</th><td><input type="text" name="vacationDateStart" size="10" value="<%= vacationForm.getString("vacationDateStart") %>">（yyyyMMdd）</td></tr>
<tr><th>終了日</th><td><input type="text" name="vacationDateEnd" size="10" value="<%= vacationForm.getString("vacationDateEnd") %>">（yyyyMMdd、１日のみは空欄）</td></tr>
<tr><th>種別</th><td><select name="vacationType">
<% for(Iterator it = typeTable.entrySet().iterator(); it.hasNext();){
     Map.Entry type = (Map.Entry)it.next(); %>
<option value="<%= type.getKey() %>"<%= type.getKey().equals(selectedType) ? " selected" : "" %>><%= type.getValue() %></option>
<% } %>
</select></td></tr>
<tr><th>備考</th><td><input type="text" name="vacationMemo" size="40" value="<%= vacationForm.getString("vacationMemo") %>"></td></tr>
</table>
<input type="submit" value="申請">
</form>
<p><a href="/okapi/vacation/MemberSelect.do">戻る</a></p>
</body>
</html>
