/*
 * Borderless window that shows NippoTitle.png from the classpath images folder, centred on screen.
 * It blocks the constructing thread for three seconds so the image stays up, and the caller then
 * hides and disposes it.
 */
package com.jalvaro.installer.nippo.main;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * OpeningSplash
 * 起動時に開始画面をSlpash表示させるためのクラス。
 */
public class OpeningSplash extends JWindow {
    private JLabel title;

    /********************** 定数 ******************************************/
    private static final int WINDOW_WIDTH = 400;
    private static final int WINDOW_HEIGHT = 200;
    private static final int LAF_MACOSX = 0;
    private static final int LAF_UNIX = 1;
    private static final int LAF_WINDOWS = 2;

    /********************* Construcotor ***********************************/
    public OpeningSplash() {
        init();

        /******* スプラッシュ表示のため待機 */
        try {
            // An interruption or any other exception ends the wait early and is ignored.
            Thread.sleep(3000);
        } catch(Exception e) {
        }
    }

    /********************** Private Method ********************************/
    private void init() {
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 400x200 window; e.g. on a 1280x800 screen it lands at 440, 300.
        setLocation(scrSize.width/2 - OpeningSplash.WINDOW_WIDTH/2,
                scrSize.height/2 - OpeningSplash.WINDOW_HEIGHT/2);

        title = new JLabel(createImageIcon("NippoTitle.png"));

        setSize(OpeningSplash.WINDOW_WIDTH, OpeningSplash.WINDOW_HEIGHT);
        setVisible(true);

        getContentPane().add(title);
        title.setBounds(0, 0, OpeningSplash.WINDOW_WIDTH, OpeningSplash.WINDOW_HEIGHT);
    }



    /********************** Public Method ********************************/
    public void setVisible(boolean visibleFLG) {
        super.setVisible(visibleFLG);
    }

    public ImageIcon createImageIcon(String filename) {
        String path = new StringBuffer("/images/").append(filename).toString();
        // The leading slash makes the path absolute from the classpath root, e.g.
        // /images/NippoTitle.png.
        return new ImageIcon(getClass().getResource(path));
    }
}
