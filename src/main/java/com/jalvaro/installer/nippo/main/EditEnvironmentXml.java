/*
 * Regenerates the Enviroment.xml master file under the resource folder with database settings
 * whose JDBC URL points into the Tomcat install. The constructor copies separator, baseDir and os
 * from UserEnvironment, so GainUserEnvironment.setUserEnvironment must have run first. editXml
 * builds the target path, writes the whole document in one write call, and reports any exception
 * by printing its stack trace.
 */
package com.jalvaro.installer.nippo.main;

import com.jalvaro.installer.common.UserEnvironment;
import com.jalvaro.installer.util.FileIoManager;

/**
 * EditEnvironmentXml
 * /resource/okapi/data/xml/Enviroment.xml
 * を編集する
 */
public class EditEnvironmentXml {
	private String tomcatPlace;
	private String separator;
	private String baseDir;
	private String os;

	public EditEnvironmentXml(String tomcatPlace){
		this.tomcatPlace = tomcatPlace;
		UserEnvironment ue = UserEnvironment.getInstance();
		this.separator = (String)ue.getData("separator");
		this.baseDir = (String)ue.getData("baseDir");
		this.os = (String)ue.getData("os");
	}

    /**
     * ファイルを編集する
     */
    public void editXml(){
    	StringBuffer sb = new StringBuffer();
		sb.append(this.baseDir);							//マスターファイルの場所
		sb.append(this.separator);
		sb.append("okapi");
		sb.append(this.separator);
		sb.append("data");
		sb.append(this.separator);
		sb.append("xml");
		sb.append(this.separator);
		sb.append("Enviroment.xml");
		String envXml = sb.toString();

		try{
			FileIoManager fim = new FileIoManager("", envXml);
	    	fim.openWriter();
			StringBuffer xml = new StringBuffer();
			xml.append("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n");
			xml.append("<enviroment-mappings>\n");
			xml.append("\t<enviroment>\n");
			xml.append("\t\t<DB-info>\n");
			xml.append("\t\t<DB_DBMS>POSTGRES</DB_DBMS>\n");
			xml.append("\t\t<DB_DRIVER>org.hsqldb.jdbcDriver</DB_DRIVER>\n");
			xml.append("\t\t<DB_URL>jdbc:hsqldb:");
			// tomcatPlace must end with a separator because webapps is appended directly; e.g.
			// /usr/local/tomcat/ gives /usr/local/tomcat/webapps/okapi/WEB-INF/lib/okapi.
			StringBuffer hsqlPath = new StringBuffer("");
			hsqlPath.append(tomcatPlace);
			hsqlPath.append("webapps");									//okapiフォルダがある場所
			hsqlPath.append(this.separator);
			hsqlPath.append("okapi");
			hsqlPath.append(this.separator);
			hsqlPath.append("WEB-INF");
			hsqlPath.append(this.separator);
			hsqlPath.append("lib");
			hsqlPath.append(this.separator);
			hsqlPath.append("okapi");
			String hPath = hsqlPath.toString();
			// This matches any os.name containing Windows; e.g. C:\tomcat\ becomes
			// C:/tomcat/webapps/okapi/WEB-INF/lib/okapi in the URL.
			if(os.indexOf("Windows") != -1){
				/**
				 * Windowsの環境では区切り文字'\\'を'/'に置換して出力する
				 */
				hPath = hPath.replace('\\', '/');
			}
			xml.append(hPath);
			xml.append("</DB_URL>\n");
			xml.append("\t\t<DB_USER>sa</DB_USER>\n");
			xml.append("\t\t<DB_PASSWORD></DB_PASSWORD>\n");
			xml.append("\t\t<DB_SIZE>3</DB_SIZE>\n");
			xml.append("\t\t<DB_MAXSIZE>1000</DB_MAXSIZE>\n");
			xml.append("\t\t<DB_WAITETIME>6</DB_WAITETIME>\n");
			xml.append("\t\t <DB_WAITENUM>10</DB_WAITENUM>\n");
			xml.append("\t\t<DB_DBMS>POSTGRES</DB_DBMS>\n");
			xml.append("\t\t<DB_POOL>true</DB_POOL>\n");
			xml.append("\t\t</DB-info>\n");
			xml.append("\t</enviroment>\n");
			xml.append("</enviroment-mappings>\n");
	    	fim.write(xml.toString(), true);
			fim.close();
		} catch(Exception e){
			// Failures are only printed here, so mainProc still goes on to the copy step.
			e.printStackTrace();
		}


    }

}
