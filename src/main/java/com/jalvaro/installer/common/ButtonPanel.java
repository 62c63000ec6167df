package com.jalvaro.installer.common;

import javax.swing.JPanel;

/**
 * ButtonPanel
 * Nippoインストーラ に共通なインターフェイスを提供する
 */
public class ButtonPanel extends JPanel {

}
