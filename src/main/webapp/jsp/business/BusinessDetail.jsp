<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.business.BusinessValue,com.jalvaro.ap.nippo.core.member.MemberValue,java.util.List" %>
<%
  FormValue fv = (FormValue)request.getAttribute("BusinessForm");
  BusinessValue business = (BusinessValue)fv.getItem("businessValue");
  List members = business.getMemberList();
%>
<html>
<head>
<title>グループ詳細</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>グループ詳細</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<table>
<tr><th>所属支店</th><td><%= business.getParentBranchID() %> <%= business.getParentBranchName() %></td></tr>
<tr><th>グループID</th><td><%= business.getBusinessID() %></td></tr>
<tr><th>グループ名</th><td><%= business.getBusinessName() %></td></tr>
<tr><th>グループ種別</th><td><%= business.getBusinessTypeVisual() %></td></tr>
<tr><th>リーダー</th><td><%= business.getLeaderID() %> <%= business.getLeaderName() %></td></tr>
<tr><th>始業時刻</th><td><%= business.getStartTimeToDecorated() %></td></tr>
<tr><th>終業時刻</th><td><%= business.getEndTimeToDecorated() %></td></tr>
<tr><th>休憩時間</th><td><%= business.getRestStartTimeToDecorated() %> - <%= business.getRestEndTimeToDecorated() %></td></tr>
</table>
<h2>メンバー</h2>
<table class="list">
<tr><th>社員ID</th><th>名前</th></tr>
<% for(int i = 0; i < members.size(); i++){
     MemberValue member = (MemberValue)members.get(i); %>
<tr><td><%= member.getMemberID() %></td><td><%= member.getName() %></td></tr>
<% } %>
</table>
<p><a href="/okapi/business/Inquire.do?parentBranchID=<%= business.getParentBranchID() %>&amp;businessID=<%= business.getBusinessID() %>">メンバー・リーダーの設定（編集）</a>
 <a href="/okapi/business/AllInquire.do">グループ一覧へ戻る</a></p>
</body>
</html>
