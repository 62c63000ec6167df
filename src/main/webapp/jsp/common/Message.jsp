<%@ page pageEncoding="UTF-8" %>
<%-- 処理結果・エラーのメッセージ (request "Message") --%>
<% com.jalvaro.com.frameworkmain.MessageClass messageClass = (com.jalvaro.com.frameworkmain.MessageClass)request.getAttribute("Message");
   if(messageClass != null && !messageClass.getMessage().equals("")){ %>
<p class="message"><%= messageClass.getMessage() %><%
     java.util.List errItems = messageClass.getErrItemIDList();
     if(errItems != null && !errItems.isEmpty()){ %>（<% for(int e = 0; e < errItems.size(); e++){ %><%= e > 0 ? "、" : "" %><%= errItems.get(e) %><% } %>）<% } %></p>
<% } %>
