<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<html>
<head>
<title>お知らせ管理</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>お知らせ管理</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<% if(messageClass == null || messageClass.getMessage().equals("")){ %>
<p class="message">削除しました。</p>
<% } %>
<p><a href="/okapi/information/EditNewsStart.do">お知らせ編集へ戻る</a></p>
</body>
</html>
