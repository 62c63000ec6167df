/*
 * Loads one notice into the edit form. dbEdit removes the slashes from entry_date and stores it
 * with entry_time in the VO as the search key. dbAccess replaces that VO with the record found by
 * the DAO. outputEdit copies its date, time, title and memo to the output under the names
 * NewsUpdate reads back.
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

/**
 * 管理者用ニュース編集の編集するためのアクションファイルです。
 */
public class NewsUpdateStart extends BusinessApAbstract {
	
	/**
	 * Holds the search key after dbEdit and the found record after dbAccess, so the steps must run
	 * in that order.
	 */
	private Np_informationVO np_informationVO = new Np_informationVO();
	
	protected void dbEdit()
			throws XwareApException,XwareSystemException,XwareWarningException{
		
        /*
         * 検索対象を決定するための変数にsetを行います。
         * 日付から区切り文字を取り除き、登録日と登録時刻をそれぞれセットします。
         */
		StringBuffer SB = new StringBuffer(inputValue.getString("entry_date"));
		SB.deleteCharAt(7);
		// Removing index 7 before index 4 keeps the second slash in place while the first is
		// deleted.
		SB.deleteCharAt(4);
		inputValue.setItem("entry_date",SB.toString());
		np_informationVO.setNim_entry_date(inputValue.getInt("entry_date"));
		np_informationVO.setNim_entry_time(inputValue.getInt("entry_time"));
		
	}
	
    protected void dbAccess()
			throws XwareApException,XwareSystemException,XwareWarningException{
		
        /*
         * findメソッドを使用してデータの検索を行いgetしていきます。
         */
    	DAOFactory daoFactory = DAOFactory.getDAOFactory();
    	Np_informationDAO np_informationDAO = daoFactory.getNp_informationDAO();
        try {
            // The found record replaces the key VO, and outputEdit reads from whatever is returned
            // here.
            np_informationVO = np_informationDAO.findNp_information(np_informationVO);
        } catch (DAOException ex) {

            /* エラー情報にメッセージIDをセットする */
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());

            /* システム例外をスローする */
            throw new XwareSystemException(xwareComErr);
        }
    	
    }
    
    protected void outputEdit(){
    	
    	/*
    	 * テンプレートに渡すフォームバリューにsetしていきます。
    	 */
    	outputValue.setItem("entrydate",np_informationVO.getNim_entry_date());
    	outputValue.setItem("entrytime",np_informationVO.getNim_entry_time());
    	outputValue.setItem("title",np_informationVO.getNim_title());
    	outputValue.setItem("memo",np_informationVO.getNim_memo());
    }
}
