<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<html>
<head>
<title>パスワード初期化</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>パスワード初期化</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p>パスワードを初期パスワード(nippouser)に戻しました。</p>
<p><a href="/okapi/member/AllInquire.do">社員一覧へ</a></p>
</body>
</html>
