<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.ComSession" %>
<html>
<head>
<title>日報システム ログイン</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>日報システム</h2>
<%
  ComSession comSession = (ComSession)session.getAttribute("ComSession");
  Object errMessage = comSession == null ? null : comSession.getApSession("ErrMessage");
  if(errMessage != null){
    comSession.remove("ErrMessage");
%>
<p class="message"><%= errMessage %></p>
<% } %>
<form method="post" action="/okapi/Main.do" target="_top">
<input type="hidden" name="ATTESTATIONID" value="TRUE">
<table>
<tr><th>ユーザＩＤ</th><td><input type="text" name="USERID" size="20"></td></tr>
<tr><th>パスワード</th><td><input type="password" name="USERPASSWORD" size="20"></td></tr>
</table>
<input type="submit" value="ログイン">
</form>
</body>
</html>
