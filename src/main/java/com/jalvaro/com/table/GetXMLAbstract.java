/*
 * Base for DOM walkers. xmlOpen parses the file named by setFileName, then blScanEach visits every
 * node depth-first. Before each call to the subclass's nodeAction it sets the shared node, blValid
 * and nNestLevel fields. Subclasses read those protected fields and add rows to returnList, which
 * getList hands back. setFileName must be called before xmlOpen.
 */
package com.jalvaro.com.table;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML→IT変換クラスです。
 * ＜変換対象＞<br>
 * 変換定義XML<br>
 * ＜変換詳細＞<br>
 * ノード毎の処理はサブクラスで実装します。<br>
 */

public abstract class GetXMLAbstract {
	protected Node			node;
	/**
	 * Depth of the node list being scanned: children of the root element are at level 1, their
	 * children at level 2, and so on.
	 */
	protected int			nNestLevel	= 0;
	protected boolean		blValid;
	private String			fileName;
	private String			tableID;
	private String			code;
	private boolean			FG;
	private int				count	= 0;
	protected Hashtable		hash;
	protected List			returnList = new ArrayList();
	private Document		document;
	private OpenXmlDocument	xmlDoc;

	/**
	 * コンストラクタです。<br>
	 */
	public GetXMLAbstract() {
	}

	public void xmlOpen() {
		xmlDoc = new OpenXmlDocument();
		document = xmlDoc.gdocOpenFile(fileName);
		if (document == null) {
			FG = false;
			return;
		}
		FG = true;
		// Scanning starts at the root element's children, so the root itself never reaches
		// nodeAction.
		blScanEach(document.getDocumentElement().getChildNodes());
	}

	/**
	 * ノードリストを再帰的に走査し、各ノードを処理します。<br>
	 * @param agNode	ノードリスト(org.w3c.dom.NodeList)
	 * @return			例外が発生した場合false
	 */
	protected boolean blScanEach(NodeList agNode) {
		try {
			nNestLevel++;
			for (int nCnt = 0; nCnt < agNode.getLength(); nCnt++) {
				node = agNode.item(nCnt);
				// Whitespace-only text nodes get blValid false but are still passed to nodeAction,
				// so subclasses must check blValid themselves.
				blValid = blCheckValid(node);
				nodeAction();
				if (node.hasChildNodes() == true) {
					blScanEach(node.getChildNodes());
				}
			}
		} catch (Exception except) {
			except.printStackTrace();
			return false;
		}
		nNestLevel--;
		return true;
	}

	/**
	 * ノードの実効チェックをします。<br>
	 * @param agNode	ノード(org.w3c.dom.Node)<br>
	 * @return			空白だけのテキストノードの場合false
	 */
	protected boolean blCheckValid(Node agNode) {
		if (agNode.getNodeType() == Node.TEXT_NODE) {
			if (agNode.getNodeValue().trim().length() == 0)
				return false;
		}
		return true;
	}

	/**
	 * ノードの種類毎に処理をします。<br>
	 * @param			なし<br>
	 * @return			なし<br>
	 */
	protected abstract void nodeAction();

	/**
	 * ファイル名を設定します。
	 * @param String agFileName ファイル名
	 * @return void
	 */
	public void setFileName(String agFileName) {
		fileName = agFileName;
	}
		
	/**
	 * リストを返します。
	 * @return List リスト
	 */
	public List getList() {
		return returnList;
	}

}
