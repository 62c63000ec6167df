<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<html>
<head>
<title>パスワード変更</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>パスワード変更</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/member/PasswordUpdate.do">
<table>
<tr><th>現在のパスワード</th><td><input type="password" name="nowPassword" size="20"></td></tr>
<tr><th>新しいパスワード(英数字8文字以上20文字以内)</th><td><input type="password" name="newPassword" size="20"></td></tr>
<tr><th>新しいパスワード(確認)</th><td><input type="password" name="newPasswordConfirmation" size="20"></td></tr>
</table>
<input type="submit" value="変更">
</form>
</body>
</html>
