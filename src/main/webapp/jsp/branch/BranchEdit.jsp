<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.branch.BranchValue" %>
<%
  FormValue fv = (FormValue)request.getAttribute("BranchForm");
  BranchValue branch = (BranchValue)fv.getItem("branchValue");
  String branchID = fv.getItem("branchID") != null || branch == null ? fv.getString("branchID") : branch.getBranchID();
  String branchName = fv.getItem("branchName") != null || branch == null ? fv.getString("branchName") : branch.getBranchName();
%>
<html>
<head>
<title>支店変更</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>支店変更</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/branch/Update.do">
<input type="hidden" name="branchID" value="<%= branchID %>">
<table>
<tr><th>支店ID</th><td><%= branchID %></td></tr>
<tr><th>支店名</th><td><input type="text" name="branchName" size="30" maxlength="15" value="<%= branchName %>"></td></tr>
</table>
<input type="submit" value="更新">
</form>
<p><a href="/okapi/branch/AllInquire.do">支店一覧へ戻る</a></p>
</body>
</html>
