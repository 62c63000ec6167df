<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue" %>
<%
  FormValue newsForm = (FormValue)request.getAttribute("NewsForm");
  List infoList = (List)newsForm.getItem("infoList");
%>
<html>
<head>
<title>お知らせ編集</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>お知らせ編集</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><a href="/okapi/information/AddNewsStart.do">新規登録</a></p>
<table class="list">
<tr><th>日付</th><th>タイトル</th><th></th><th></th></tr>
<% for(int i = 0; infoList != null && i < infoList.size(); i++){
     FormValue info = (FormValue)infoList.get(i); %>
<tr><td><%= info.getString("entrydate") %></td><td><%= info.getString("title") %></td>
<td><form method="post" action="/okapi/information/NewsUpdateStart.do">
<input type="hidden" name="entry_date" value="<%= info.getString("entrydate") %>">
<input type="hidden" name="entry_time" value="<%= info.getString("entrytime") %>">
<input type="submit" value="編集"></form></td>
<td><form method="post" action="/okapi/information/NewsDelete.do">
<input type="hidden" name="entry_date" value="<%= info.getString("entrydate") %>">
<input type="hidden" name="entry_time" value="<%= info.getString("entrytime") %>">
<input type="submit" value="削除"></form></td></tr>
<% } %>
</table>
</body>
</html>
