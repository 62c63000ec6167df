/*
 * Parses an XML file into a DOM Document with external entity and external DTD loading turned off.
 * When the file cannot be read or parsed it returns null instead of throwing, so callers must test
 * for null.
 */
package com.jalvaro.com.table;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * XMLドキュメントのオープンを行うクラスです。
 * ＜変換対象＞<br>
 * 変換定義XML<br>
 * 業務定義XML<br>
 * ＜変換詳細＞<br>
 * XMLファイルをドキュメントオブジェクトへ変換します。（org.w3c.dom.Document）<br>
 */

public class OpenXmlDocument {

	/**
	 * Holds only the most recent parse result; each call overwrites it.
	 */
	private		Document document;
	
	public OpenXmlDocument() {
	}

	/**
	 * XMLファイルを開いてドキュメントオブジェクトを返します。<br>
	 * 開けない場合はnullを返します。<br>
	 * @param strFileName - オープンするファイル名
	 * @return			ドキュメントオブジェクト
	 */
	public Document gdocOpenFile(String strFileName) {
		try {
			// DocumentBuilderFactoryのインスタンスを取得
			DocumentBuilderFactory docFact = DocumentBuilderFactory.newInstance();
			// 外部エンティティを読み込まないようにします
			docFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Entity references stay as reference nodes in the tree instead of being replaced by
			// their text.
			docFact.setExpandEntityReferences(false);
			// DocumentBuilderのインスタンスを取得
			DocumentBuilder docBld = docFact.newDocumentBuilder();
			// XMLファイルを読み込む
			document = docBld.parse(new File(strFileName));
		} catch (IOException exfl) {
			System.out.println(strFileName + "を開けません！");
			return null;
		} catch (SAXException expr) {
			// parse error
			System.out.println(expr.getMessage());
			return null;
		} catch (Throwable ext) {
			// Catches every other failure, including a feature name that setFeature rejects, so
			// the method still returns null.
			ext.printStackTrace();
			return null;
		}
		return document;
	}
}
