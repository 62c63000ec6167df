<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue" %>
<%
  FormValue newsForm = (FormValue)request.getAttribute("NewsForm");
%>
<html>
<head>
<title>お知らせ更新</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>お知らせ更新</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/information/NewsUpdate.do">
<input type="hidden" name="entrydate" value="<%= newsForm.getString("entrydate") %>">
<input type="hidden" name="entrytime" value="<%= newsForm.getString("entrytime") %>">
<table>
<tr><th>タイトル</th><td><input type="text" name="title" size="60" value="<%= newsForm.getString("title") %>"></td></tr>
<tr><th>内容</th><td><textarea name="memo" rows="8" cols="60"><%= newsForm.getString("memo") %></textarea></td></tr>
</table>
<input type="submit" value="更新">
</form>
<p><a href="/okapi/information/EditNewsStart.do">お知らせ編集へ戻る</a></p>
</body>
</html>
