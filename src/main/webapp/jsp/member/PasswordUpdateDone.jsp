<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<html>
<head>
<title>パスワード変更</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>パスワード変更</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p>パスワードを変更しました。次回から新しいパスワードでログインしてください。</p>
</body>
</html>
