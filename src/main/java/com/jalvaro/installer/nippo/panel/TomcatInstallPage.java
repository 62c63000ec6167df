/*
 * Second installer page, with one text field for the Tomcat install directory; setData copies its
 * text unchanged into DataArea under the key "place".
 */
package com.jalvaro.installer.nippo.panel;

import com.jalvaro.installer.common.DataArea;
import com.jalvaro.installer.common.MasterPanel;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * TomcatInstallPage
 * 2枚目 : Tomcatのインストール場所を入力する
 */
public class TomcatInstallPage extends MasterPanel {
    private JTextField place;

    public TomcatInstallPage(){
        setLayout(null);
        JLabel l1 = new JLabel("Tomcatのインストールディレクトリを入力してください。");
        JLabel l2 = new JLabel("最後は '/' で終えてください。(例: /usr/local/tomcat/)");
        place = new JTextField();
        l1.setBounds(30, 40, 360, 25);
        l2.setBounds(30, 70, 360, 25);
        place.setBounds(30, 110, 340, 25);
        add(l1);
        add(l2);
        add(place);
    }

    /**
     * 入力されたTomcatの場所をDataAreaにセットする
     */
    public void setData(){
        DataArea data = DataArea.getInstance();
        // The text is stored as typed, so the trailing '/' that the label asks for is neither
        // checked nor added.
        data.setData("place", place.getText());
    }

}
