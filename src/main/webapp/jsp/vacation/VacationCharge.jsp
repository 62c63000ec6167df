<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.member.MemberValue,com.jalvaro.ap.nippo.core.vacation.VacationChargeValue" %>
<%
  FormValue vacationForm = (FormValue)request.getAttribute("vacationForm");
  MemberValue memberValue = (MemberValue)vacationForm.getItem("memberValue");
  List chargeList = (List)vacationForm.getItem("vacationChargeList");
  String memberID = memberValue == null ? vacationForm.getString("memberID") : memberValue.getMemberID();
  // 入力エラーで戻ったときは入力値を表示する
  boolean posted = vacationForm.getItem("updateDate_new") != null;
%>
<html>
<head>
<title>有給休暇付与</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>有給休暇付与</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><%= memberID %> <%= memberValue == null ? "" : memberValue.getName() %></p>
<form method="post" action="/okapi/vacation/ChargeUpdate.do">
<input type="hidden" name="memberID" value="<%= memberID %>">
<table class="list">
<tr><th>付与日（yyyyMMdd）</th><th>付与日数</th></tr>
<tr><td><input type="text" name="updateDate_new" size="10" value="<%= vacationForm.getString("updateDate_new") %>"></td>
<td><input type="text" name="chargeDays_new" size="3" value="<%= vacationForm.getString("chargeDays_new") %>"></td></tr>
<% for(int i = 1; chargeList != null && i <= chargeList.size() && i <= 99; i++){
     VacationChargeValue charge = (VacationChargeValue)chargeList.get(i - 1);
     String date = posted ? vacationForm.getString("updateDate_" + i) : charge.getUpdateDate();
     String chargeDays = posted ? vacationForm.getString("chargeDays_" + i) : String.valueOf(charge.getChargeDays()); %>
<tr><td><input type="text" name="updateDate_<%= i %>" size="10" value="<%= date %>"></td>
<td><input type="text" name="chargeDays_<%= i %>" size="3" value="<%= chargeDays %>"></td></tr>
<% } %>
</table>
<p>行を削除するには付与日数を0にしてください。</p>
<input type="submit" value="更新">
</form>
<p><a href="/okapi/vacation/MemberSelect.do">戻る</a></p>
</body>
</html>
