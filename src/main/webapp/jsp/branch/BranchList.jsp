<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.branch.BranchValue,java.util.List" %>
<%
  FormValue fv = (FormValue)request.getAttribute("BranchForm");
  List branchList = (List)fv.getItem("branchList");
%>
<html>
<head>
<title>支店一覧</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>支店一覧</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><a href="/okapi/branch/PreAddition.do">新規登録</a></p>
<table class="list">
<tr><th>支店ID</th><th>支店名</th><th></th><th></th></tr>
<% if(branchList != null){
     for(int i = 0; i < branchList.size(); i++){
       BranchValue branch = (BranchValue)branchList.get(i); %>
<tr>
<td><%= branch.getBranchID() %></td>
<td><%= branch.getBranchName() %></td>
<td><a href="/okapi/branch/PreUpdate.do?branchID=<%= branch.getBranchID() %>">編集</a></td>
<td><form method="post" action="/okapi/branch/Delete.do"><input type="hidden" name="branchID" value="<%= branch.getBranchID() %>"><input type="submit" value="削除"></form></td>
</tr>
<%   }
   } %>
</table>
</body>
</html>
