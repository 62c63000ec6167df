/*
 * Holds one information entry: an entry date and time as ints, plus a title and memo as Strings.
 */
package com.jalvaro.com.dao.base;

import java.io.Serializable;

public class Np_informationVO implements Serializable {
	/**
	 * Because these fields are int, an unset date or time reads back as 0 rather than null. A zero
	 * therefore cannot be told apart from a value that was never set.
	 */
	private int	nim_entry_date;					//登録日付
	private int	nim_entry_time;					//登録時間
	private String	nim_title;						//タイトル
	private String	nim_memo;						//メモ
		public int getNim_entry_date() {
			return nim_entry_date;
		}
		public void setNim_entry_date(int nim_entry_date) {
			this.nim_entry_date = nim_entry_date;
		}
		public int getNim_entry_time() {
			return nim_entry_time;
		}
		public void setNim_entry_time(int nim_entry_time) {
			this.nim_entry_time = nim_entry_time;
		}
		public String getNim_title() {
			return nim_title;
		}
		public void setNim_title(String nim_title) {
			this.nim_title = nim_title;
		}
		public String getNim_memo() {
			return nim_memo;
		}
		public void setNim_memo(String nim_memo) {
			this.nim_memo = nim_memo;
		}
}
