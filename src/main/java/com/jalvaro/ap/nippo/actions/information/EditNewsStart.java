/*
 * Lists notices for editing through NewsTop, with the NEW! marker turned off.
 */
package com.jalvaro.ap.nippo.actions.information;

/**
 * ニュース編集のトップ画面でのアクションファイルです。
 * NewsTopを継承しています。
 */
public class EditNewsStart extends NewsTop {
	
	// 1週間のチェックは行わない
	protected boolean checkOneWeek(int date){
		
		return false;
		
	}
}
