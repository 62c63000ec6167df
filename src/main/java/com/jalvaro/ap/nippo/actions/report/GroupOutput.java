/*
 * Prepares the monthly report for one business group. apMain runs a fixed sequence: validate the
 * business ID and target month, split the keys into branchID and businessID, read targetMonth,
 * call the lockReport hook, load the report, then publish it. The three protected fields are
 * shared state filled in that order. getReport and isLock read them, so neither may run before
 * getKeys and the targetMonth read. Subclasses change behaviour by overriding lockReport,
 * setOutputData or editGroupValueExtends.
 */
package com.jalvaro.ap.nippo.actions.report;

import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.lock_report.LockReportManager;
import com.jalvaro.ap.nippo.core.report.GroupReportBuilder;
import com.jalvaro.ap.nippo.core.report.GroupReportValue;
import com.jalvaro.ap.nippo.core.report.ReportBuilder;
import com.jalvaro.ap.nippo.core.report.ReportTotalityValue;
import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.UserValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.List;
import java.util.StringTokenizer;

/**
 * 顧客月報を表示するための情報を作るクラス
 */
public class GroupOutput extends BusinessApAbstract{
	/**
	 * These start as empty strings and are overwritten by getKeys.
	 */
	protected String branchID = "";
	protected String businessID = "";
	protected String targetMonth = "";
	
	public void apMain() throws XwareApException, XwareSystemException, XwareWarningException{
		//入力チェック
		inputDataCheck();
		
		//顧客コードを別けてセットする
		getKeys();
		
		//対象年月を取得
		targetMonth = inputValue.getString("targetMonth");
		
		// Does nothing in this class. It runs after the keys and month are set, so an override can
		// use them.
		lockReport();
		//全データ取得
		ReportTotalityValue monthlyReport = getReport();
		
		//出力データを作る。
		setOutputData(monthlyReport);
		
	}
	
	private void inputDataCheck() throws XwareApException,XwareWarningException{
		InputCheck inputCheck = new InputCheck(inputValue);
		inputCheck.businessKeyCheck();
	}
	
	/**
	 * 切り出し
	 */
	private void getKeys(){
		//parentBranchIDが渡された場合はそのまま使う
		if (inputValue.canGet("parentBranchID")){
			// When parentBranchID is sent, businessID is used as given, with no splitting.
			branchID = inputValue.getString("parentBranchID");
			businessID = inputValue.getString("businessID");
		}
		//先頭でキーチェック後としているので別にエラーはそんなに気にしなくても良い。
		else{
			//businessIDを別ける
			String keys = inputValue.getString("businessID");
			// StringTokenizer splits on any single character of the delimiter string, so "12&34"
			// gives branch "12" and business "34". The value needs at least two tokens, otherwise
			// the second nextToken throws NoSuchElementException.
			StringTokenizer ST = new StringTokenizer(keys, "&amp;");
			branchID = ST.nextToken();
			businessID = ST.nextToken();
		}
	}
	/**
	 * 月報をロックする
	 * @throws XwareApException NippoExceptionを列挙からちゃんとしたものに変換。
	 * @throws XwareWarningException 再度ロックがかかっていた場合。
	 */
	protected void lockReport() throws XwareApException, XwareWarningException{
		/*
		 * オーバーライドして使用する
		 */
	}
	
	/**
	 * モジュールのロードとデータのつなぎ
	 * @return 取得した月報
	 * @throws XwareApException NippoExceptionを列挙からちゃんとしたものに変換。
	 * @throws XwareWarningException 対象データがなかった場合
	 */
	private ReportTotalityValue getReport() throws XwareApException,XwareWarningException {
		ReportBuilder builder = new GroupReportBuilder(branchID, businessID, targetMonth);
		
		ReportTotalityValue monthlyReport;
		try {
			// NippoException is checked, so it is wrapped in an XwareApException that uses its
			// message as the message ID.
			monthlyReport = builder.getReport();
		} catch (NippoException ex) {
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		
		//勤務時間合計が0の場合は対象データなし
		if (monthlyReport.getSumWorkTime() == 0){
			//エラー
			XwareComErr xwareComErr = new XwareComErr();
			// A zero total work time becomes a warning instead of an empty report, so
			// setOutputData never receives such a report.
			xwareComErr.setMessageID("E100910");
			throw new XwareWarningException(xwareComErr);
		}
		
		return monthlyReport;
		
	}
	
	/**
	 * 出力する値を作る
	 * @param reportTotalityValue 月報
	 */
	protected void setOutputData(ReportTotalityValue reportTotalityValue) throws XwareApException{
		//月報をセットする
		outputValue.setItem("monthlyReport",reportTotalityValue);
		
		// JSPに投げるオブジェクトを作る
		GroupReportValue groupValue = new GroupReportValue();
		
		// At least one attached business is assumed, because get(0) throws on an empty list.
		List attachedList  = reportTotalityValue.getAttachedBusinessList();
		
		//顧客リスト内に1つしかないので1つだけとります。
		BusinessValue businessValue = (BusinessValue)attachedList.get(0);
		
		//月報ロックできるかどうか調べる。
		groupValue.setUserCanLockFLG(canLockUser(businessValue));
		
		// The hook's return value replaces groupValue, so an override may return another object.
		// It runs after the lock-permission flag is set.
		groupValue = editGroupValueExtends(groupValue);
		
		outputValue.setItem("groupReport", groupValue);
		
	}
	
	/**
	 * このユーザーがロックできるかどうかを調べる
	 * @param businessValue 月報に接続された顧客
	 * @return ロックできる場合はtrue/できない場合はfalse
	 */
	private boolean canLockUser(BusinessValue businessValue){
		boolean result = false;
		
		UserValue userValue = this.comSession.getUserValue();
		
		String role = userValue.roleControl.getRole();
		
		// SuperUser and Administrator may always lock. Any other role may lock only when the
		// business leader ID equals the user ID.
		if (role.equals("SuperUser") || role.equals("Administrator") ){
			result = true;
		}
		
		//どちらでもなくリーダー以外の場合はロックできない
		else if (!businessValue.getLeaderID().equals(userValue.userID)){
			result = false;
		}
		
		//リーダーなのでtrue
		else result = true;
		
		return result;
	}
	
	
	/**
	 * 表示情報拡張用メソッド
	 * 
	 * @param groupValue 拡張前の値
	 * @return 拡張後の値
	 */
	protected GroupReportValue editGroupValueExtends(GroupReportValue groupValue) throws XwareApException{
		// Looks up the lock state for the current branchID, businessID and targetMonth, then picks
		// one of two fixed messages from it.
		boolean lockFLG = isLock();
		groupValue.setLockFLG(lockFLG);
		if(lockFLG){
			groupValue.setMessage("当月度の月報はロックされています。");
		}
		else{
			groupValue.setMessage("当月度の月報はロックされていません。");
		}
		
		return groupValue;
	}

	
	/**
	 * 今の顧客グループがロックされているかどうかを判定するメソッド
	 * 
	 * @return ロックされている場合はtrue/されていない場合はfalse
	 * @throws XwareApException
	 */
	protected final boolean isLock() throws XwareApException{
		// Final, so every subclass uses the same lock lookup. A NippoException from the manager
		// becomes an XwareApException carrying its message.
		LockReportManager manager = new LockReportManager();
		
		boolean lockFLG;
		
		try {
			lockFLG = manager.isLocked(branchID, businessID, targetMonth); 
		} catch (NippoException ex) {
			//NippoExceptionは検査例外なので受け取ってXwareApExceptionにつなげる
			XwareComErr xwareComErr = new XwareComErr();
			xwareComErr.setMessageID(ex.getMessage());
			throw new XwareApException(xwareComErr);
		}
		
		return lockFLG;
	}
	

}
