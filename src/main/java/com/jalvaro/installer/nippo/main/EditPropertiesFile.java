/*
 * Regenerates framework.properties under the resource folder with three entries: FRAMEWORK_HOME
 * pointing at the okapi data folder inside Tomcat, then the superuser ID and password as given.
 * Like the XML step, the constructor reads separator, baseDir and os from UserEnvironment, which
 * must already be filled. editProperties writes the text in one call and prints any exception.
 */
package com.jalvaro.installer.nippo.main;

import com.jalvaro.installer.common.UserEnvironment;
import com.jalvaro.installer.util.FileIoManager;

/**
 * EditPropertiesFile
 * /resourse/okapi/WEB-INF/classes/properties/framework.properties
 * を編集する
 */
public class EditPropertiesFile {
	private String tomcatPlace;
	private String userId;
	private String passwd;
	private String separator;
	private String baseDir;
	private String os;

	public EditPropertiesFile(String tomcatPlace, String userId, String passwd){
		this.tomcatPlace = tomcatPlace;
		this.userId = userId;
		this.passwd = passwd;
		UserEnvironment ue = UserEnvironment.getInstance();
		this.separator = (String)ue.getData("separator");
		this.baseDir = (String)ue.getData("baseDir");
		this.os = (String)ue.getData("os");
	}

    /**
     * プロパティファイルを編集する
     */
    public void editProperties(){
    	StringBuffer sb = new StringBuffer();
		sb.append(this.baseDir);							//マスターファイルの場所
		sb.append(this.separator);
		sb.append("okapi");
		sb.append(this.separator);
		sb.append("WEB-INF");
		sb.append(this.separator);
		sb.append("classes");
		sb.append(this.separator);
		sb.append("properties");
		sb.append(this.separator);
		sb.append("framework.properties");
		String propFile = sb.toString();
	
		try{
			FileIoManager fim = new FileIoManager("", propFile);
	    	fim.openWriter();
			StringBuffer propertiesFile = new StringBuffer();
			propertiesFile.append("FRAMEWORK_HOME=");
			// The path ends with a separator, and tomcatPlace must as well; e.g.
			// /usr/local/tomcat/ gives FRAMEWORK_HOME=/usr/local/tomcat/webapps/okapi/data/.
			StringBuffer propPath = new StringBuffer("");
			propPath.append(tomcatPlace);		//tomcat のinstall Place
			propPath.append("webapps");
			propPath.append(this.separator);
			propPath.append("okapi");
			propPath.append(this.separator);
			propPath.append("data");
			propPath.append(this.separator);
			String pPath = propPath.toString();
			
			
            if(os.indexOf("Windows") != -1){
				/**
				 * Windowsの環境では区切り文字'\\'を'/'に置換して出力する
				 */
				pPath = pPath.replace('\\', '/');
			}
			propertiesFile.append(pPath);
			propertiesFile.append("\n");
			
			// Values are appended exactly as given, without escaping, and the last line has no
			// trailing newline.
			propertiesFile.append("SUPERUSER_ID=");
			propertiesFile.append(this.userId);
			propertiesFile.append("\n");
			propertiesFile.append("SUPERUSER_PASSWORD=");
			propertiesFile.append(this.passwd);
	    	fim.write(propertiesFile.toString(), true);
			fim.close();
		} catch(Exception e){
			// Failures are only printed, so mainProc still goes on to the XML and copy steps.
			e.printStackTrace();
		}


    }

}
