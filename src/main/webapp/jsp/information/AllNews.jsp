<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.com.apinterface.ComSession" %>
<%
  FormValue newsForm = (FormValue)request.getAttribute("NewsForm");
  ComSession comSession = (ComSession)session.getAttribute("ComSession");
  List infoList = (List)comSession.getApSession("infoList");
  List paramList = (List)newsForm.getItem("paramList");
  int nextIndex = newsForm.getInt("nextIndex");
%>
<html>
<head>
<title>過去のお知らせ</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>過去のお知らせ</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<table class="list">
<tr><th>日付</th><th>タイトル</th><th>内容</th></tr>
<% for(int i = nextIndex * 10; i < infoList.size() && i < nextIndex * 10 + 10; i++){
     FormValue info = (FormValue)infoList.get(i); %>
<tr><td><%= info.getString("entrydate") %></td><td><%= info.getString("title") %></td><td><%= info.getString("memo") %></td></tr>
<% } %>
</table>
<% if(paramList.size() > 1){ %>
<p><a href="/okapi/information/AllNews.do?nextIndex=<%= newsForm.getString("preIndex") %>">前へ</a>
<% for(int i = 0; i < paramList.size(); i++){
     FormValue param = (FormValue)paramList.get(i);
     if(param.getInt("index") == nextIndex){ %>
<%= param.getString("num") %>
<%   }else{ %>
<a href="/okapi/information/AllNews.do?nextIndex=<%= param.getString("index") %>"><%= param.getString("num") %></a>
<%   }
   } %>
<a href="/okapi/information/AllNews.do?nextIndex=<%= newsForm.getString("forIndex") %>">次へ</a></p>
<% } %>
<p><a href="/okapi/information/NewsTop.do">お知らせへ戻る</a></p>
</body>
</html>
