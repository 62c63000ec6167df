<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.common.DownloadValue" %>
<%
  FormValue f = (FormValue)request.getAttribute("reportForm");
  DownloadValue dv = f != null && f.getItem("downloadValue") instanceof DownloadValue ? (DownloadValue)f.getItem("downloadValue") : null;
%>
<html>
<head>
<title>CSVダウンロード</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>CSVダウンロード</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<% if(dv != null){ %>
<p>CSVファイル（ZIP圧縮）を作成しました。リンクからダウンロードしてください。</p>
<p><a href="<%= dv.getFilePath() %>"><%= dv.getTitle() %></a></p>
<% } %>
<p><a href="javascript:history.back()">戻る</a></p>
</body>
</html>
