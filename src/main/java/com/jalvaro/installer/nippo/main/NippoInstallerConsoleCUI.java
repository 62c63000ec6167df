/*
 * Console installer that asks for the Tomcat directory, the superuser ID and the password, each
 * confirmed with a Y/N answer. It stores them in the DataArea singleton under tomcatPlace, userId
 * and passwd, then passes them to ControlCenter.mainProc. The constructor runs the whole flow in
 * order, so resourceCopy relies on the input steps having stored all three keys.
 */
package com.jalvaro.installer.nippo.main;

import com.jalvaro.installer.common.DataArea;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Nippo インストーラ(コンソール版)
 */
public class NippoInstallerConsoleCUI {
    public static void main(String[] args) {
        // The whole flow runs in the constructor; the instance is not kept.
        new NippoInstallerConsoleCUI(args);
    }


    /*********************** Construcotor *********************************/
    public NippoInstallerConsoleCUI(String[] args) {
        opening();
        inputTomcatHome();
        inputSuperUser();
        resourceCopy();
        ending();
    }

    /********************** Private Method ********************************/
    private void opening(){
        System.out.println("-----------------------------------------------");
        System.out.println("- Welcome to Nippo version 1.0.0 Installer     ");
        System.out.println("-                                              ");
        System.out.println("-                           Release  2004.04.01");
        System.out.println("-                    Copyright(c) Okapi Project");
        System.out.println("-----------------------------------------------");
    }


    /**
     * tomcatのInstall Folderを取得
     */
    private void inputTomcatHome(){
        // Repeats until the answer is Y; N or any other answer asks again, and an IOException is
        // printed before the prompt repeats.
        while(true){
            try{
                System.out.println("Input your Tomcat Install Directory. (end it with '/', e.g. /usr/local/tomcat/)");
                BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
                String tomcatPlace = br.readLine();
                System.out.println("[" + tomcatPlace + "] is OK ?  Y/N");
                BufferedReader br2 = new BufferedReader(new InputStreamReader(System.in));
                // Upper-casing lets y count as Y; only an exact single-letter answer matches.
                String judge = br2.readLine().toUpperCase();
                if(judge.equals("Y")){
                    DataArea data = DataArea.getInstance();
                    // The value is stored only after confirmation, so the key is present once the
                    // loop ends.
                    data.setData("tomcatPlace", tomcatPlace);
                    break;
                }
                if(judge.equals("N")){
                }
            } catch(IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * SuperUserID, PASSWORDをセット
     */
    private void inputSuperUser(){
        // The outer loop body runs once because of the break at its end; the inner loops collect
        // the ID and then the password, each repeating until confirmed with Y.
        while(true){
            while(true){
                try{
                    System.out.println("Input your Super User ID.");
                    BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
                    String userId = br.readLine();
                    System.out.println("[" + userId + "] is OK ?  Y/N");
                    BufferedReader br2 = new BufferedReader(new InputStreamReader(System.in));
                    String judge = br2.readLine().toUpperCase();
                    if(judge.equals("Y")){
                        DataArea data = DataArea.getInstance();
                        data.setData("userId", userId);
                        break;
                    }
                    if(judge.equals("N")){
                    }
                } catch(IOException e){
                    e.printStackTrace();
                }
            }
            while(true){
                try{
                    System.out.println("Input your Super User's Password.");
                    BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
                    String passwd = br.readLine();
                    // The password is echoed in brackets for confirmation, like the other inputs.
                    System.out.println("[" + passwd + "] is OK ?  Y/N");
                    BufferedReader br2 = new BufferedReader(new InputStreamReader(System.in));
                    String judge = br2.readLine().toUpperCase();
                    if(judge.equals("Y")){
                        DataArea data = DataArea.getInstance();
                        data.setData("passwd", passwd);
                        break;
                    }
                    if(judge.equals("N")){
                    }
                } catch(IOException e){
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * リソースのコピーを行う
     */
    private void resourceCopy(){
        DataArea d = DataArea.getInstance();
        ControlCenter cc = new ControlCenter();
        // Calls toString on each stored value; the input steps set all three keys before this
        // runs.
        cc.mainProc(d.getData("tomcatPlace").toString(), d.getData("userId").toString(), d.getData("passwd").toString());
    }

    private void ending(){
        System.out.println("");
        System.out.println("Congratulations !!");
        System.out.println("Setup is over.");
        System.out.println("");
        System.out.println("Execute Your Tomcat, and Access to \"http://localhost:8080/okapi\".");
    }

}
