/*
 * Registers a new notice through the BusinessApAbstract hooks. inputCheck requires the title and
 * memo inputs, and dbEdit fills the shared np_informationVO with those values and the current date
 * and time. dbAccess inserts the VO, and settingMessage sets message ID N000001. The VO field is
 * protected, so NewsUpdate can reuse inputCheck while replacing the other steps.
 */
package com.jalvaro.ap.nippo.actions.information;

import com.jalvaro.com.apinterface.BusinessApAbstract;
import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_informationDAO;
import com.jalvaro.com.dao.base.Np_informationVO;
import com.jalvaro.com.dao.util.DAOException;
import com.jalvaro.com.util.NowDateTime;

/**
 * お知らせ登録でのアクションファイルです。 追加された項目についてデータベースへの登録を行います。
 */
public class AddNews extends BusinessApAbstract {

    //入力名称
	protected static final String TITLE = "title";
	protected static final String MEMO = "memo";
	
    /**
     * Filled by dbEdit and read by dbAccess, so dbEdit must run before dbAccess.
     */
    protected Np_informationVO np_informationVO = new Np_informationVO();
    
    protected void inputCheck()
    		throws XwareApException,XwareSystemException,XwareWarningException{
    	
    	// 必須チェック
    	nessesaryCheck(TITLE,"「タイトル」");
    	nessesaryCheck(MEMO,"「内容」");
    	
    }
    
    // 必須チェックです
    private void nessesaryCheck(String itemID,String itemName) throws XwareWarningException {

    	// A missing item raises a warning with message ID E000901 and the given display label.
    	// Checking stops at the first missing item, title before memo.
    	if(!inputValue.canGet(itemID)){
    		
    		XwareComErr xwareComErr = new XwareComErr();
    		xwareComErr.setItemNameList(itemName);
    		xwareComErr.setMessageID("E000901");
    		throw new XwareWarningException(xwareComErr);
    		
    	}
    }

    protected void dbEdit()
    		throws XwareApException,XwareSystemException,XwareWarningException{
    	
        /*
         * システム日時を取得し、登録日と登録時刻にセットします。
         */
        NowDateTime NDT = new NowDateTime();
        
        // The registration date and time come from the clock, not from input. NewsDelete and
        // NewsUpdateStart later pick a notice by this date and time pair.
        np_informationVO.setNim_entry_date(NDT.getInt_yyyymmdd());
        np_informationVO.setNim_entry_time(NDT.getInt_hhmmss());
        
        np_informationVO.setNim_title(inputValue.getString(TITLE));
        np_informationVO.setNim_memo(inputValue.getString(MEMO));
    	
    }
    
    protected void dbAccess()
    		throws XwareApException,XwareSystemException,XwareWarningException{
    	
        /**
         * データテーブルへの新規登録を行います。
         */
    	DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_informationDAO np_informationDAO = daoFactory.getNp_informationDAO();

        try {
            np_informationDAO.insertNp_information(np_informationVO);
            
        } catch (DAOException ex) {

            /* エラー情報にメッセージIDをセットする */
            XwareComErr xwareComErr = new XwareComErr();
            // The DAO exception's message is reused as the message ID of the system error.
            xwareComErr.setMessageID(ex.getMessage());

            /* システム例外をスローする */
            throw new XwareSystemException(xwareComErr);
        }
    	
    }
    
    /**
     * メッセージIDのセットを行います。
     */
    protected void settingMessage() throws XwareApException, XwareSystemException,XwareWarningException {
        messageID = "N000001";
    }
    
}
