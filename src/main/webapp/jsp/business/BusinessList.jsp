<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.business.BusinessValue,java.util.List" %>
<%
  FormValue fv = (FormValue)request.getAttribute("BusinessForm");
  List businessList = (List)fv.getItem("businessList");
%>
<html>
<head>
<title>グループ一覧</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>グループ一覧</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<p><a href="/okapi/business/PreAddition.do">新規登録</a></p>
<table class="list">
<tr><th>支店</th><th>グループID</th><th>グループ名</th><th>種別</th><th>始業時刻</th><th>終業時刻</th><th></th><th></th></tr>
<% if(businessList != null){
     for(int i = 0; i < businessList.size(); i++){
       BusinessValue business = (BusinessValue)businessList.get(i); %>
<tr>
<td><%= business.getParentBranchName() %></td>
<td><%= business.getBusinessID() %></td>
<td><%= business.getBusinessName() %></td>
<td><%= business.getBusinessTypeVisual() %></td>
<td><%= business.getStartTimeToDecorated() %></td>
<td><%= business.getEndTimeToDecorated() %></td>
<td><a href="/okapi/business/Inquire.do?parentBranchID=<%= business.getParentBranchID() %>&amp;businessID=<%= business.getBusinessID() %>">編集</a></td>
<td><form method="post" action="/okapi/business/Delete.do"><input type="hidden" name="parentBranchID" value="<%= business.getParentBranchID() %>"><input type="hidden" name="businessID" value="<%= business.getBusinessID() %>"><input type="submit" value="削除"></form></td>
</tr>
<%   }
   } %>
</table>
</body>
</html>
