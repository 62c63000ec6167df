<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,java.util.TreeMap,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.member.MemberValue,com.jalvaro.ap.nippo.core.vacation.VacationValue,com.jalvaro.ap.nippo.core.vacation.VacationChargeValue" %>
<%
  FormValue vacationForm = (FormValue)request.getAttribute("vacationForm");
  MemberValue memberValue = (MemberValue)vacationForm.getItem("memberValue");
  VacationValue days = (VacationValue)vacationForm.getItem("vacationValue");
  List chargeList = (List)vacationForm.getItem("vacationChargeList");
  List vacationList = (List)vacationForm.getItem("vacationList");
  TreeMap typeTable = (TreeMap)vacationForm.getItem("vacationTypeTable");
  String memberID = memberValue == null ? vacationForm.getString("memberID") : memberValue.getMemberID();
  String period = vacationForm.getString("targetYear");
  // 変更・取消には表示中の期間の開始年 (yyyy) を送る
  String year = period.length() >= 4 ? period.substring(0, 4) : "";
%>
<html>
<head>
<title>休暇照会</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>休暇照会</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><%= memberID %> <%= memberValue == null ? "" : memberValue.getName() %>　対象期間：<%= period %></p>
<form method="post" action="/okapi/vacation/VacationInquire.do">
<input type="hidden" name="memberID" value="<%= memberID %>">
年度（yyyy、空欄は今年度）<input type="text" name="targetYear" size="4" value="">
<input type="submit" value="表示">
</form>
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
<p></p>
<table class="list">
<tr><th>日付</th><th>種別</th><th>備考</th><th>承認日</th><th></th></tr>
<% for(int i = 0; vacationList != null && i < vacationList.size(); i++){
     VacationValue vacation = (VacationValue)vacationList.get(i);
     boolean pending = vacation.getApprovedDate_simple().equals("00010101");
     String keys = "memberID=" + memberID + "&amp;targetYear=" + year + "&amp;vacationDate=" + vacation.getTargetDate_simple(); %>
<tr>
<td><%= vacation.getTargetDate_visual() %></td>
<td><%= typeTable == null || typeTable.get(vacation.getVacationType()) == null ? vacation.getVacationType() : typeTable.get(vacation.getVacationType()) %></td>
<td><%= vacation.getMemo() %></td>
<td><%= pending ? "未承認" : vacation.getApprovedDate_visual() %></td>
<td><% if(pending){ %><a href="/okapi/vacation/VacationPreUpdate.do?<%= keys %>">変更</a>
<form method="post" action="/okapi/vacation/VacationDelete.do" style="display:inline">
<input type="hidden" name="memberID" value="<%= memberID %>">
<input type="hidden" name="targetYear" value="<%= year %>">
<input type="hidden" name="vacationDate" value="<%= vacation.getTargetDate_simple() %>">
<input type="submit" value="取消"></form><% } %></td>
</tr>
<% } %>
</table>
<p><a href="/okapi/vacation/MemberSelect.do">戻る</a></p>
</body>
</html>
