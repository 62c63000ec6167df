<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.business.BusinessValue" %>
<%
  FormValue f = (FormValue)request.getAttribute("reportForm");
  if(f == null){ f = new FormValue(); }
  List businessList = f.getItem("businessList") instanceof List ? (List)f.getItem("businessList") : new java.util.ArrayList();
%>
<html>
<head>
<title>グループ別月報</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>グループ別月報</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/report/GroupOutput.do">
<input type="hidden" name="parentBranchID" value="">
<table>
<tr><th>グループ</th><td><select name="businessID">
<% for(int i = 0; i < businessList.size(); i++){
     BusinessValue b = (BusinessValue)businessList.get(i);
     String key = b.getParentBranchID() + "&amp;" + b.getBusinessID(); %>
<option value="<%= key %>"<%= key.equals(f.getString("businessID")) ? " selected" : "" %>><%= b.getParentBranchName() %> <%= b.getBusinessName() %></option>
<% } %>
</select></td></tr>
<tr><th>対象年月</th><td><input type="text" name="targetMonth" size="8" value="<%= f.getString("targetMonth") %>">（yyyyMM、前月21日から当月20日）</td></tr>
</table>
<input type="submit" value="月報" onclick="this.form.action='/okapi/report/GroupOutput.do'">
<input type="submit" value="CSV出力" onclick="this.form.action='/okapi/report/GroupCSVOutput.do'">
</form>
</body>
</html>
