/*
 * Fourth installer page, with two labels at absolute positions telling the user that pressing 完了
 * starts the installation; it takes no input.
 */
package com.jalvaro.installer.nippo.panel;

import com.jalvaro.installer.common.MasterPanel;

import javax.swing.JLabel;

/**
 * InputCompletePage
 * 4枚目 : 入力完了ページ
 */
public class InputCompletePage extends MasterPanel {

    public InputCompletePage(){
        setLayout(null);
        JLabel l1 = new JLabel("入力が完了しました。");
        JLabel l2 = new JLabel("「完了」を押すとインストールを開始します。");
        l1.setBounds(30, 60, 340, 25);
        l2.setBounds(30, 100, 340, 25);
        add(l1);
        add(l2);
    }

}
