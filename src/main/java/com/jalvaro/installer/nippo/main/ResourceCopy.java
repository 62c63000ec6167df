package com.jalvaro.installer.nippo.main;

import com.jalvaro.installer.common.UserEnvironment;

/**
 * ResourceCopy
 * ファイルコピーを行う
 */
public class ResourceCopy {
    private String separator;
    private String baseDir;
    private String os;

    public ResourceCopy(){
        UserEnvironment ue = UserEnvironment.getInstance();
        this.separator = (String)ue.getData("separator");
        this.baseDir = (String)ue.getData("baseDir");
        this.os = (String)ue.getData("os");
    }

    /**
     * リソースコピー
     */
    public void resourceCopy(String tomcatPlace){
        String tarDir = tomcatPlace + "webapps";
        String command = "";

        if(os.indexOf("Windows") != -1){
            command = "xcopy /S /Y \"" + baseDir + "\" \"" + tarDir + "\"";
        } else{
            command = "cp -rp " + baseDir + this.separator + "okapi " + tarDir;
        }
        try{
            Runtime r = Runtime.getRuntime();
            r.exec(command);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

}
