<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,java.util.Map,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.common.ItemTable,com.jalvaro.ap.nippo.core.report.ReportTotalityValue,com.jalvaro.ap.nippo.core.report.ReportDayValue,com.jalvaro.ap.nippo.core.report.ReportValue,com.jalvaro.ap.nippo.core.business.BusinessValue,com.jalvaro.ap.nippo.core.lock_report.LockReportValue,com.jalvaro.ap.nippo.util.FormattedCalendar" %>
<%
  FormValue reportForm = (FormValue)request.getAttribute("reportForm");
  ReportTotalityValue month = (ReportTotalityValue)reportForm.getItem("monthlyReport");
  String targetMonth = request.getParameter("targetMonth") == null ? "" : request.getParameter("targetMonth");
  Map names = month.getExistBusinessMap();
  List locked = month.getLockedBusinessList();
%>
<html>
<head>
<title>月報作成・編集</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>月報作成・編集</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p>社員：<%= month.getMemberID() %> <%= month.getMemberName() %>　<%= month.getTargetMonth() %></p>
<% if(!locked.isEmpty()){ %>
<p>ロック中のグループ：<% for(int k = 0; k < locked.size(); k++){ %><%= k > 0 ? "、" : "" %><%= ((LockReportValue)locked.get(k)).getBusinessName() %><% } %></p>
<% } %>
<table class="list">
<tr><th>日付</th><th>勤務</th><th></th></tr>
<% for(int i = 0; i < month.getDateList().size(); i++){
     FormattedCalendar date = (FormattedCalendar)month.getDateList().get(i);
     ReportDayValue day = (ReportDayValue)month.getReportList().get(i);
     ReportValue[] works = {day.getWork1(), day.getWork2(), day.getWork3(), day.getWork4(), day.getWork5()}; %>
<tr><td><%= date.getDate_JapaneseNormal() %></td><td>
<% if(day.getVacationValue() != null){ %>休暇（<%= ItemTable.getInstance().getTable("VacationType").get(day.getVacationValue().getVacationType()) %>）<% } %>
<% for(int w = 0; w < works.length; w++){
     if(works[w].getBranchID().equals("")) continue;
     BusinessValue bv = (BusinessValue)names.get(works[w].getBranchID() + "&" + works[w].getBusinessID()); %>
<%= bv == null ? "" : bv.getBusinessName() %> <%= works[w].getStartTimeVisual() %>-<%= works[w].getEndTimeVisual() %><br>
<% } %>
</td>
<td><a href="/okapi/report/AdminDailyReportFind.do?memberID=<%= month.getMemberID() %>&amp;targetDate=<%= date.getDate_Simple() %>&amp;targetMonth=<%= targetMonth %>">編集</a></td></tr>
<% } %>
</table>
<p><a href="/okapi/report/ReportEditStart.do">社員・年月の選択へ戻る</a></p>
</body>
</html>
