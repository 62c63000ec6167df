/*
 * Parses an XML file from the directory named in the framework properties and flattens it into a
 * list of Hashtables. Each non-blank text child of an element becomes one row holding NESTLEVEL,
 * TYPE (the element's tag name) and VALUE (the text). The constructor loads the base path,
 * setFileName picks the file, xmlOpen parses and walks the tree depth-first, and getList returns
 * the rows in document order. The walk and validity check match GetXMLAbstract, with the element
 * handling built in.
 */
package com.jalvaro.com.table;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML→IT変換クラスです。
 * ＜変換対象＞<br>
 * 変換定義XML<br>
 * ＜変換詳細＞<br>
 * エレメント直下のテキストの値だけを取得するようにします。<br>
 * リターンには必ずNestlevelが含まれるようにします。<br>
 */

public class GetXMLExtends {
	protected   Node			node;
	protected int			nNestLevel	= 0;
	protected boolean		blValid;
	private String			fileName;
	private String			tableID;
	private String			code;
	private boolean			FG;
	private int				count	= 0;
	private Hashtable		hash;
	private List			returnList = new ArrayList();
	private Document		document;
	private OpenXmlDocument	xmlDoc;
	private String			XML_HOME;

	/**
	 * コンストラクタ（プロパティファイルからXMLの格納場所を取得します）<br>
	 */
	public GetXMLExtends() {
		getPropatyFile();
	
	}

	public void xmlOpen() {
		xmlDoc = new OpenXmlDocument();
		// The path is XML_HOME followed directly by "xml/" and the file name, so FRAMEWORK_HOME
		// must end with a separator; for example "/app/" and "page.xml" give "/app/xml/page.xml".
		document = xmlDoc.gdocOpenFile(XML_HOME + "xml/" + fileName);
		if (document == null) {
			FG = false;
			return;
		}
		FG = true;
		blScanEach(document.getDocumentElement().getChildNodes());
	}

	/**
	 * ノードリストを再帰的に走査し、各ノードを処理します。<br>
	 * @param agNode	ノードリスト(org.w3c.dom.NodeList)
	 * @return			例外が発生した場合false
	 */
	private boolean blScanEach(NodeList agNode) {
		try {
			nNestLevel++;
			for (int nCnt = 0; nCnt < agNode.getLength(); nCnt++) {
				node = agNode.item(nCnt);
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
	private boolean blCheckValid(Node agNode) {
		if (agNode.getNodeType() == Node.TEXT_NODE) {
			if (agNode.getNodeValue().trim().length() == 0)
				return false;
		}
		return true;
	}

	/**
	 * ノードの種類毎に処理をします。<br>
	 * 	1:エレメント:直下のテキストの値をITリストに格納します。<br>
	 * @param			なし<br>
	 * @return			なし<br>
	 */
	private void nodeAction() {
		int nKind = node.getNodeType();

		// エレメントの場合、タグ名と直下のテキストの値をITリストに格納します。
		if (blValid) {
			NodeList nlCh = node.getChildNodes();
			switch (nKind) {
				case Node.ELEMENT_NODE :
					// An element with mixed content yields one row per non-blank text child, all
					// with the same tag name, while an element holding only child elements yields
					// no row.
					if((nlCh.getLength() > 0)) {
						for(int nQ = 0 ;  nQ < nlCh.getLength();nQ ++ ) {
							Node	nodeTm = nlCh.item(nQ);
							if(nodeTm.getNodeType() == Node.TEXT_NODE) {
								if(blCheckValid(nodeTm)) {
									hash = new Hashtable();
									// NESTLEVEL is the depth of the list holding the element: a
									// direct child of the root gets "1" and its child elements get
									// "2".
									hash.put("NESTLEVEL", String.valueOf(nNestLevel));
									hash.put("TYPE", node.getNodeName().toString());
									hash.put("VALUE", nodeTm.getNodeValue());
									returnList.add(returnList.size(), hash);
								}
							}
						}
					}
					break;
				case Node.TEXT_NODE :
					break;
				default :
			}
		}
	}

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
	
	private void getPropatyFile() {
		try {			
			// Reads the properties.framework bundle from the classpath. If loading fails, XML_HOME
			// stays null and the error is only printed.
			ResourceBundle bundle	= ResourceBundle.getBundle("properties.framework");			
			XML_HOME = bundle.getString("FRAMEWORK_HOME");
		} catch(Exception ex) {
			ex.printStackTrace(System.err);
		}
	}
}
