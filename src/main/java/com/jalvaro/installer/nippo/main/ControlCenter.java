/*
 * Runs one install: it gathers environment values, rewrites two master files under the resource
 * folder with the Tomcat path and credentials, then copies the resources into Tomcat.
 */
package com.jalvaro.installer.nippo.main;

import com.jalvaro.installer.common.GainUserEnvironment;

/**
 * ControlCenter
 * 各処理をコントロールする
 */
public class ControlCenter {

    /**
     * インストール処理を実行する
     * @param tomcatPlace Tomcatのインストール場所
     */
    public void mainProc(String tomcatPlace, String userId, String passwd){
      	// This must run first, because each step below reads separator, baseDir and os from
      	// UserEnvironment in its constructor.
      	GainUserEnvironment gue = new GainUserEnvironment();
		gue.setUserEnvironment();

        /** 1.プロパティファイルの編集 */
        EditPropertiesFile ep = new EditPropertiesFile(tomcatPlace, userId, passwd);
        ep.editProperties();

        /** 2.環境設定ファイルの編集 */
        EditEnvironmentXml ex = new EditEnvironmentXml(tomcatPlace);
        ex.editXml();

        /** 3.必要ファイルのコピー */
        ResourceCopy rc = new ResourceCopy();
        // Copying comes last so the copied okapi tree includes the two rewritten files.
        rc.resourceCopy(tomcatPlace);
    }

}
