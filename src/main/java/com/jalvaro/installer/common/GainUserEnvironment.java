/*
 * Reads the file separator, working directory and OS name from system properties and stores them
 * in the UserEnvironment singleton, which later install steps read back. The keys are separator,
 * baseDir (the working directory plus resource) and os.
 */
package com.jalvaro.installer.common;

/**
 * GainUserEnvironment
 * インストール先ユーザのEnvironmentを取得する。
 */
public class GainUserEnvironment {
    /**
     * userのShellがWindowsの場合、separatorは'\\'となっている為
     * 検索文字列にセットする場合は'\\\\'になる
     */
    public void setUserEnvironment(){
        String separator = System.getProperty("file.separator");  /* ファイルセパレータ */
        String baseDir = System.getProperty("user.dir") + separator + "resource";  /* 実行時ディレクトリ */
        String os = System.getProperty("os.name");

        UserEnvironment ue = UserEnvironment.getInstance();
        ue.setData("separator", separator);
        ue.setData("baseDir", baseDir);
        ue.setData("os", os);
    }

}
