/*
 * Writes a text file for the installer. The constructor fixes the path, openWriter must run before
 * any write, and close flushes and releases the file. Output is encoded as Shift_JIS.
 */
package com.jalvaro.installer.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * FileIoManager
 * インストーラからファイルを書き出す
 */
public class FileIoManager {
    private String fileName;
    private BufferedWriter bw;

    /**
     * @param dir      ディレクトリ(""の場合はfileNameをそのまま使う)
     * @param fileName ファイル名
     */
    public FileIoManager(String dir, String fileName){
        // Plain concatenation with no separator added: "/opt/tomcat/" plus "a.txt" gives
        // "/opt/tomcat/a.txt", but "/opt/tomcat" would give "/opt/tomcata.txt".
        this.fileName = dir + fileName;
    }

    /**
     * 書き込み用に開く(親ディレクトリが無ければ作成し、既存の内容は消す)
     */
    public void openWriter() throws IOException{
        File f = new File(this.fileName);
        if(f.getParentFile() != null){
            // Missing parent directories are created first, and FileOutputStream then truncates
            // any existing file.
            f.getParentFile().mkdirs();
        }
        bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "Shift_JIS"));
    }

    /**
     * 書き込む
     * @param str     書き込む文字列
     * @param newLine trueの場合、最後に改行する
     */
    public void write(String str, boolean newLine) throws IOException{
        bw.write(str);
        if(newLine){
            bw.newLine();
        }
    }

    public void close() throws IOException{
        // Without this call, buffered text may never reach the file.
        bw.close();
    }

}
