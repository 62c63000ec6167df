<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.com.apinterface.ComSession,com.jalvaro.ap.nippo.core.member.MemberValue" %>
<%
  FormValue vacationForm = (FormValue)request.getAttribute("vacationForm");
  ComSession comSession = (ComSession)session.getAttribute("ComSession");
  String userID = comSession.getUserValue().userID;
  String role = comSession.getUserValue().roleControl.getRole();
  boolean admin = role.equals("Administrator") || role.equals("SuperUser");
  List memberList = (List)vacationForm.getItem("memberList");
%>
<html>
<head>
<title>休暇</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>休暇</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<% if(admin){ %>
<p><a href="/okapi/vacation/PreApproval.do">休暇承認</a></p>
<% } %>
<table class="list">
<tr><th>社員ＩＤ</th><th>名前</th><th>申請</th><th>照会</th><% if(admin){ %><th>付与</th><% } %></tr>
<% for(int i = 0; memberList != null && i < memberList.size(); i++){
     MemberValue member = (MemberValue)memberList.get(i);
     if(!admin && !member.getMemberID().equals(userID)){ continue; } %>
<tr>
<td><%= member.getMemberID() %></td>
<td><%= member.getName() %></td>
<td><a href="/okapi/vacation/PrePetition.do?memberID=<%= member.getMemberID() %>">申請</a></td>
<td><a href="/okapi/vacation/VacationInquire.do?memberID=<%= member.getMemberID() %>&amp;targetYear=">照会</a></td>
<% if(admin){ %><td><a href="/okapi/vacation/ChargeStart.do?memberID=<%= member.getMemberID() %>">付与</a></td><% } %>
</tr>
<% } %>
</table>
</body>
</html>
