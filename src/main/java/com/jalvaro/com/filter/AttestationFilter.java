/*
 * Servlet filter that decides, for each request, whether it continues down the chain or gets a
 * page that redirects to the login screen. doBeforeProcessing looks up the request URI in
 * ActionPool and makes sure the session holds a ComSession with a guest UserValue. It then handles
 * a submitted login form and, when the action requires login, checks the session's login state.
 * Each step records its verdict in attestation_FG, which doFilter resets and reads under the
 * filter's lock. A failed lookup, a failed login, a DAO error or any Throwable from later in the
 * chain leads to the redirect.
 */
package com.jalvaro.com.filter;

import com.jalvaro.com.apinterface.ComSession;
import com.jalvaro.com.apinterface.RoleControl;
import com.jalvaro.com.apinterface.UserValue;
import com.jalvaro.com.apinterface.XwareException;
import com.jalvaro.com.dao.util.DAOException;
import com.jalvaro.com.frameworkmain.RoleDefinition;
import com.jalvaro.com.frameworkxml.ActionPool;
import com.jalvaro.com.frameworkxml.ActionValue;
import com.jalvaro.com.frameworkxml.LoginCheck;
import com.jalvaro.com.test.DebugMessage;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 *　アプリケーション共通のAuthenticate処理を行います
 * <p/>以下のことをやってます
 * <br>
 * 1.ComSession のAuthenticate チェック<br>
 */

public class AttestationFilter extends BaseFilter{

    private FilterConfig         filterConfig   = null;
    /**
     * Verdict for the request being handled, where true means pass. It is one field shared by
     * every request this instance serves, so doFilter only sets and reads it inside
     * synchronized(this).
     */
    private boolean              attestation_FG = true;

//DevelopeMode
    private static final boolean  debug = true;


    public AttestationFilter(){
    }

    private void doBeforeProcessing(ServletRequest request,
                                    ServletResponse response)
                                    throws IOException, ServletException{
        HttpServletRequest  req = (HttpServletRequest)request;
        ActionPool          actionPool = ActionPool.getInstance();
        ActionValue         actionValue = null;

        DebugMessage.debug("JSP からのふぉわーどID　= " + req.getRequestURI(),1);


        //actionPoolから対象のid Valueを取ってくる
        try{
            // The request URI is the lookup key. An XwareException refuses the request, but
            // processing continues with actionValue null, so loginManager is skipped.
            actionValue = actionPool.getTBL_ActionList(req.getRequestURI());
        }catch(XwareException xwe){
            attestation_FG = false;
        }

        //セッションを取得してuwereValueを作る
        userValueCreate(req);

        //ログインチェック
        loginCheck(req);

        // Only an action whose login value is exactly "Required" checks the session's login state;
        // otherwise the verdict from the earlier steps stands.
        if(actionValue != null && actionValue.login.equals("Required")){
            loginManager(req);
        }
    }

    /*
     * ログイン要求時にユーザID・パスワードを照合します
     */
    protected void loginCheck(HttpServletRequest request){

        // Runs only when the request carries ATTESTATIONID=TRUE; any other request leaves the
        // session and the verdict untouched.
        String  attestationID = request.getParameter("ATTESTATIONID");
        if(attestationID != null && attestationID.equals("TRUE")){
            LoginCheck  loginCheck = new LoginCheck();
            String userID = request.getParameter("USERID");
            String password = request.getParameter("USERPASSWORD");
    //データベースに問い合わせするため例外が発生する可能性があるので
    //try catch入れときます
            try{
                // The check result is assigned to attestation_FG and then tested, so a wrong ID or
                // password both refuses the request and takes the else branch.
                if(attestation_FG = loginCheck.check(userID,password)){
                    HttpSession session = request.getSession();
                    ComSession comSession = (ComSession)session.getAttribute("ComSession");
                    if(comSession == null){
                        session.setAttribute("ComSession",new ComSession());
                    }

                    //正解だったのでuserValueを作る
                    UserValue   userValue = new UserValue();
                    // Replaces the session's UserValue, normally the guest one from
                    // userValueCreate, with the checked user's ID, name and role, and sets
                    // login_flag to true.
                    userValue.userID = userID;
                    userValue.userName = loginCheck.getUserName();
                    userValue.login_flag = true;
                    userValue.roleControl = new RoleControl();
                    userValue.roleControl.setRole(loginCheck.getRole());
                    comSession.setUserValue(userValue);

                    DebugMessage.debug("UserValue を設定",1);

                }else{
                    HttpSession session = request.getSession();
                    ComSession comSession = (ComSession)session.getAttribute("ComSession");
                    if(comSession == null){
                        session.setAttribute("ComSession",new ComSession());
                    }
                    // The LoginCheck error text is stored in the session under the key ErrMessage.
                    comSession.setApSession("ErrMessage",loginCheck.getLoginCheckErr());
                }

            }catch(DAOException xe){
                // A database error during the check refuses the request.
                attestation_FG = false;
            }
        }
    }

    /**
     * セッションのログイン状態を確認します
     */
    protected void loginManager(HttpServletRequest request){
        // Refuses the request when the session has no ComSession (after storing a fresh one), no
        // UserValue (after storing a guest one), or login_flag false.
        HttpSession session = request.getSession();
        ComSession comSession = (ComSession)session.getAttribute("ComSession");
        if(comSession == null){
            session.setAttribute("ComSession",new ComSession());

            attestation_FG = false;
            return;
        }
        UserValue   userValue = comSession.getUserValue();
        if(userValue == null){
            userValue = new UserValue();
            userValue.login_flag = false;
            userValue.roleControl.setRole(RoleDefinition.GUEST_USER);
            comSession.setUserValue(userValue);
            attestation_FG = false;
            return;
        }

        if(userValue.login_flag == false){
            attestation_FG = false;
            return;
        }

        // Setting true here overrides a false left by loginCheck, for example a failed login
        // attempt by a user whose session is already logged in.
        attestation_FG = true;

        return;
    }

    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain chain)throws IOException, ServletException{

        if(debug){
            log("AttestationFilter:doFilter()");
        }
        boolean attested;
        // The flag is reset before and after, so one request's verdict never carries into the
        // next; copying it into attested lets the chain run outside the lock.
        synchronized(this){
            attestation_FG = true;
            doBeforeProcessing(request, response);
            attested = attestation_FG;
            attestation_FG = true;
        }

        if(attested){

            try{
                //これ以降のフィルタに渡す
                chain.doFilter(request, response);
            }catch(Throwable t){
                attested = false;
                t.printStackTrace();
            }
        }

        if(!attested){

            //認証エラー：ログイン画面へ
            sendProcessingError(response);
        }
    }

    /**
     * Writes a small HTML page whose meta refresh sends the browser straight to
     * /okapi/LoginFrame.jsp; any failure while writing it is swallowed.
     */
    private void sendProcessingError(ServletResponse response){
        try{
            response.setContentType("text/html");
            PrintStream ps = new PrintStream(response.getOutputStream());
            PrintWriter pw = new PrintWriter(ps);
            pw.print("<html>\n<head>\n</head>\n<body>\n");
            pw.print("<meta http-equiv=\"Refresh\" content=\"0;url=/okapi/LoginFrame.jsp\" target=\"_top\">");
            pw.print("</pre></body>\n</html>");
            pw.close();
            ps.close();
            response.getOutputStream().close();
        }catch(Exception ex){
        }
    }

    /**
     * Gives a session without a ComSession a new one holding a guest UserValue with role
     * GUEST_USER. An existing ComSession is left as it is, even if it has no UserValue.
     */
    private void userValueCreate(HttpServletRequest request){
        HttpSession session = request.getSession();
        ComSession comSession = (ComSession)session.getAttribute("ComSession");
        if(comSession == null){
            comSession = new ComSession();
            UserValue   userValue = new UserValue();
            userValue.userID = "guest";
            userValue.login_flag = false;
            userValue.roleControl = new RoleControl();
            userValue.roleControl.setRole(RoleDefinition.GUEST_USER);
            comSession.setUserValue(userValue);
            session.setAttribute("ComSession",comSession);
        }
         return;
    }
}
