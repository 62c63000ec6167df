/*
 * First installer page, which uses a null layout to place three labels at fixed bounds 40 pixels
 * apart vertically; the page collects no data.
 */
package com.jalvaro.installer.nippo.panel;

import com.jalvaro.installer.common.MasterPanel;

import javax.swing.JLabel;

/**
 * NippoWelcomePage
 * 1枚目 : ようこそページ
 */
public class NippoWelcomePage extends MasterPanel {

    public NippoWelcomePage(){
        setLayout(null);
        JLabel l1 = new JLabel("Nippo インストーラへようこそ。");
        JLabel l2 = new JLabel("Tomcat に Nippo (okapi) をインストールします。");
        JLabel l3 = new JLabel("「次へ」を押してください。");
        l1.setBounds(30, 40, 340, 25);
        l2.setBounds(30, 80, 340, 25);
        l3.setBounds(30, 120, 340, 25);
        add(l1);
        add(l2);
        add(l3);
    }

}
