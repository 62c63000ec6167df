<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.branch.BranchValue,java.util.*" %>
<%
  FormValue fv = (FormValue)request.getAttribute("BusinessForm");
  List branchList = (List)fv.getItem("branchList");
  TreeMap typeTable = (TreeMap)fv.getItem("businessTypeTable");
  String parentBranchID = fv.getString("parentBranchID");
  String businessType = fv.getString("businessType");
%>
<html>
<head>
<title>グループ登録</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>グループ登録</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/business/Addition.do">
<table>
<tr><th>所属支店</th><td><select name="parentBranchID">
<% if(branchList != null){
     for(int i = 0; i < branchList.size(); i++){
       BranchValue branch = (BranchValue)branchList.get(i); %>
<option value="<%= branch.getBranchID() %>"<%= branch.getBranchID().equals(parentBranchID) ? " selected" : "" %>><%= branch.getBranchID() %> <%= branch.getBranchName() %></option>
<%   }
   } %>
</select></td></tr>
<tr><th>グループID</th><td><input type="text" name="businessID" size="6" maxlength="4" value="<%= fv.getString("businessID") %>">（数字4桁）</td></tr>
<tr><th>グループ名</th><td><input type="text" name="businessName" size="20" maxlength="10" value="<%= fv.getString("businessName") %>"></td></tr>
<tr><th>グループ種別</th><td><select name="businessType">
<% if(typeTable != null){
     for(Iterator it = typeTable.entrySet().iterator(); it.hasNext();){
       Map.Entry type = (Map.Entry)it.next(); %>
<option value="<%= type.getKey() %>"<%= type.getKey().equals(businessType) ? " selected" : "" %>><%= type.getValue() %></option>
<%   }
   } %>
</select></td></tr>
<tr><th>始業時刻</th><td><input type="text" name="startTime" size="6" maxlength="4" value="<%= fv.getString("startTime") %>">（例 0900）</td></tr>
<tr><th>終業時刻</th><td><input type="text" name="endTime" size="6" maxlength="4" value="<%= fv.getString("endTime") %>">（例 1800）</td></tr>
<tr><th>休憩開始時刻</th><td><input type="text" name="restStartTime" size="6" maxlength="4" value="<%= fv.getString("restStartTime") %>">（例 1200）</td></tr>
<tr><th>休憩終了時刻</th><td><input type="text" name="restEndTime" size="6" maxlength="4" value="<%= fv.getString("restEndTime") %>">（例 1300）</td></tr>
</table>
<input type="submit" value="登録">
</form>
<p><a href="/okapi/business/AllInquire.do">グループ一覧へ戻る</a></p>
</body>
</html>
