/*
 * Mutable holder for a file path and a title. Both fields start as empty strings, never null,
 * until a setter replaces them.
 */
package com.jalvaro.ap.nippo.core.common;

public class DownloadValue {
    private String filePath;
    private String title;

    public DownloadValue() {
        /*
         * 日報出力ファイルパス
         */
        filePath = "";
        /*
         * 日報出力ファイルタイトル
         */
        title = "";
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }


    public void setFilePath(String string) {
        filePath = string;
    }

    public void setTitle(String string) {
        title = string;
    }

}
