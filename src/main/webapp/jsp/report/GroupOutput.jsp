<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.report.*,com.jalvaro.ap.nippo.core.business.BusinessValue,com.jalvaro.ap.nippo.util.FormattedCalendar,com.jalvaro.ap.nippo.util.HourMaker" %>
<%
  FormValue f = (FormValue)request.getAttribute("reportForm");
  if(f == null){ f = new FormValue(); }
  ReportTotalityValue r = f.getItem("monthlyReport") instanceof ReportTotalityValue ? (ReportTotalityValue)f.getItem("monthlyReport") : null;
  GroupReportValue g = f.getItem("groupReport") instanceof GroupReportValue ? (GroupReportValue)f.getItem("groupReport") : null;
  String targetMonth = f.canGet("targetMonth") ? f.getString("targetMonth") : String.valueOf(request.getParameter("targetMonth"));
%>
<html>
<head>
<title>グループ別月報</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>グループ別月報</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<% if(r != null && g != null && r.getReportList() != null && r.getDateList() != null){
     BusinessValue b = (BusinessValue)r.getAttachedBusinessList().get(0);
     List members = r.getReportList(); %>
<p><%= b.getParentBranchName() %> <%= b.getBusinessName() %>　<%= r.getTargetMonth() %></p>
<p><%= g.getMessage() %></p>
<table class="list">
<tr><th>日付</th>
<% for(int m = 0; m < members.size(); m++){ ReportTotalityValue mr = (ReportTotalityValue)members.get(m); %>
<th><%= mr.getMemberID() %><br><%= mr.getMemberName() %></th>
<% } %>
<th>日計</th></tr>
<% for(int i = 0; i < r.getDateList().size(); i++){
     FormattedCalendar day = (FormattedCalendar)r.getDateList().get(i);
     long dayTotal = 0; %>
<tr><td><%= day.getDate_JapaneseNormal() %></td>
<% for(int m = 0; m < members.size(); m++){
     ReportDayValue d = (ReportDayValue)((ReportTotalityValue)members.get(m)).getReportList().get(i);
     dayTotal += d.getDayWorkTime(); %>
<td><%= d.getDayWorkTimeVisual() %></td>
<% } %>
<td><%= dayTotal == 0 ? "" : new HourMaker().edit(dayTotal) %></td></tr>
<% } %>
<tr><th>合計</th>
<% for(int m = 0; m < members.size(); m++){ %>
<td><%= ((ReportTotalityValue)members.get(m)).getSumWorkTimeVisual() %></td>
<% } %>
<td><%= r.getSumWorkTimeVisual() %></td></tr>
</table>
<form method="post" action="/okapi/report/GroupCSVOutput.do">
<input type="hidden" name="parentBranchID" value="<%= b.getParentBranchID() %>">
<input type="hidden" name="businessID" value="<%= b.getBusinessID() %>">
<input type="hidden" name="targetMonth" value="<%= targetMonth %>">
<input type="submit" value="CSV出力" onclick="this.form.action='/okapi/report/GroupCSVOutput.do'">
<% if(g.getUserCanLockFLG()){
     if(g.getLockFLG()){ %>
<input type="submit" value="ロック解除" onclick="this.form.action='/okapi/report/ReportUnlock.do'">
<%   }else{ %>
<input type="submit" value="ロック" onclick="this.form.action='/okapi/report/ReportLock.do'">
<%   }
   } %>
</form>
<% } %>
<p><a href="/okapi/report/GroupOutputStart.do">グループ・年月の選択へ戻る</a></p>
</body>
</html>
