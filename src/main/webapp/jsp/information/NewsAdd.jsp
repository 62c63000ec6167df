<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue" %>
<%
  FormValue newsForm = (FormValue)request.getAttribute("NewsForm");
%>
<html>
<head>
<title>お知らせ登録</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>お知らせ登録</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/information/AddNews.do">
<table>
<tr><th>タイトル</th><td><input type="text" name="title" size="60" value="<%= newsForm.getString("title") %>"></td></tr>
<tr><th>内容</th><td><textarea name="memo" rows="8" cols="60"><%= newsForm.getString("memo") %></textarea></td></tr>
</table>
<input type="submit" value="登録">
</form>
<p><a href="/okapi/information/AdministrationTop.do">お知らせ管理へ戻る</a></p>
</body>
</html>
