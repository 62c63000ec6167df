/*
 * Loads ItemTable.xml from under FrameworkParam.getHomeDir() once, when the class initializes,
 * into a map from table name to a sorted map of item code to item name. The static singleton
 * initializer runs the private constructor, which calls openXML and then tableBuild to fill the
 * shared static map. After that, getTable is the only way to read it. Any parse or I/O failure is
 * rethrown as a RuntimeException during class initialization, so the first use of ItemTable fails.
 */
package com.jalvaro.ap.nippo.core.common;

import com.jalvaro.com.apinterface.FrameworkParam;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ItemTable {
	/**
	 * Has no initializer of its own; the constructor assigns and fills it. If an initializer is
	 * ever added, it must stay above singleton, because static initializers run in textual order
	 * and one placed below would replace the loaded map.
	 */
	private static HashMap itemTable;
    private static final String targetFile = "/xml/ItemTable.xml";
    private static ItemTable singleton = new ItemTable();

    private ItemTable() {
        itemTable = new HashMap();
    	Document doc = openXML(new StringBuffer(String.valueOf(FrameworkParam.getHomeDir())).append(targetFile).toString());
    	tableBuild(doc);
    }
    public static ItemTable getInstance() {
        return singleton;
    }
    private static Document openXML(String filePath) {
		Document doc = null;
		DocumentBuilderFactory factry = DocumentBuilderFactory.newInstance();
		try {
			// 外部エンティティ・外部DTDを読み込まない
			factry.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// If the parser does not support one of these features, setFeature throws
			// ParserConfigurationException, which is rethrown below with the file path as the
			// message.
			factry.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factry.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factry.newDocumentBuilder();
			doc = builder.parse(new File(filePath));
		} catch (ParserConfigurationException e) {
				throw new RuntimeException(filePath, e);
		} catch (SAXException e) {
				throw new RuntimeException(filePath, e);
		} catch (IOException e) {
				throw new RuntimeException(filePath, e);
		}
		return doc;
	}
	private static void tableBuild(Document doc) {
        Element allElem = doc.getDocumentElement();
		NodeList tableList = allElem.getChildNodes();
		for(int i = 0; i < tableList.getLength(); i++){
			Node tableNode = tableList.item(i);
			if(tableNode.getNodeType() == Node.ELEMENT_NODE){
				NodeList tableDetails = tableNode.getChildNodes();
				String tableName = "";
				TreeMap items = null;
				for(int j = 0; j < tableDetails.getLength(); j++){
					Node detail = tableDetails.item(j);
					if(detail.getNodeType() == Node.ELEMENT_NODE){
						String nodeName = detail.getNodeName();
						if(nodeName.equals("tableName"))
							tableName = getText(detail);
						else if(nodeName.equals("itemList"))
							items = getMainTable(detail);
					}
				}
				// A table is kept only when it has a non-empty tableName and an itemList. If
				// either appears twice inside one table, the last one wins, and a repeated
				// tableName replaces the earlier table.
				if(!tableName.equals("") && items != null)
					itemTable.put(tableName,items);
			}
        }
	}
	/**
	 * Returns the value of the first text child exactly as it is, so <tableName> A </tableName>
	 * gives " A ". An element with no text child gives an empty string.
	 */
	private static String getText(Node itemNameNode){
		String returnValue = "";
		NodeList nodeList = itemNameNode.getChildNodes();
		for(int i = 0; i < nodeList.getLength(); i++){
			Node node = nodeList.item(i);
			if(node.getNodeType() == Node.TEXT_NODE){
				returnValue = node.getNodeValue();
				break;
			}
		}
		return returnValue;
	}
	private static TreeMap getMainTable(Node itemListNode){
		// Items are ordered by code as strings, so codes 10 and 2 come out as 10 then 2. An item
		// without a code is dropped, a missing name is stored as an empty string, and a repeated
		// code keeps the last name.
		TreeMap returnValue = new TreeMap();
		NodeList itemList = itemListNode.getChildNodes();
		for(int i = 0; i < itemList.getLength(); i++){
			Node itemNode = itemList.item(i);
			if(itemNode.getNodeType() == Node.ELEMENT_NODE){
				String code = "";
				String name = "";
				NodeList itemDetail = itemNode.getChildNodes();
				for(int j = 0; j < itemDetail.getLength(); j++){
					Node detail = itemDetail.item(j);
					if(detail.getNodeType() == Node.ELEMENT_NODE){
						String nodeName = detail.getNodeName();
						if(nodeName.equals("itemCode"))
							code = getText(detail);
						else if(nodeName.equals("itemName"))
							name = getText(detail);
					}
				}
				if(!code.equals(""))
					returnValue.put(code, name);
			}

		}
		return returnValue;
	}
    /**
     * Returns null for an unknown name. Otherwise it returns the shared map itself, so changes
     * made by a caller are seen by every later caller.
     */
    public TreeMap getTable(String tableName){
    	if(!itemTable.containsKey(tableName))
    		return null;
    	return (TreeMap)itemTable.get(tableName);
    }
}
