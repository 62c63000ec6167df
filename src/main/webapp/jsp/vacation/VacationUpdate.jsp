<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.Iterator,java.util.Map,java.util.TreeMap,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.common.ItemTable,com.jalvaro.ap.nippo.core.member.MemberValue,com.jalvaro.ap.nippo.core.vacation.VacationValue" %>
<%
  FormValue vacationForm = (FormValue)request.getAttribute("vacationForm");
  MemberValue memberValue = (MemberValue)vacationForm.getItem("memberValue");
  VacationValue vacation = (VacationValue)vacationForm.getItem("vacationUpdateValue");
  TreeMap typeTable = (TreeMap)vacationForm.getItem("vacationTypeTable");
  if(typeTable == null){ typeTable = ItemTable.getInstance().getTable("VacationType"); }
  String memberID = memberValue == null ? vacationForm.getString("memberID") : memberValue.getMemberID();
  String year = vacationForm.getString("targetYear");
  String date = vacation == null ? vacationForm.getString("vacationDate") : vacation.getTargetDate_simple();
  // 入力エラーで戻ったときは入力値を、初回は登録内容を表示する
  String selectedType = vacationForm.getItem("vacationType") == null && vacation != null ? vacation.getVacationType() : vacationForm.getString("vacationType");
  String memo = vacationForm.getItem("vacationMemo") == null && vacation != null ? vacation.getMemo() : vacationForm.getString("vacationMemo");
%>
<html>
<head>
<title>休暇変更</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>休暇変更</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><%= memberID %> <%= memberValue == null ? "" : memberValue.getName() %></p>
<form method="post" action="/okapi/vacation/VacationUpdate.do">
<input type="hidden" name="memberID" value="<%= memberID %>">
<input type="hidden" name="targetYear" value="<%= year %>">
<input type="hidden" name="vacationDate" value="<%= date %>">
<input type="hidden" name="vacationDateStart" value="<%= date %>">
<table>
<tr><th>日付</th><td><%= vacation == null ? date : vacation.getTargetDate_visual() %></td></tr>
<tr><th>種別</th><td><select name="vacationType">
<% for(Iterator it = typeTable.entrySet().iterator(); it.hasNext();){
     Map.Entry type = (Map.Entry)it.next(); %>
<option value="<%= type.getKey() %>"<%= type.getKey().equals(selectedType) ? " selected" : "" %>><%= type.getValue() %></option>
<% } %>
</select></td></tr>
<tr><th>備考</th><td><input type="text" name="vacationMemo" size="40" value="<%= memo %>"></td></tr>
</table>
<input type="submit" value="変更">
</form>
<form method="post" action="/okapi/vacation/VacationDelete.do">
<input type="hidden" name="memberID" value="<%= memberID %>">
<input type="hidden" name="targetYear" value="<%= year %>">
<input type="hidden" name="vacationDate" value="<%= date %>">
<input type="submit" value="取消">
</form>
<form method="post" action="/okapi/vacation/VacationInquire.do">
<input type="hidden" name="memberID" value="<%= memberID %>">
<input type="hidden" name="targetYear" value="<%= year %>">
<input type="submit" value="戻る">
</form>
</body>
</html>
