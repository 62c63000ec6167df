<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue" %>
<%
  FormValue fv = (FormValue)request.getAttribute("MemberForm");
%>
<html>
<head>
<title>パスワード初期化</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>パスワード初期化</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p>パスワードを初期化しました。新しいパスワード：<%= fv.getString("password") %></p>
<p><a href="/okapi/member/AllInquire.do">社員一覧へ</a></p>
</body>
</html>
