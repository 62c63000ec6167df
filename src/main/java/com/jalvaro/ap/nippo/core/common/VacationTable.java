/*
 * Loads VacationTable.xml from under FrameworkParam.getHomeDir() once, at class initialization,
 * into a map from date string to day name. The static singleton initializer runs the private
 * constructor, which parses the file with openXML and then fills the static map through
 * tableBuild. isHoliday and getName answer from that map by exact string match on the date, with
 * no reformatting.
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

public class VacationTable {
	private static HashMap vacationTable;
    private static final String targetFile = "/xml/VacationTable.xml";
    private static VacationTable singleton = new VacationTable();

    private VacationTable() {
    	vacationTable = new HashMap();
    	Document doc = openXML(new StringBuffer(String.valueOf(FrameworkParam.getHomeDir())).append(targetFile).toString());
    	tableBuild(doc);
    }
    public static VacationTable getInstance() {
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
				// Unlike the other table loaders, this one does not rethrow. Each failure is
				// printed to standard error, and doc is left null when it is returned.
				e.printStackTrace();
		} catch (SAXException e) {
				e.printStackTrace();
		} catch (IOException e) {
				e.printStackTrace();
		}
		return doc;
	}
	private static void tableBuild(Document doc) {
        Element allElem = doc.getDocumentElement();
		NodeList vacationList = allElem.getChildNodes();
		for(int i = 0; i < vacationList.getLength(); i++){
			Node messageNode = vacationList.item(i);
			if(messageNode.getNodeType() == Node.ELEMENT_NODE){
				NodeList messageDetails = messageNode.getChildNodes();
				String date = "";
				String name = "";
				for(int j = 0; j < messageDetails.getLength(); j++){
					Node detail = messageDetails.item(j);
					if(detail.getNodeType() == Node.ELEMENT_NODE){
						String nodeName = detail.getNodeName();
						if(nodeName.equals("date"))
							date = getText(detail);
						else if(nodeName.equals("name"))
							name = getText(detail);
					}
				}
				// Each child element of the root is one day, read from its date and name children,
				// and the last of each wins. An entry with no date is skipped, a missing name is
				// stored as an empty string, and a repeated date keeps the last name.
				if(!date.equals(""))
					vacationTable.put(date,name);
			}
        }
	}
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
     * Returns an empty string both for a date that is not listed and for a listed date with no
     * name, so use isHoliday to tell these apart.
     */
    public String getName(String date) {
    	String returnValue = "";
    	if(vacationTable.containsKey(date))
    		returnValue = (String)vacationTable.get(date);
    	return returnValue;
    }
    /**
     * True for every listed date, even one stored with an empty name.
     */
    public boolean isHoliday(String date) {
    	if(vacationTable.containsKey(date))
    		return true;
    	return false;
    }
}
