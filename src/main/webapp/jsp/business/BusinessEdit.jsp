<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.business.BusinessValue,com.jalvaro.ap.nippo.core.member.MemberValue,java.util.*" %>
<%
  FormValue fv = (FormValue)request.getAttribute("BusinessForm");
  BusinessValue business = (BusinessValue)fv.getItem("businessValue");
  List memberList = (List)fv.getItem("memberList");
  TreeMap typeTable = (TreeMap)fv.getItem("businessTypeTable");
  // 入力エラーで再表示するときは入力した値を表示する
  boolean posted = fv.getItem("businessName") != null;
  String businessType = posted ? fv.getString("businessType") : business.getBusinessType();
  String leaderID = posted ? fv.getString("leaderID") : business.getLeaderID();
  Set belong = new HashSet();
  for(Iterator it = business.getMemberList().iterator(); it.hasNext();){
    belong.add(((MemberValue)it.next()).getMemberID());
  }
%>
<html>
<head>
<title>グループ変更</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>グループ変更</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<form method="post" action="/okapi/business/Update.do">
<input type="hidden" name="parentBranchID" value="<%= business.getParentBranchID() %>">
<input type="hidden" name="parentBranchName" value="<%= business.getParentBranchName() %>">
<input type="hidden" name="businessID" value="<%= business.getBusinessID() %>">
<table>
<tr><th>所属支店</th><td><%= business.getParentBranchID() %> <%= business.getParentBranchName() %></td></tr>
<tr><th>グループID</th><td><%= business.getBusinessID() %></td></tr>
<tr><th>グループ名</th><td><input type="text" name="businessName" size="20" maxlength="10" value="<%= posted ? fv.getString("businessName") : business.getBusinessName() %>"></td></tr>
<tr><th>グループ種別</th><td><select name="businessType">
<% if(typeTable != null){
     for(Iterator it = typeTable.entrySet().iterator(); it.hasNext();){
       Map.Entry type = (Map.Entry)it.next(); %>
<option value="<%= type.getKey() %>"<%= type.getKey().equals(businessType) ? " selected" : "" %>><%= type.getValue() %></option>
<%   }
   } %>
</select></td></tr>
<tr><th>始業時刻</th><td><input type="text" name="startTime" size="6" maxlength="4" value="<%= posted ? fv.getString("startTime") : business.getStartTimeToString() %>">（例 0900）</td></tr>
<tr><th>終業時刻</th><td><input type="text" name="endTime" size="6" maxlength="4" value="<%= posted ? fv.getString("endTime") : business.getEndTimeToString() %>">（例 1800）</td></tr>
<tr><th>休憩開始時刻</th><td><input type="text" name="restStartTime" size="6" maxlength="4" value="<%= posted ? fv.getString("restStartTime") : business.getRestStartTimeToString() %>">（例 1200）</td></tr>
<tr><th>休憩終了時刻</th><td><input type="text" name="restEndTime" size="6" maxlength="4" value="<%= posted ? fv.getString("restEndTime") : business.getRestEndTimeToString() %>">（例 1300）</td></tr>
</table>
<h2>メンバー</h2>
<table class="list">
<tr><th>所属</th><th>リーダー</th><th>社員ID</th><th>名前</th></tr>
<% if(memberList != null){
     for(int i = 0; i < memberList.size(); i++){
       MemberValue member = (MemberValue)memberList.get(i);
       String id = member.getMemberID();
       boolean checked = posted ? fv.getItem("memberID_" + id) != null : belong.contains(id); %>
<tr>
<td><input type="checkbox" name="memberID_<%= id %>" value="<%= id %>"<%= checked ? " checked" : "" %>><input type="hidden" name="memberName_<%= id %>" value="<%= member.getName() %>"></td>
<td><input type="radio" name="leaderID" value="<%= id %>"<%= id.equals(leaderID) ? " checked" : "" %>></td>
<td><%= id %></td>
<td><%= member.getName() %></td>
</tr>
<%   }
   } %>
<tr><td></td><td><input type="radio" name="leaderID" value=""<%= leaderID.equals("") ? " checked" : "" %>></td><td colspan="2">リーダーなし</td></tr>
</table>
<input type="submit" value="更新">
</form>
<p><a href="/okapi/business/AllInquire.do">グループ一覧へ戻る</a></p>
</body>
</html>
