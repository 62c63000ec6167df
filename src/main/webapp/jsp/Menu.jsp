<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.com.apinterface.ComSession" %>
<%
  FormValue menuForm = (FormValue)request.getAttribute("MenuForm");
  ComSession comSession = (ComSession)session.getAttribute("ComSession");
%>
<html>
<head>
<title>メニュー</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<p><%= comSession.getUserValue().userName %></p>
<ul>
<% for(int i = 0; i < menuForm.getSize(); i++){
     FormValue item = menuForm.getFormValue(i); %>
<li><a href="<%= item.getString("ContetnsPath") %>" target="main"><%= item.getString("ContentsName") %></a></li>
<% } %>
</ul>
<p><a href="/okapi/LoginFrame.jsp" target="_top">ログイン画面へ</a></p>
</body>
</html>
