<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue" %>
<%
  FormValue fv = (FormValue)request.getAttribute("BranchForm");
%>
<html>
<head>
<title>支店登録</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>支店登録</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/branch/Addition.do">
<table>
<tr><th>支店ID</th><td><input type="text" name="branchID" size="6" maxlength="4" value="<%= fv.getString("branchID") %>">（数字4桁）</td></tr>
<tr><th>支店名</th><td><input type="text" name="branchName" size="30" maxlength="15" value="<%= fv.getString("branchName") %>"></td></tr>
</table>
<input type="submit" value="登録">
</form>
<p><a href="/okapi/branch/AllInquire.do">支店一覧へ戻る</a></p>
</body>
</html>
