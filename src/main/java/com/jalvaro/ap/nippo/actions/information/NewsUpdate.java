/*
 * Saves edits to an existing notice. It inherits inputCheck from AddNews, so title and memo stay
 * required. dbEdit identifies the record by the registration date and time from the entrydate and
 * entrytime inputs instead of stamping the clock. dbAccess updates rather than inserts, and the
 * success message becomes N000002.
 */
package com.jalvaro.ap.nippo.actions.information;

import com.jalvaro.com.apinterface.XwareApException;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareSystemException;
import com.jalvaro.com.apinterface.XwareWarningException;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_informationDAO;
import com.jalvaro.com.dao.util.DAOException;

/**
 * ニュース更新の際に利用するクラスです。
 * データベースへ記述内容を保存します。
 */
public class NewsUpdate extends AddNews {

	protected void dbEdit()
			throws XwareApException,XwareSystemException,XwareWarningException{
		
        // The key comes from input as integers, so entrydate must arrive without separators,
        // unlike NewsDelete's entry_date.
        np_informationVO.setNim_entry_date(inputValue.getInt("entrydate"));
        np_informationVO.setNim_entry_time(inputValue.getInt("entrytime"));
		
        np_informationVO.setNim_title(inputValue.getString("title"));
        np_informationVO.setNim_memo(inputValue.getString("memo"));
		
	}
	
    protected void dbAccess()
			throws XwareApException,XwareSystemException,XwareWarningException{
		
        /*
         * データテーブルへの更新処理を行います。
         */
    	DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_informationDAO np_informationDAO = daoFactory.getNp_informationDAO();

        try {
            np_informationDAO.updateNp_information(np_informationVO);
            
        } catch (DAOException ex) {

            /* エラー情報にメッセージIDをセットする */
            XwareComErr xwareComErr = new XwareComErr();
            // Maps the DAO failure to a system error in the same way as AddNews.
            xwareComErr.setMessageID(ex.getMessage());

            /* システム例外をスローする */
            throw new XwareSystemException(xwareComErr);
        }
    	
    }
	
    /**
     * メッセージIDのセットを行います。
     */
    protected void settingMessage() throws XwareApException, XwareSystemException,XwareWarningException {
        messageID = "N000002";
    }
	
}
