/*
 * Checks a login attempt. It rejects an empty user ID or password, loads the member record for the
 * user ID through the DAO, and accepts when the stored password matches and the leave-date test
 * passes. If the password does not match, the configured super-user ID and password pair is
 * accepted instead and recorded with the SuperUser role. The loaded record stays in the instance,
 * so getUserName and getRole are only meaningful after a check that reached the DAO lookup.
 */
package com.jalvaro.com.frameworkxml;

import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.apinterface.FrameworkParam;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_memberDAO;
import com.jalvaro.com.dao.base.Np_memberVO;
import com.jalvaro.com.dao.util.DAOException;
import com.jalvaro.com.frameworkmain.RoleDefinition;
import com.jalvaro.com.test.DebugMessage;

import java.util.Date;

/**
 * ログインユーザチェック<br>
 * <br>
 * ログインユーザの都合が悪ければログインさせない<br>
 * 
 */
public class LoginCheck {

	/**
	 * Empty until a check fails. It then holds the reason for the latest failure, and a later
	 * success does not clear it.
	 */
	private String loginCheckErr = "";

	private Np_memberVO memberVO;
	
	public LoginCheck() {
	}

	/**
	 * Both arguments must be non-null. Empty strings are rejected before any database access.
	 */
	public boolean check(String user_id, String password) throws DAOException {

		DebugMessage.debug("Input Password:"+ "****", 1);
		DebugMessage.debug("Input user_id :"+ user_id , 1);

		//共通エラー処理(入力エラー)
		//1.ユーザーＩＤの入力
		if( user_id.length() == 0){
			//ユーザＩＤが入力されていません
			loginCheckErr = "ユーザＩＤが入力されていません";
			return false;
		}
		//2.パスワードの入力
		if( password.length() == 0){
			//パスワードが入力されていません
			loginCheckErr = "パスワードが入力されていません";
			return false;
		}

		//ユーザＩＤから会員情報(パスワード、権限など)を取得する
		memberVO = new Np_memberVO();
		memberVO.setNmb_member_id(user_id);
		// The lookup key is the member ID together with a fixed company ID.
		memberVO.setNmb_company_id("0001");

		//**************************************************
		//ＤＡＯ(Ｄａｔａ Ａｃｃｅｓｓ Ｏｂｊｅｃｔ)
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_memberDAO np_memberDAO = daoFactory.getNp_memberDAO();
		// The record returned here is used for the password comparison and later by getUserName
		// and getRole.
		memberVO = np_memberDAO.findRole( memberVO );
		//**************************************************

		DebugMessage.debug("DB Password:"+ "****" , 1);
		
		boolean result = false;
		//パスワードが一致する場合
		if( memberVO.getNmb_password() != null && memberVO.getNmb_password().equals( password ) ){
			//有効性チェック: 退社日とシステム日付を比較する
			Date leaveDate = memberVO.getNmb_leave_company_date();
			long leaveTime = leaveDate.getTime();//標準時からのミリ秒事で保持される
			long defaultTime = new FormattedCalendar().getTimeInMillis();//システム(サーバ)日付/時間
			// The ID is refused only when the leave time lies strictly between the
			// FormattedCalendar time and the current clock. A leave time at or before the
			// FormattedCalendar time, or one not yet reached, passes. The leave date must be
			// non-null here.
			if( defaultTime < leaveTime && leaveTime < System.currentTimeMillis() ){
				loginCheckErr = "入力されたIDは無効です";
			}
			else{
				result = true;
			}
		}
		else{
			//ユーザが登録されていない
			//もし、初期ユーザＩＤ、パスワードと同じなら、システム管理者として通す
			if( user_id.equals( FrameworkParam.getSuperUserID() ) &&
				password.equals( FrameworkParam.getSuperUserPassword() ) ){
				//システム管理者の登録を行う
				memberVO.setNmb_member_name("システム管理者");
				// This branch is reached when the stored password is missing or differs. The
				// record is overwritten so that getUserName and getRole report the system
				// administrator with the SuperUser role.
				memberVO.setNmb_role( RoleDefinition.SUPER_USER );
				result = true;//システム管理者でＯＫ
			}
			else{
				//本当の失敗
				loginCheckErr = "入力された内容は登録されていません";
			}
		}

		return result;
	}

	public String getLoginCheckErr() {
		return loginCheckErr;
	}

	public String getUserName() {
		return memberVO.getNmb_member_name();
	}

	/**
	 * ＤＢに登録した権限を、プログラム独自の権限表現に変換して返す
	 */
	public String getRole() {

		// Maps the stored role code: the SuperUser string passes through, "0" becomes Standard,
		// "1" becomes Administrator, and anything else Guest. For example, a stored "1" returns
		// "Administrator". The stored role must be non-null.
		String role = memberVO.getNmb_role();
		//暫定的な変換処理: DB上の権限IDをプログラム用の権限に変換する
		if( role.equals(RoleDefinition.SUPER_USER) ){
			return RoleDefinition.SUPER_USER;
		}
		if( role.equals("0") ){
			return RoleDefinition.STANDARD_USER;
		}
		if( role.equals("1") ){
			return RoleDefinition.ADMIN_USER;
		}
		return RoleDefinition.GUEST_USER;
	}
}
