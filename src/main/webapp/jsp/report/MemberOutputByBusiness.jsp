<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.report.*,com.jalvaro.ap.nippo.core.business.BusinessValue,com.jalvaro.ap.nippo.util.FormattedCalendar,com.jalvaro.ap.nippo.util.HourMaker" %>
<%
  FormValue f = (FormValue)request.getAttribute("reportForm");
  if(f == null){ f = new FormValue(); }
  ReportTotalityValue r = f.getItem("monthlyReport") instanceof ReportTotalityValue ? (ReportTotalityValue)f.getItem("monthlyReport") : null;
  String targetMonth = f.canGet("targetMonth") ? f.getString("targetMonth") : String.valueOf(request.getParameter("targetMonth"));
%>
<html>
<head>
<title>社員別月報（グループ別）</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>社員別月報（グループ別）</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<% if(r != null && r.getReportList() != null && r.getDateList() != null){
     List groups = r.getReportList();
     List attached = r.getAttachedBusinessList(); %>
<p><%= r.getMemberID() %> <%= r.getMemberName() %>　<%= r.getTargetMonth() %></p>
<table class="list">
<tr><th>日付</th>
<% for(int k = 0; k < groups.size(); k++){
     BusinessValue b = (BusinessValue)((ReportTotalityValue)groups.get(k)).getAttachedBusinessList().get(0); %>
<th><%= b.getParentBranchName() %><br><%= b.getBusinessName() %></th>
<% } %>
<th>日計</th></tr>
<% for(int i = 0; i < r.getDateList().size(); i++){
     FormattedCalendar day = (FormattedCalendar)r.getDateList().get(i);
     long dayTotal = 0; %>
<tr><td><%= day.getDate_JapaneseNormal() %></td>
<% for(int k = 0; k < groups.size(); k++){
     ReportDayValue d = (ReportDayValue)((ReportTotalityValue)groups.get(k)).getReportList().get(i);
     dayTotal += d.getDayWorkTime(); %>
<td><%= d.getDayWorkTimeVisual() %></td>
<% } %>
<td><%= dayTotal == 0 ? "" : new HourMaker().edit(dayTotal) %></td></tr>
<% } %>
<tr><th>合計</th>
<% for(int k = 0; k < groups.size(); k++){ %>
<td><%= ((ReportTotalityValue)groups.get(k)).getSumWorkTimeVisual() %></td>
<% } %>
<td><%= r.getSumWorkTimeVisual() %></td></tr>
</table>
<p>グループを選んで表示：</p>
<% for(int k = 0; k < groups.size(); k++){
     BusinessValue b = (BusinessValue)((ReportTotalityValue)groups.get(k)).getAttachedBusinessList().get(0);
     boolean isAttached = false;
     for(int a = 0; attached != null && a < attached.size(); a++){
       BusinessValue ab = (BusinessValue)attached.get(a);
       if(ab.getParentBranchID().equals(b.getParentBranchID()) && ab.getBusinessID().equals(b.getBusinessID())){ isAttached = true; }
     }
     if(!isAttached){ continue; } %>
<form method="post" action="/okapi/report/MemberOutputOnlyBusiness.do" style="display:inline">
<input type="hidden" name="memberID" value="<%= r.getMemberID() %>">
<input type="hidden" name="targetMonth" value="<%= targetMonth %>">
<input type="hidden" name="branchID" value="<%= b.getParentBranchID() %>">
<input type="hidden" name="businessID" value="<%= b.getBusinessID() %>">
<input type="submit" value="<%= b.getParentBranchName() %> <%= b.getBusinessName() %>">
</form>
<% } %>
<form method="post" action="/okapi/report/MemberCSVOutputByBusiness.do">
<input type="hidden" name="memberID" value="<%= r.getMemberID() %>">
<input type="hidden" name="targetMonth" value="<%= targetMonth %>">
<input type="submit" value="CSV出力">
</form>
<% } %>
<p><a href="/okapi/report/MemberOutputStart.do">社員・年月の選択へ戻る</a></p>
</body>
</html>
