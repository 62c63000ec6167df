<%@ page contentType="text/html; charset=Shift_JIS" pageEncoding="UTF-8" %>
<%@ page import="com.jalvaro.com.apinterface.FormValue,com.jalvaro.ap.nippo.core.member.MemberValue,com.jalvaro.ap.nippo.util.FormattedCalendar" %>
<%!
  String date(FormattedCalendar c){
    String s = c.getDate_Simple();
    return s.equals("00010101") ? "" : c.getDate_Normal();
  }
%>
<%
  FormValue fv = (FormValue)request.getAttribute("MemberForm");
  MemberValue m = (MemberValue)fv.getItem("memberValue");
  String[][] rows = {
    {"メンバーＩＤ", m.getMemberID()}, {"名前", m.getName()}, {"生年月日", date(m.getBirth())},
    {"性別", m.getSex() == 2 ? "女" : "男"}, {"入社年月日", date(m.getEntranceCompanyDate())},
    {"休暇基準日", date(m.getVacationBaseDate())}, {"退社年月日", date(m.getLeaveCompanyDate())},
    {"役職", m.getManagerialposition()}, {"郵便番号１", m.getPostal_1()}, {"住所１", m.getAddress_1()},
    {"電話番号１", m.getTelephoneNumber_1()}, {"郵便番号２", m.getPostal_2()}, {"住所２", m.getAddress_2()},
    {"電話番号２", m.getTelephoneNumber_2()}, {"メール１", m.getMail_1()}, {"メール２", m.getMail_2()},
    {"メール３", m.getMail_3()}, {"携帯電話", m.getCellularPhoneNumber()}, {"備考", m.getMemo()},
    {"権限", m.getAdminFlg().equals("1") ? "管理者" : "一般"}};
%>
<html>
<head>
<title>社員情報</title>
<link rel="stylesheet" href="/okapi/css/nippo.css">
</head>
<body>
<h2>社員情報</h2>
<%@ include file="/jsp/common/Message.jsp" %>
<table class="list">
<% for(int r = 0; r < rows.length; r++){ %>
<tr><th><%= rows[r][0] %></th><td><%= rows[r][1] %></td></tr>
<% } %>
<% if(!m.getPassword().equals("")){ %>
<tr><th>初期パスワード</th><td><%= m.getPassword() %></td></tr>
<% } %>
</table>
<p><a href="/okapi/member/AllInquire.do">社員一覧へ</a></p>
</body>
</html>
