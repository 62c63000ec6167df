/*
 * Business service for report locks. Each method builds an Np_lock_reportVO, either through
 * Np_lock_reportVOAdapter or by setting fields directly, and gets an Np_lock_reportDAO from
 * DAOFactory. It then runs one DAO call. A DAOException is turned into a NippoException whose
 * NippoErr message ID is the DAO exception's message. Query results come back to callers as
 * LockReportValue objects through LockReportValueAdapter.
 */
package com.jalvaro.ap.nippo.core.lock_report;

import com.jalvaro.ap.nippo.core.common.NippoErr;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_lock_reportDAO;
import com.jalvaro.com.dao.base.Np_lock_reportVO;
import com.jalvaro.com.dao.util.DAOException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LockReportManager {
	public void insert(LockReportValue lockReportValue) throws NippoException{
		Np_lock_reportVO lockVO = new Np_lock_reportVOAdapter(lockReportValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_lock_reportDAO lockDAO = daoFactory.getNp_lock_reportDAO();
		try {
			lockDAO.insertNp_lock_report(lockVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}
	public void delete(LockReportValue lockReportValue) throws NippoException{
		Np_lock_reportVO lockVO = new Np_lock_reportVOAdapter(lockReportValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_lock_reportDAO lockDAO = daoFactory.getNp_lock_reportDAO();
		try {
			lockDAO.deleteNp_lock_report(lockVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}
	/**
	 * Only the target years are set on the query object, so findYears receives no company, branch
	 * or business filter from this method. Each element it returns is cast to Np_lock_reportVO and
	 * wrapped, keeping the DAO's order.
	 */
	public List getLockedBusinessList(String targetYears) throws NippoException{
		List businessList;
		Np_lock_reportVO lockVO = new Np_lock_reportVO();
		lockVO.setNlr_target_years(targetYears);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_lock_reportDAO lockDAO = daoFactory.getNp_lock_reportDAO();
		try{
			businessList = lockDAO.findYears(lockVO);
		} catch (DAOException ex){
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
		List returnValue = new ArrayList();
		Iterator iter = businessList.iterator();
		while(iter.hasNext()){
			Np_lock_reportVO value = (Np_lock_reportVO)iter.next();
			returnValue.add(new LockReportValueAdapter(value));
		}
		return returnValue;
	}
	public boolean isLocked(String branchID,String businessID,String targetYears) throws NippoException{
		Np_lock_reportVO lockVO = new Np_lock_reportVO();
		// The company ID is fixed to the literal "0001" here, unlike insert and delete, which take
		// it from the value passed in.
		lockVO.setNlr_company_id("0001");
		lockVO.setNlr_branch_id(branchID);
		lockVO.setNlr_business_id(businessID);
		lockVO.setNlr_target_years(targetYears);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_lock_reportDAO lockDAO = daoFactory.getNp_lock_reportDAO();
		boolean result;
		try {
			result = lockDAO.isExist(lockVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
		return result;
	}

}
