<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<html>
<head>
<title>日報システム</title>
</head>
<frameset cols="200,*">
<frame name="menu" src="/okapi/Menu.do">
<frame name="main" src="/okapi/information/NewsTop.do">
</frameset>
</html>
