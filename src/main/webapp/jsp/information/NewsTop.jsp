<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue" %>
<%
  FormValue newsForm = (FormValue)request.getAttribute("NewsForm");
  List infoList = (List)newsForm.getItem("infoList");
%>
<html>
<head>
<title>お知らせ</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>お知らせ</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<table class="list">
<tr><th>日付</th><th>タイトル</th><th>内容</th></tr>
<% for(int i = 0; infoList != null && i < infoList.size() && i < 10; i++){
     FormValue info = (FormValue)infoList.get(i); %>
<tr><td><%= info.getString("entrydate") %></td><td><%= info.getString("title") %></td><td><%= info.getString("memo") %></td></tr>
<% } %>
</table>
<p><a href="/okapi/information/AllNews.do">過去のお知らせをすべて見る</a></p>
</body>
</html>
