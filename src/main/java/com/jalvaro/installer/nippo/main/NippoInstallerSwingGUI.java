/*
 * Swing wizard that holds four page panels in a CardLayout and moves through them with first,
 * back, next and finish buttons. cardpos tracks the visible card, and enableControl sets which
 * buttons are enabled for it. Moving forward onto card 2 or 3 calls setData on the tip or sup
 * page. Finish reads place, user and passwd from DataArea, runs ControlCenter.mainProc and exits
 * the process. A splash is shown and closed before the frame is built.
 */
package com.jalvaro.installer.nippo.main;

import com.jalvaro.installer.common.DataArea;
import com.jalvaro.installer.nippo.panel.InputCompletePage;
import com.jalvaro.installer.nippo.panel.NippoWelcomePage;
import com.jalvaro.installer.nippo.panel.SuperUserInputPage;
import com.jalvaro.installer.nippo.panel.TomcatInstallPage;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Nippo インストーラ(GUI版)
 */
public class NippoInstallerSwingGUI extends JFrame{
    /************************  定義部 *************************************/
    private JPanel btnPanel;

    JPanel cardPanel;
    private CardLayout cardLayout;
    private JButton nextBtn;
    private JButton previousBtn;
    private JButton firstBtn;
    private JButton lastBtn;

    /**
     * Index of the visible card, 0 to 3. Listeners change it before calling enableControl, which
     * wraps 4 to 0 and -1 to 3.
     */
    int cardpos = 0;

    NippoWelcomePage nwp = new NippoWelcomePage();
    TomcatInstallPage tip = new TomcatInstallPage();
    SuperUserInputPage sup = new SuperUserInputPage();
    InputCompletePage icp = new InputCompletePage();

    /**
     * These index the installed look-and-feel array; the branch that is neither Windows nor Mac
     * uses index 1.
     */
    private static final int OS_MACOSX = 0;
    private static final int OS_WINDOWS = 2;


    /*********************** Construcotor *********************************/
    public NippoInstallerSwingGUI()  {
        opening();
        initComponents();
    }

    /********************** Private Method ********************************/
    private void opening(){
        OpeningSplash osp = new OpeningSplash();
        // The splash constructor has already blocked for its display time, so here it only needs
        // hiding and disposing.
        osp.setVisible(false);
        osp.dispose();
        osp = null;
    }


    private void initComponents(){
        btnPanel = new JPanel();
        cardPanel = new JPanel();
        cardLayout = new CardLayout();
        nextBtn = new JButton("次へ");
        previousBtn = new JButton("戻る");
        firstBtn = new JButton("最初から");
        lastBtn = new JButton("完了");


        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(scrSize.width/2-200, scrSize.height/2-150);
        setSize(400, 300);
        setVisible(true);
        setResizable(false);

        this.setTitle("Nippo version 1.0.4 - Okapi Installer");

        addWindowListener(new java.awt.event.WindowAdapter(){
            public void windowClosing(WindowEvent evt){
                exitForm(evt);
            }
        });

        cardPanel.setLayout(cardLayout);

        firstBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                ((CardLayout)cardPanel.getLayout()).first(cardPanel);
                enableControl(NippoInstallerSwingGUI.this.cardpos=0);
            }
        });
        btnPanel.add(firstBtn);
        firstBtn.setEnabled(false);


        previousBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                ((CardLayout)cardPanel.getLayout()).previous(cardPanel);
                // Pre-decrement: from card 0 this would give -1, which enableControl turns into 3,
                // matching how CardLayout.previous wraps to the last card.
                enableControl(--cardpos);
            }
        });
        btnPanel.add(previousBtn);
        previousBtn.setEnabled(false);


        nextBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                ((CardLayout)cardPanel.getLayout()).next(cardPanel);
                // Example: from the second card cardpos goes from 1 to 2, so tomcatInstallPageProc
                // runs as the tip page is left; from the third card, 2 to 3 runs
                // superUserPageProc.
                enableControl(++cardpos);
                switch(cardpos)
                {   case 2: tomcatInstallPageProc();
                break;
                case 3: superUserPageProc();
                break;
                default: ;
                }
            }
        });
        btnPanel.add(nextBtn);


        lastBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                ((CardLayout)cardPanel.getLayout()).last(cardPanel);
                // Finish jumps straight to the last card and sets its buttons; the install then
                // runs on the event thread.
                enableControl(cardpos=3);


                /*** Install Process  ***/
                DataArea data = DataArea.getInstance();
                // The keys read here are place, user and passwd. The pages must store values under
                // these exact names, or mainProc receives null.
                String tomcatPlace = (String)data.getData("place");
                String userId = (String)data.getData("user");
                String passwd = (String)data.getData("passwd");
                ControlCenter cc = new ControlCenter();
                cc.mainProc(tomcatPlace, userId, passwd);
                /*************************/

                System.exit(0);
            }
        });
        btnPanel.add(lastBtn);
        lastBtn.setEnabled(false);

        // The add order fixes the card order and the cardpos numbering: nwp 0, tip 1, sup 2, icp
        // 3.
        cardPanel.add("1枚目", nwp);
        cardPanel.add("2枚目", tip);
        cardPanel.add("3枚目", sup);
        cardPanel.add("4枚目", icp);



        // With a null layout, the button and card panels are placed by the absolute bounds below.
        getContentPane().setLayout(null);

        btnPanel.setBounds(30, 230, 400, 50);
        cardPanel.setBounds(0, 0, 400, 200);
        getContentPane().add(btnPanel);
        getContentPane().add(cardPanel);

        // Search for Look & Feels


        javax.swing.UIManager.LookAndFeelInfo laf[] = javax.swing.UIManager.getInstalledLookAndFeels();
        try {
            String os = System.getProperty("os.name");
            // The index starts at 2 and the OS branches pick the final value. An index past the
            // installed list, or a failing setLookAndFeel, is caught and its message printed.
            int ui = NippoInstallerSwingGUI.OS_WINDOWS;
            if(os.indexOf("Windows") != -1){
                ui = NippoInstallerSwingGUI.OS_WINDOWS;
            } else if(os.indexOf("Mac") != -1){
                ui = NippoInstallerSwingGUI.OS_MACOSX;
            } else {
                ui = 1;
            }
            UIManager.setLookAndFeel(laf[ui].getClassName());
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }


    /**
     * 各ボタンの活性・非活性を変化させる
     *
     * @param  pos
     */
    public void enableControl(int pos){
        // Checks the field, not pos; every caller updates cardpos before calling, so the two
        // agree.
        if(cardpos==4){
            cardpos=0;
        }else if(cardpos==-1){
            cardpos=3;
        }

        // Card 0 allows only next, cards 1 and 2 allow all but finish, and card 3 allows all but
        // next.
        switch(cardpos){
            case 0:
                this.firstBtn.setEnabled(false);
                this.lastBtn.setEnabled(false);
                this.previousBtn.setEnabled(false);
                this.nextBtn.setEnabled(true);
                break;
            case 1:
                this.firstBtn.setEnabled(true);
                this.lastBtn.setEnabled(false);
                this.previousBtn.setEnabled(true);
                this.nextBtn.setEnabled(true);
                break;
            case 2:
                this.firstBtn.setEnabled(true);
                this.lastBtn.setEnabled(false);
                this.previousBtn.setEnabled(true);
                this.nextBtn.setEnabled(true);
                break;
            case 3:
                this.firstBtn.setEnabled(true);
                this.lastBtn.setEnabled(true);
                this.previousBtn.setEnabled(true);
                this.nextBtn.setEnabled(false);
                break;
            default:
        }
    }

    /**
     * tomcatPage処理
     */
    public void tomcatInstallPageProc(){
        this.tip.setData();
    }

    /**
     * superUserPage処理
     */
    public void superUserPageProc(){
        this.sup.setData();
    }


    private void exitForm(WindowEvent evt) {
        System.exit (0);
    }

    public static void main(String args[]) {
        new NippoInstallerSwingGUI().show();
    }
}
