/*
 * Third installer page, which collects a superuser ID and password in two fields at fixed
 * coordinates. Nothing is stored until setData copies both into the DataArea singleton under the
 * keys "user" and "passwd", so it must run after the user has typed.
 */
package com.jalvaro.installer.nippo.panel;

import com.jalvaro.installer.common.DataArea;
import com.jalvaro.installer.common.MasterPanel;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * SuperUserInputPage
 * 3枚目 : スーパーユーザのID,パスワードを入力する
 */
public class SuperUserInputPage extends MasterPanel {
    private JTextField user;
    private JPasswordField passwd;

    public SuperUserInputPage(){
        setLayout(null);
        JLabel l1 = new JLabel("スーパーユーザのIDとパスワードを入力してください。");
        JLabel l2 = new JLabel("ID");
        JLabel l3 = new JLabel("パスワード");
        user = new JTextField();
        passwd = new JPasswordField();
        l1.setBounds(30, 40, 360, 25);
        l2.setBounds(30, 80, 90, 25);
        user.setBounds(120, 80, 250, 25);
        l3.setBounds(30, 120, 90, 25);
        passwd.setBounds(120, 120, 250, 25);
        add(l1);
        add(l2);
        add(user);
        add(l3);
        add(passwd);
    }

    /**
     * 入力されたID,パスワードをDataAreaにセットする
     */
    public void setData(){
        DataArea data = DataArea.getInstance();
        data.setData("user", user.getText());
        // getPassword returns a char array, which is turned into a String here so it can be stored
        // the same way as the ID.
        data.setData("passwd", new String(passwd.getPassword()));
    }

}
