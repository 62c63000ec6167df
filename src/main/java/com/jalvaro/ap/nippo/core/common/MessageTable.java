/*
 * Loads MessageTable.xml from under FrameworkParam.getHomeDir() once, at class initialization,
 * into a map from message code to message text. The private constructor, run by the static
 * singleton field, parses the file with openXML and then fills the static map through tableBuild.
 * getMessage reads that map. Because parse and I/O errors are rethrown as RuntimeException from
 * the static initializer, a missing or broken file makes the first use of MessageTable fail.
 */
package com.jalvaro.ap.nippo.core.common;

import com.jalvaro.com.apinterface.FrameworkParam;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MessageTable {
	/**
	 * Assigned and filled only by the constructor; any initializer added here must stay above
	 * singleton, or it would run later and replace the loaded map.
	 */
	private static HashMap messageTable;
    private static final String targetFile = "/xml/MessageTable.xml";
    private static MessageTable singleton = new MessageTable();

    private MessageTable() {
    	messageTable = new HashMap();
    	Document doc = openXML(new StringBuffer(String.valueOf(FrameworkParam.getHomeDir())).append(targetFile).toString());
    	tableBuild(doc);
    }
    public static MessageTable getInstance() {
        return singleton;
    }
    private static Document openXML(String filePath) {
		Document doc = null;
		DocumentBuilderFactory factry = DocumentBuilderFactory.newInstance();
		try {
			// 外部エンティティ・外部DTDを読み込まない
			factry.setFeature("http://xml.org/sax/features/external-general-entities", false);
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
		NodeList messageList = allElem.getChildNodes();
		for(int i = 0; i < messageList.getLength(); i++){
			Node messageNode = messageList.item(i);
			if(messageNode.getNodeType() == Node.ELEMENT_NODE){
				NodeList messageDetails = messageNode.getChildNodes();
				String code = "";
				String contents = "";
				for(int j = 0; j < messageDetails.getLength(); j++){
					Node detail = messageDetails.item(j);
					if(detail.getNodeType() == Node.ELEMENT_NODE){
						String nodeName = detail.getNodeName();
						if(nodeName.equals("code"))
							code = getText(detail);
						else if(nodeName.equals("contents"))
							contents = getText(detail);
					}
				}
				// Each child element of the root is one message. Only its code and contents
				// children are read, the last of each wins, and an entry without a code is
				// skipped. A repeated code replaces the earlier text, and a missing contents
				// element is stored as an empty string.
				if(!code.equals(""))
					messageTable.put(code,contents);
			}
        }
	}
	/**
	 * Takes the first text child as it is, so leading and trailing whitespace stays part of the
	 * message.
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

    /**
     * Never returns null for a string key. An unknown ID gives an empty string, which cannot be
     * told apart from a message stored with empty contents.
     */
    public String getMessage(String messageID){
    	String returnValue = "";
    	if(messageTable.containsKey(messageID))
    		returnValue = (String)messageTable.get(messageID);
    	return returnValue;
    }
}
