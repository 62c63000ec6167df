<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.common.ItemTable,com.jalvaro.ap.nippo.core.report.ReportDayValue,com.jalvaro.ap.nippo.core.report.ReportValue,com.jalvaro.ap.nippo.core.business.BusinessValue,com.jalvaro.ap.nippo.core.member.MemberValue" %>
<%
  FormValue reportForm = (FormValue)request.getAttribute("reportForm");
  ReportDayValue day = reportForm == null ? null : (ReportDayValue)reportForm.getItem("dailyReport");
  MemberValue member = reportForm == null ? null : (MemberValue)reportForm.getItem("memberValue");
  List calendars = reportForm == null ? null : (List)reportForm.getItem("calendarTable");
  // 管理者が社員の日報を編集する画面か (AdminDailyReportFind / AdminDailyReportUpdate)
  boolean admin = String.valueOf(request.getAttribute("javax.servlet.forward.request_uri")).indexOf("/AdminDailyReport") >= 0;
  String targetMonth = request.getParameter("targetMonth") == null ? "" : request.getParameter("targetMonth");
  // 入力エラーで再表示する場合は入力された値を表示する
  boolean again = reportForm != null && reportForm.getItem("work1_type") != null;
%>
<html>
<head>
<title>日報入力</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
<script type="text/javascript">
function onm(td){ td.style.textDecoration = "underline"; td.style.cursor = "pointer"; }
function ovm(td){ td.style.textDecoration = "none"; }
function req(d){ var f = document.forms["dailyReport"]; f.elements["targetDate"].value = String(d); f.submit(); }
</script>
</head>
<body>
<h2><%= admin ? "日報編集" : "日報入力" %></h2>
<%@ include file="/jsp/common/Message.jsp" %>
<% if(day != null && member != null && calendars != null){
     String thisDate = day.getTargetDate().getDate_Simple();
     // 休暇の日は日報を入力しない (vacation/InputCheck E100917 と同じ決まり)
     boolean vacation = day.getVacationValue() != null && day.getVacationValue().getVacationType() != null && !day.getVacationValue().getVacationType().equals(""); %>
<p>社員：<%= member.getMemberID() %> <%= member.getName() %>　日付：<%= day.getTargetDate().getDate_JapaneseFull() %></p>
<% if(vacation){ %>
<p>この日は休暇（<%= ItemTable.getInstance().getTable("VacationType").get(day.getVacationValue().getVacationType()) %>）が登録されています。</p>
<% } %>
<table><tr>
<% for(int c = 0; c < calendars.size(); c++){ List rows = (List)calendars.get(c); %>
<td valign="top"><% for(int r = 0; r < rows.size(); r++){ %><%= rows.get(r) %><% } %></td>
<% } %>
</tr></table>
<p>カレンダーの日付を押すと、入力中の内容を登録してその日へ移ります。</p>
<form name="dailyReport" method="post" action="/okapi/report/<%= admin ? "AdminDailyReportUpdate.do" : "DailyReportUpdate.do" %>">
<input type="hidden" name="memberID" value="<%= member.getMemberID() %>">
<input type="hidden" name="thisDate" value="<%= thisDate %>">
<input type="hidden" name="targetDate" value="<%= thisDate %>">
<input type="hidden" name="targetMonth" value="<%= targetMonth %>">
<% if(!vacation){ %>
<table class="list">
<tr><th>勤務</th><th>グループ</th><th>開始時刻</th><th>終了時刻</th><th>備考</th></tr>
<%
  ReportValue[] works = {day.getWork1(), day.getWork2(), day.getWork3(), day.getWork4(), day.getWork5()};
  List businessList = day.getSelectableBusinessList();
  for(int i = 0; i < works.length; i++){
    ReportValue w = works[i];
    String n = "work" + (i + 1) + "_";
    // 値は HTML に書いた形 (& は &amp;) で持つ
    String key = w.getBranchID().equals("") ? "" : w.getBranchID() + "&amp;" + w.getBusinessID();
    String type = key, start = w.getStartTimeString(), end = w.getEndTimeString(), memo = w.getMemo();
    if(again && w.canEdit()){
      type = reportForm.getString(n + "type");
      start = reportForm.getString(n + "start");
      end = reportForm.getString(n + "end");
      memo = reportForm.getString(n + "memo");
    }
%>
<tr><td><%= i + 1 %></td>
<% if(w.canEdit()){ %>
<td><select name="<%= n %>type"><option value="">　</option>
<% for(int b = 0; b < businessList.size(); b++){
     BusinessValue bv = (BusinessValue)businessList.get(b);
     String value = bv.getParentBranchID() + "&amp;" + bv.getBusinessID(); %>
<option value="<%= value %>"<%= value.equals(type) ? " selected" : "" %>><%= bv.getParentBranchName() %> <%= bv.getBusinessName() %></option>
<% } %>
</select></td>
<td><input type="text" name="<%= n %>start" value="<%= start %>" size="5"></td>
<td><input type="text" name="<%= n %>end" value="<%= end %>" size="5"></td>
<td><input type="text" name="<%= n %>memo" value="<%= memo %>" size="40"></td>
<% }else{ %>
<td><%= w.getOutputName() %>（変更できません）<input type="hidden" name="<%= n %>type" value="<%= type %>"></td>
<td><%= w.getStartTimeVisual() %><input type="hidden" name="<%= n %>start" value="<%= start %>"></td>
<td><%= w.getEndTimeVisual() %><input type="hidden" name="<%= n %>end" value="<%= end %>"></td>
<td><%= memo %><input type="hidden" name="<%= n %>memo" value="<%= memo %>"></td>
<% } %>
<input type="hidden" name="<%= n %>type_old" value="<%= w.getBranchID() %>&amp;<%= w.getBusinessID() %>">
<input type="hidden" name="<%= n %>start_old" value="<%= w.getStartTimeString() %>">
<input type="hidden" name="<%= n %>end_old" value="<%= w.getEndTimeString() %>">
<input type="hidden" name="<%= n %>memo_old" value="<%= w.getMemo() %>">
</tr>
<% } %>
</table>
<p>時刻は HHmm（例 0900）で入力してください。</p>
<input type="submit" value="登録">
<% } %>
</form>
<% if(admin){ %>
<p><a href="/okapi/report/ReportEdit.do?memberID=<%= member.getMemberID() %>&amp;targetMonth=<%= targetMonth %>">月報へ戻る</a></p>
<% } %>
<% } %>
</body>
</html>
