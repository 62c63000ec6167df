/*
 * Deletes one notice chosen by its registration date and time. dbEdit turns the entry_date input
 * from yyyy/mm/dd into yyyymmdd. dbAccess then reads entry_date and entry_time as integers into a
 * VO and passes it to the DAO delete.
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
 * 特定のお知らせ情報を削除するためのアクションファイルです。
 */
public class NewsDelete extends BusinessApAbstract {
    
	protected void dbEdit()
			throws XwareApException,XwareSystemException,XwareWarningException{
		
		dateEdit();
		
	}
	
	protected void dbAccess()
			throws XwareApException,XwareSystemException,XwareWarningException{
		
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_informationVO np_informationVO = new Np_informationVO();
		// getInt on entry_date depends on dateEdit having already removed the slashes.
		np_informationVO.setNim_entry_date(inputValue.getInt("entry_date"));
		np_informationVO.setNim_entry_time(inputValue.getInt("entry_time"));
		Np_informationDAO np_informationDAO = daoFactory.getNp_informationDAO();
		
		try {
			np_informationDAO.deleteNp_information(np_informationVO);
		} catch (DAOException ex) {
			
            /* エラー情報にメッセージIDをセットする */
            XwareComErr xwareComErr = new XwareComErr();
            xwareComErr.setMessageID(ex.getMessage());

            /* システム例外をスローする */
            throw new XwareSystemException(xwareComErr);
		}
	}
	
	// yyyy/mm/dd形式の日付から区切り文字を取り除く
	private void dateEdit(){
		
		StringBuffer SB = new StringBuffer(inputValue.getString("entry_date"));
		// Index 7 is removed before index 4, so deleting the first slash cannot shift the second
		// one out of position.
		SB.deleteCharAt(7);
		SB.deleteCharAt(4);
		inputValue.setItem("entry_date",SB.toString());
	}
}
