<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<html>
<head>
<title>お知らせ管理</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>お知らせ管理</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<ul>
<li><a href="/okapi/information/AddNewsStart.do">お知らせ登録</a></li>
<li><a href="/okapi/information/EditNewsStart.do">お知らせ編集・削除</a></li>
</ul>
</body>
</html>
