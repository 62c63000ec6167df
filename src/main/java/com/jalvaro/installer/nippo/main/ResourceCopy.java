/*
 * Copies the prepared okapi resources into Tomcat's webapps folder by running xcopy on Windows and
 * cp elsewhere. The constructor reads its values from UserEnvironment. resourceCopy prints the
 * command's merged output, waits for it to finish, and turns a non-zero exit or any exception into
 * a RuntimeException that stops the install.
 */
package com.jalvaro.installer.nippo.main;

import com.jalvaro.installer.common.UserEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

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
        // tomcatPlace must end with a separator; e.g. /usr/local/tomcat/ gives
        // /usr/local/tomcat/webapps.
        String tarDir = tomcatPlace + "webapps";
        String[] command;

        if(os.indexOf("Windows") != -1){
            // xcopy copies the contents of baseDir while cp copies the okapi folder itself, so in
            // both cases okapi ends up under webapps.
            command = new String[]{"xcopy", "/S", "/Y", baseDir, tarDir};
        } else{
            command = new String[]{"cp", "-rp", baseDir + this.separator + "okapi", tarDir};
        }
        try{
            ProcessBuilder pb = new ProcessBuilder(command);
            pb.redirectErrorStream(true);
            Process p = pb.start();
            // コピーの出力を読み切り、コピーが終わるまで待つ
            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while((line = br.readLine()) != null){
                System.out.println(line);
            }
            br.close();
            if(p.waitFor() != 0){
                throw new IOException("copy failed: " + tarDir);
            }
        } catch(Exception e){
            // コピーに失敗したらインストールを止める
            throw new RuntimeException(tarDir, e);
        }
    }

}
