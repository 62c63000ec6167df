/*
 * Shows the full notice list page by page. The first request loads and formats the list through
 * NewsTop and stores it in the session as infoList. Later requests carry nextIndex, the page to
 * show, and reuse the session list. outputExtentEdit then computes wrap-around previous and next
 * page indexes and the page number links.
 */
package com.jalvaro.ap.nippo.actions.information;

import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;

import java.util.ArrayList;
import java.util.List;

/**
 * 「過去のニュースをもっと見る」という画面に移ったときの
 * アクションファイルです。
 */
public class AllNews extends NewsTop {

	// 一ページごとに表示される最大レコード数
	private static final int pageMaxRecord = 10;

	// 現在表示中のindex
	private int nextIndex = 0;
	
	public void apMain()
    		throws XwareApException,XwareSystemException,XwareWarningException{
		
		/*
		 * 条件分岐を使用して処理を行います。
		 * nextIndexがセットされているとき(前へ、次へが押されたとき)はdbAccessせずに
		 * セッションからデータを呼び出します。
		 */
		if(inputValue.canGet("nextIndex")){
			// nextIndex is a zero-based page number, not a record index.
			this.nextIndex = inputValue.getInt("nextIndex");
			
		}else{
			super.dbAccess();
			super.outputEdit();
			comSession.setApSession("infoList",outputValue.getList("infoList"));
		}

		outputExtentEdit();
			
	}
	
	/**
	 * ページングのための編集を行います
	 */
	protected void outputExtentEdit()
			throws XwareApException,XwareSystemException,XwareWarningException{
		
		/*
		 * 変数に表示中のnextIndexとそのインクリメント、デクリメントのnextIndex,
		 * list(セッションから取得、ニュースインフォメーションのデータが全部はいっている)
		 * と全部で何ページになるのかを格納します
		 */
		List infoList = (List)comSession.getApSession("infoList");
		int listSize = infoList.size();
		// E.g. 23 records give 2 full pages plus a remainder of 3, so pageSize becomes 3.
		int pageSize = listSize / pageMaxRecord;
		/*
		 * 1ページに表示される件数で総データ数を割り切れない時のために
		 * 余りがあるときは次のページがあるようにしています
		 */
		if (listSize % pageMaxRecord > 0) pageSize++;
		int preIndex = nextIndex-1;
		if(preIndex < 0){
			// Previous and next wrap around: with 3 pages, page 0's previous is 2 and page 2's
			// next is 0.
			preIndex = pageSize - 1;
		}
		int forIndex = nextIndex+1;
		if(forIndex > pageSize - 1){
			forIndex = 0;
		}
		outputValue.setItem("nextIndex",nextIndex);
		outputValue.setItem("preIndex",preIndex);
		outputValue.setItem("forIndex",forIndex);
		
		// Jspで1から表示させるためちょっとInt値をいじります
		List paramList = new ArrayList();
		for(int counter = 1 ;counter<=pageSize;counter++){
			
			FormValue paramValue = new FormValue();
			// index is the zero-based page sent back as nextIndex; num is the one-based label
			// shown on screen.
			paramValue.setItem("index",counter-1);
			paramValue.setItem("num",counter);
			paramList.add(paramValue);
		}
		outputValue.setItem("paramList",paramList);
		
	}
	
}
