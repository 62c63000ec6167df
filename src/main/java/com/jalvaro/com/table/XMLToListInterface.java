package com.jalvaro.com.table;

import java.util.List;

/**
 * XML→IT変換クラスです。
 * ＜変換対象＞<br>
 * 変換定義XML<br>
 * 業務定義XML<br>
 * ＜変換詳細＞<br>  　
 * XMLを変換しITリストに格納して返します。<br>
 */

public interface XMLToListInterface {

	/**
	 * ITリストに変換します<br>
	 * @param          なし
	 * @return                     なし<br>
	 */
	public void toItemList();

	/**
	 * 戻し値としてリストを取得します
	 * @param          なし
	 * @return                   アイテムリスト
	 */
	public List getReturnList();

	/**
	 * XMLリストインターフェース返される値をセットします。<br>
	 * @param agXMLList			ITリスト
	 * @return							なし<br>
	 */
	public void setXMLDataList(List agXMLList);
	
}
