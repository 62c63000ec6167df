<%@ page pageEncoding="UTF-8" %>
<%-- 社員の入力項目 (MemberAdd.jsp / MemberEdit.jsp が include する)。入力エラー時は送信された値を表示する --%>
<%!
  String date(com.jalvaro.ap.nippo.util.FormattedCalendar c){
    String s = c.getDate_Simple();
    return s.equals("00010101") ? "" : s;
  }
%>
<%
  String[][] fields = {
    {"name", "名前", mv.getName()},
    {"birth", "生年月日(yyyyMMdd)", date(mv.getBirth())},
    {"entranceCompanyDate", "入社年月日(yyyyMMdd)", date(mv.getEntranceCompanyDate())},
    {"vacationBaseDate", "休暇基準日(yyyyMMdd)", date(mv.getVacationBaseDate())},
    {"leaveCompanyDate", "退社年月日(yyyyMMdd)", date(mv.getLeaveCompanyDate())},
    {"managerialposition", "役職", mv.getManagerialposition()},
    {"postal_1", "郵便番号１(123-4567)", mv.getPostal_1()},
    {"address_1", "住所１", mv.getAddress_1()},
    {"telephoneNumber_1", "電話番号１", mv.getTelephoneNumber_1()},
    {"postal_2", "郵便番号２(123-4567)", mv.getPostal_2()},
    {"address_2", "住所２", mv.getAddress_2()},
    {"telephoneNumber_2", "電話番号２", mv.getTelephoneNumber_2()},
    {"mail_1", "メール１", mv.getMail_1()},
    {"mail_2", "メール２", mv.getMail_2()},
    {"mail_3", "メール３", mv.getMail_3()},
    {"cellularPhoneNumber", "携帯電話", mv.getCellularPhoneNumber()},
    {"memo", "備考", mv.getMemo()}};
  String sex = fv.getItem("sex") != null ? fv.getString("sex") : String.valueOf(mv.getSex());
  String adminFlg = fv.getItem("adminFlg") != null ? fv.getString("adminFlg") : mv.getAdminFlg();
  for(int f = 0; f < fields.length; f++){
    String value = fv.getItem(fields[f][0]) != null ? fv.getString(fields[f][0]) : fields[f][2]; %>
<tr><th><%= fields[f][1] %></th><td><input type="text" name="<%= fields[f][0] %>" value="<%= value %>" size="40"></td></tr>
<% } %>
<tr><th>性別</th><td><input type="radio" name="sex" value="1"<%= sex.equals("2") ? "" : " checked" %>>男
 <input type="radio" name="sex" value="2"<%= sex.equals("2") ? " checked" : "" %>>女</td></tr>
<tr><th>権限</th><td><input type="checkbox" name="adminFlg" value="1"<%= adminFlg.equals("1") ? " checked" : "" %>>管理者</td></tr>
