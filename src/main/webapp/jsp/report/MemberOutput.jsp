<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,java.util.Map,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.report.*,com.jalvaro.ap.nippo.core.business.BusinessValue,com.jalvaro.ap.nippo.core.common.ItemTable,com.jalvaro.ap.nippo.util.FormattedCalendar" %>
<%!
  // 勤務1件: グループ名と開始～終了
  String work(ReportValue w, Map names){
    if(w == null || w.getBranchID().equals("")){ return ""; }
    BusinessValue b = names == null ? null : (BusinessValue)names.get(w.getBranchID() + "&" + w.getBusinessID());
    return (b == null ? w.getBranchID() + "-" + w.getBusinessID() : b.getBusinessName())
        + "<br>" + w.getStartTimeVisual() + "-" + w.getEndTimeVisual();
  }
%>
<%
  FormValue f = (FormValue)request.getAttribute("reportForm");
  if(f == null){ f = new FormValue(); }
  ReportTotalityValue r = f.getItem("monthlyReport") instanceof ReportTotalityValue ? (ReportTotalityValue)f.getItem("monthlyReport") : null;
  String targetMonth = f.canGet("targetMonth") ? f.getString("targetMonth") : String.valueOf(request.getParameter("targetMonth"));
  // グループ1つだけの月報 (MemberOutputOnlyBusiness) かどうか
  boolean only = f.canGet("branchID") || request.getParameter("branchID") != null;
  Map vacationNames = ItemTable.getInstance().getTable("VacationType");
%>
<html>
<head>
<title>社員別月報</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>社員別月報</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<% if(r != null && r.getReportList() != null && r.getDateList() != null){
     List attached = r.getAttachedBusinessList();
     BusinessValue onlyBusiness = only && attached != null && !attached.isEmpty() ? (BusinessValue)attached.get(0) : null; %>
<p><%= r.getMemberID() %> <%= r.getMemberName() %>　<%= r.getTargetMonth() %><%= onlyBusiness != null ? "　グループ：" + onlyBusiness.getParentBranchName() + " " + onlyBusiness.getBusinessName() : "" %></p>
<table class="list">
<tr><th>日付</th><th>勤務１</th><th>勤務２</th><th>勤務３</th><th>勤務４</th><th>勤務５</th><th>休暇</th><th>勤務時間</th></tr>
<% Map names = r.getExistBusinessMap();
   for(int i = 0; i < r.getDateList().size(); i++){
     FormattedCalendar day = (FormattedCalendar)r.getDateList().get(i);
     ReportDayValue d = (ReportDayValue)r.getReportList().get(i);
     Object vacation = d.getVacationValue() == null ? null : vacationNames.get(d.getVacationValue().getVacationType()); %>
<tr><td class="<%= day.isHoliday() || day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY ? "cal_hol" : day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY ? "cal_sat" : "" %>"><%= day.getDate_JapaneseNormal() %></td>
<td><%= work(d.getWork1(), names) %></td><td><%= work(d.getWork2(), names) %></td><td><%= work(d.getWork3(), names) %></td>
<td><%= work(d.getWork4(), names) %></td><td><%= work(d.getWork5(), names) %></td>
<td><%= vacation == null ? "" : vacation %></td><td><%= d.getDayWorkTimeVisual() %></td></tr>
<% } %>
<tr><th colspan="7">合計</th><td><%= r.getSumWorkTimeVisual() %></td></tr>
<tr><th colspan="7">平均</th><td><%= r.getAverageWorkTimeVisual() %></td></tr>
</table>
<% if(!only || onlyBusiness != null){ %>
<form method="post" action="/okapi/report/<%= only ? "MemberCSVOutputOnlyBusiness" : "MemberCSVOutput" %>.do">
<input type="hidden" name="memberID" value="<%= r.getMemberID() %>">
<input type="hidden" name="targetMonth" value="<%= targetMonth %>">
<% if(only){ %>
<input type="hidden" name="branchID" value="<%= onlyBusiness.getParentBranchID() %>">
<input type="hidden" name="businessID" value="<%= onlyBusiness.getBusinessID() %>">
<% } %>
<input type="submit" value="CSV出力">
</form>
<% } %>
<% if(!only && attached != null && !attached.isEmpty()){ %>
<p>グループを選んで表示：</p>
<% for(int k = 0; k < attached.size(); k++){
     BusinessValue b = (BusinessValue)attached.get(k); %>
<form method="post" action="/okapi/report/MemberOutputOnlyBusiness.do" style="display:inline">
<input type="hidden" name="memberID" value="<%= r.getMemberID() %>">
<input type="hidden" name="targetMonth" value="<%= targetMonth %>">
<input type="hidden" name="branchID" value="<%= b.getParentBranchID() %>">
<input type="hidden" name="businessID" value="<%= b.getBusinessID() %>">
<input type="submit" value="<%= b.getParentBranchName() %> <%= b.getBusinessName() %>">
</form>
<% } %>
<% } %>
<% } %>
<p><a href="/okapi/report/MemberOutputStart.do">社員・年月の選択へ戻る</a></p>
</body>
</html>
