package com.jalvaro.installer.common;

import javax.swing.JPanel;

/**
 * Master Panel
 * 各ページで共通のインターフェイスを提供する
 */
public class MasterPanel extends JPanel {

}
