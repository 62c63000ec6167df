<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="java.util.List,com.jalvaro.com.apinterface.FormValue,com.jalvaro.com.apinterface.ComSession,com.jalvaro.com.apinterface.UserValue,com.jalvaro.ap.nippo.core.member.MemberValue" %>
<%
  FormValue f = (FormValue)request.getAttribute("reportForm");
  if(f == null){ f = new FormValue(); }
  UserValue user = ((ComSession)session.getAttribute("ComSession")).getUserValue();
  boolean standard = "Standard".equals(user.roleControl.getRole());
  List memberList = f.getItem("memberList") instanceof List ? (List)f.getItem("memberList") : null;
  String memberID = f.getString("memberID");
%>
<html>
<head>
<title>社員別月報</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>社員別月報</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/report/MemberOutput.do">
<table>
<tr><th>社員</th><td>
<% if(memberList == null){ %>
<input type="text" name="memberID" size="6" value="<%= memberID %>">
<% }else{ %>
<select name="memberID">
<% for(int i = 0; i < memberList.size(); i++){
     MemberValue m = (MemberValue)memberList.get(i);
     if(standard && !m.getMemberID().equals(user.userID)){ continue; } %>
<option value="<%= m.getMemberID() %>"<%= m.getMemberID().equals(memberID) ? " selected" : "" %>><%= m.getMemberID() %> <%= m.getName() %></option>
<% } %>
</select>
<% } %>
</td></tr>
<tr><th>対象年月</th><td><input type="text" name="targetMonth" size="8" value="<%= f.getString("targetMonth") %>">（yyyyMM、前月21日から当月20日）</td></tr>
</table>
<input type="submit" value="月報" onclick="this.form.action='/okapi/report/MemberOutput.do'">
<input type="submit" value="グループ別" onclick="this.form.action='/okapi/report/MemberOutputByBusiness.do'">
<input type="submit" value="月報CSV" onclick="this.form.action='/okapi/report/MemberCSVOutput.do'">
<input type="submit" value="グループ別CSV" onclick="this.form.action='/okapi/report/MemberCSVOutputByBusiness.do'">
</form>
</body>
</html>
