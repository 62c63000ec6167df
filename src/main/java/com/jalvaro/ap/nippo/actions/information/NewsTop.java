/*
 * Loads every notice and prepares it for display on both the user and administrator top screens.
 * dbAccess fetches the records, and valueChange copies each one into a FormValue in formValueList.
 * outputEdit then decorates those FormValues in place and publishes the list as infoList, so
 * dbAccess has to run before outputEdit. checkOneWeek decides the NEW! marker and is overridden by
 * EditNewsStart; AllNews reuses dbAccess and outputEdit for paging.
 */
package com.jalvaro.ap.nippo.actions.information;

import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_informationDAO;
import com.jalvaro.com.dao.base.Np_informationVO;
import com.jalvaro.com.dao.util.DAOException;
import com.jalvaro.com.util.NowDateTime;
import com.jalvaro.com.util.StringReplace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

/**
 * ユーザトップと管理者トップで使う共通メソッドを記述したアクションファイルで
 * お知らせの表示をしています。
 */
public class NewsTop extends BusinessApAbstract {

	// 新規ニュースとみなす時間（1000 * 60 * 60 * 24 * 7 = 1week)
	private static final int newTerm = 604800000;
	
	// データベースから取得したデータを保存するリスト
	private List VOList;
	
	// テンプレートに渡すフォームバリュー(list)を保持するリスト
	private List formValueList = new ArrayList();
	
	protected void dbAccess()
    		throws XwareApException,XwareSystemException,XwareWarningException{
		
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_informationVO np_informationVO = new Np_informationVO();
		Np_informationDAO np_informationDAO = daoFactory.getNp_informationDAO();
		/*
		 * データの検索を行います。findListNp_informationはリストを返すメソッドなので
		 * 返却の際にList型を宣言しましょう。
		 */
		try {
			// The VO passed has no fields set. The result is kept in VOList for valueChange.
			VOList = np_informationDAO.findListNp_information(np_informationVO);
		} catch (DAOException ex) {

            /* エラー情報にメッセージIDをセットする */
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());

            /* システム例外をスローする */
            throw new XwareSystemException(xwareComErr);
		}
		
		valueChange();
	}
	
	protected void outputEdit()
			throws XwareApException,XwareSystemException,XwareWarningException{
		
		Iterator iter = formValueList.iterator();
		
		while(iter.hasNext()){
			
			/*
			 * FormValueの中に対して編集を行い、HTMLタグを追加したりします
			 */
			FormValue infoValue = (FormValue)iter.next();
			// entrydate is still the integer yyyymmdd here. It is read before being overwritten
			// with the formatted string below.
			int dateInt = infoValue.getInt("entrydate");
			
			StringBuffer title = new StringBuffer(infoValue.getString("title"));
			
			// 「新規」チェック
			if(this.checkOneWeek(dateInt)){
				
				// The marker is appended after the title text as raw HTML.
				title.append("<SPAN CLASS=\"newRecord\">NEW!</SPAN>");
			}
			infoValue.setItem("title",title.toString());
			
			// 投稿日時の編集
			StringBuffer dateString = new StringBuffer("");
			dateString.append(dateInt);
			dateString.insert(4,"/");
			// After the first insert the string is one character longer, so position 7 falls
			// between month and day: yyyymmdd becomes yyyy/mm/dd.
			dateString.insert(7,"/");
			infoValue.setItem("entrydate",dateString.toString());
			
			// 改行コードを<BR>へ変換
			String memo = infoValue.getString("memo");
			StringReplace stringReplace = new StringReplace();
			// Line feeds in the memo become <BR> tags for display.
			memo = stringReplace.getNewList(memo,"\n","<BR>");
			infoValue.setItem("memo",memo);
		}
		outputValue.setItem("infoList",formValueList);
	}
	
	// HTML特殊文字を文字参照に変換する
	private static String escapeHtml(String value){
		
		// Replaces & < > " and ' with character references and copies other characters unchanged;
		// null input returns null.
		if(value == null){
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++){
			char c = value.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private void valueChange(){
		
		Iterator iter = VOList.iterator();
		
		// データベースから取得したデータをFormValueに収める作業
		while(iter.hasNext()){
			
			Np_informationVO np_informationVO = (Np_informationVO)iter.next();
			FormValue formValue = new FormValue();
			formValue.setItem("entrydate",np_informationVO.getNim_entry_date());
			formValue.setItem("entrytime",np_informationVO.getNim_entry_time());
			formValue.setItem("title",np_informationVO.getNim_title());
			formValue.setItem("memo",np_informationVO.getNim_memo());
			formValueList.add(formValue);
		}
	}
	
	/**
	 * お知らせが入力されてから1週間以内かどうかをみて「新規」の表示を行ったり
	 * 表示をしなかったりを行います。
	 * @param date
	 * @return
	 */
	protected boolean checkOneWeek(int date){
		
		/*
		 * 日付比較をMillisecondで帰ってくるので現在の日時と投稿日のそれぞれを
		 * 年・月・日に分けてセットしていきます。そしてそれぞれのミリセコンド値をだし、
		 * 引き算をしてきっちり1週間ならtrue、1週間以内ならtrue、オーバーしているならfalseを返す。
		 * そんなメソッドです。
		 */
		boolean result = false;

		// Both dates are set on a cleared calendar, so each stands for midnight of its day and the
		// difference counts whole days only.
		Calendar calendar = GregorianCalendar.getInstance();
		NowDateTime nowDateTime = new NowDateTime();
		StringBuffer nowDateString = new StringBuffer("");
		nowDateString.append(nowDateTime.getInt_yyyymmdd());
		// The current date is taken as an integer yyyymmdd and cut into year, month and day by
		// position.
		int nowYear = Integer.parseInt(nowDateString.substring(0,4));
		int nowMonth = Integer.parseInt(nowDateString.substring(4,6));
		int nowDay = Integer.parseInt(nowDateString.substring(6));
		calendar.clear();
		// Calendarの月は0始まり
		calendar.set(nowYear,nowMonth - 1,nowDay);
		long nowDate = calendar.getTimeInMillis();
		
		StringBuffer backDateString = new StringBuffer("");
		backDateString.append(date);
		// date must be an 8-digit yyyymmdd integer, since the substrings assume fixed positions.
		int backYear = Integer.parseInt(backDateString.substring(0,4));
		int backMonth = Integer.parseInt(backDateString.substring(4,6));
		int backDay = Integer.parseInt(backDateString.substring(6));
		calendar.clear();
		calendar.set(backYear,backMonth - 1,backDay);
		long backDate = calendar.getTimeInMillis();
		
		// newTerm is 7 days in milliseconds. A notice from 7 days ago gives exactly 604800000 and
		// counts as new; one from 8 days ago does not. A future date gives a negative difference
		// and also counts as new.
		if(nowDate - backDate<=newTerm){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}
}
