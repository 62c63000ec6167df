/*
 * Serves as the facade for business records. Most methods wrap a BusinessValue, or a bare
 * Np_businessVO, as a DAO value object, get the business DAO from DAOFactory, and turn any
 * DAOException into a NippoException. Read methods wrap DAO rows in BusinessValueAdapter and then
 * fill in display names through BranchManager and MemberManager. The deletion check, the member
 * history list and the active business list instead combine other managers: the member-business
 * relations, reports and lock reports. No state is kept between calls, since every method creates
 * its own DAO and managers.
 */
package com.jalvaro.ap.nippo.core.business;

import com.jalvaro.ap.nippo.core.branch.BranchManager;
import com.jalvaro.ap.nippo.core.branch.BranchValue;
import com.jalvaro.ap.nippo.core.common.NippoErr;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.lock_report.LockReportManager;
import com.jalvaro.ap.nippo.core.lock_report.LockReportValue;
import com.jalvaro.ap.nippo.core.member.MemberManager;
import com.jalvaro.ap.nippo.core.member.MemberValue;
import com.jalvaro.ap.nippo.core.rel_mem_bus.RelationMemBusManager;
import com.jalvaro.ap.nippo.core.report.ReportManager;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_businessDAO;
import com.jalvaro.com.dao.base.Np_businessVO;
import com.jalvaro.com.dao.util.DAOException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 *	業務情報を処理するFacadeクラス
 *
 */

public class BusinessManager {
		
	/**
	 *	キー項目のみの情報を指定して情報が存在するかどうか判定する。
	 *
	 *	@param			BusinessValue businessValue(参照)		キー項目のみ指定
	 *	@return			boolean										true:存在する false:存在しない
	 */
	public boolean isExistKey(BusinessValue businessValue) throws NippoException {
		// The adapter copies every field of the value into the query object, not only the key
		// fields, with the company ID fixed at "0001".
		Np_businessVO businessVO = new Np_businessVOAdapter(businessValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_businessDAO businessDAO = daoFactory.getNp_businessDAO();
		boolean resultValue;
		try {
			resultValue = businessDAO.isExist(businessVO);
		} catch(DAOException ex) {
			// The DAO failure's message becomes the message ID of the wrapped error, and every DAO
			// call in this class is translated the same way, so callers only ever see
			// NippoException.
			NippoErr err = new NippoErr();
			err.setMessageID(ex.getMessage());
			throw new NippoException(err);
		}
		return resultValue;
	}

	/**
	 *	拠点IDを指定して業務情報が存在するかどうか判定する。
	 *
	 *	@param			String branchID		拠点ID
	 *	@return			boolean					true:存在する false:存在しない
	 */
	public boolean isExistBranch(String branchID) throws NippoException {
		// A bare value object carrying only the branch ID is passed, and its other fields keep
		// whatever defaults Np_businessVO gives them.
		Np_businessVO businessVO = new Np_businessVO();
		businessVO.setNbs_branch_id(branchID);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_businessDAO businessDAO = daoFactory.getNp_businessDAO();
		boolean resultValue;
		try {
			resultValue = businessDAO.isExistBranch(businessVO);
		} catch(DAOException ex) {
			NippoErr err = new NippoErr();
			err.setMessageID(ex.getMessage());
			throw new NippoException(err);
		}
		return resultValue;
	}

	/** 業務を取得する。メンバーも一緒に取得する */
	public BusinessValue find(BusinessValue businessValue) throws NippoException {
		// The single-record lookup with name resolution runs first, then its empty member list is
		// replaced by the one built from the member-business relations.
		BusinessValue returnValue = find_NoMembers(businessValue);
		MemberListCreater listCreater = new MemberListCreater(returnValue);
		returnValue.setMemberList(listCreater.getMemberList());
		return returnValue;
	}

	/** 業務を主キーで１件取得する。所属しているメンバーは取得しない */
	public BusinessValue find_NoMembers(BusinessValue businessValue) throws NippoException {
		Np_businessVO businessVO = new Np_businessVOAdapter(businessValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_businessDAO businessDAO = daoFactory.getNp_businessDAO();
		Np_businessVO resultVO;
		try {
			resultVO = businessDAO.findNp_business(businessVO);
		} catch(DAOException ex) {
			NippoErr err = new NippoErr();
			err.setMessageID(ex.getMessage());
			throw new NippoException(err);
		}
		// The adapter leaves the branch and leader names empty, so the lookups below are what fill
		// them; skipping them leaves both as empty strings.
		BusinessValue returnValue = new BusinessValueAdapter(resultVO);
		
		//拠点の名前も検索する
		BranchManager branchManager = new BranchManager();
		BranchValue branchValue = branchManager.find(returnValue.getParentBranchID());
		returnValue.setParentBranchName(branchValue.getBranchName());
		//リーダーの名前も検索する
		if (!(returnValue.getLeaderID().equals(""))) {
			MemberManager memberManager = new MemberManager();
			MemberValue memberValue = memberManager.find(returnValue.getLeaderID());
			returnValue.setLeaderName(memberValue.getName());
		}
		return returnValue;
	}

	/**
	 * Returns every business with its branch name resolved, at the cost of one BranchManager.find
	 * call per row; leader names are not looked up here and stay empty, as do the member lists.
	 */
	public List findAll() throws NippoException {
		Np_businessVO businessVO = new Np_businessVO();
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_businessDAO businessDAO = daoFactory.getNp_businessDAO();
		List resultValue;
		try {
			resultValue = businessDAO.findAllNp_business(businessVO);
		} catch(DAOException ex) {
			NippoErr err = new NippoErr();
			err.setMessageID(ex.getMessage());
			throw new NippoException(err);
		}
		BranchManager branchManager = new BranchManager();
		
		Iterator iter = resultValue.iterator();
		List returnValue = new ArrayList();
		while(iter.hasNext()) {
			businessVO = (Np_businessVO)iter.next();
			BusinessValue businessValue = new BusinessValueAdapter(businessVO);
			BranchValue branchValue = branchManager.find(businessValue.getParentBranchID());
			
			businessValue.setParentBranchName(branchValue.getBranchName());
			returnValue.add(businessValue);
		}
		
		return returnValue;
	}

	/**
	 * Because the write goes through the adapter, the row gets company ID "0001" and an empty
	 * service area whatever the value holds.
	 */
	public void insert(BusinessValue businessValue) throws NippoException {
		Np_businessVO businessVO = new Np_businessVOAdapter(businessValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_businessDAO businessDAO = daoFactory.getNp_businessDAO();
		try {
			businessDAO.insertNp_business(businessVO);
		} catch(DAOException ex) {
			NippoErr err = new NippoErr();
			err.setMessageID(ex.getMessage());
			throw new NippoException(err);
		}
	}

	public void update(BusinessValue businessValue) throws NippoException {
		Np_businessVO businessVO = new Np_businessVOAdapter(businessValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_businessDAO businessDAO = daoFactory.getNp_businessDAO();
		try {
			businessDAO.updateNp_business(businessVO);
		} catch(DAOException ex) {
			NippoErr err = new NippoErr();
			err.setMessageID(ex.getMessage());
			throw new NippoException(err);
		}
	}

	/**
	 * Nothing here calls canDelete, so callers that need the membership and report checks must run
	 * it first.
	 */
	public void delete(BusinessValue businessValue) throws NippoException {
		Np_businessVO businessVO = new Np_businessVOAdapter(businessValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_businessDAO businessDAO = daoFactory.getNp_businessDAO();
		try {
			businessDAO.deleteNp_business(businessVO);
		} catch(DAOException ex) {
			NippoErr err = new NippoErr();
			err.setMessageID(ex.getMessage());
			throw new NippoException(err);
		}
	}
	
	/**
	 *	業務が削除可能か判定する。
	 *	①所属している人間がいないか？
	 *	②一人でも日報を記載しているか？
	 *	上記①、②を調べ、一つでも該当があれば削除不可と判定する。
	 *
	 *	@param			BusinessValue businessValue(参照)
	 *	@return			true	削除可能
	 *	@return			false	削除不可能。
	 *	@exception	DAOであがってきたエラーが存在すれば例外が投げられる。
	 */
	public boolean canDelete(BusinessValue businessValue) throws NippoException {
		//①所属している人間調査
		RelationMemBusManager relManager = new RelationMemBusManager();
		// The report check runs only when no member relation exists, and either hit returns false;
		// for example, a business with no members but one report entry still fails the second
		// check.
		if (relManager.isExistBusiness(businessValue)) {
			return false;	
		} else {
			//②また日報上で誰も記載がされていないかどうか調査する
			ReportManager repManager = new ReportManager();
			if (repManager.isExistBusiness(businessValue)) {
				return false;
			} else {
				return true;	
			}
		
		}
	}
	
	/**
	 *	引数に与えられた業務ーメンバーのリスト作成。
	 *
	 *	@param	String branchID		拠点ID
	 *	@param	String businessID		業務ID
	 *	@param	FormattedCalendar startDate		リスト生成開始日
	 *	@return	List	メンバーValue <MemberValue>
	 */
	public List getMemberListPast(String branchID, String businessID, FormattedCalendar startDate) throws NippoException {
		
		//引数の業務に所属するすべての人間をセットとして開始日より取得する
		ReportManager repManager = new ReportManager();
		// The set holds member ID strings, so each member appears once, and iteration follows the
		// TreeSet's sort order.
		TreeSet memberSet = repManager.findMembersInBusiness(branchID, businessID, startDate);
				
		//セット（メンバーIDが入っている）から、それらの人間にかんするリスト（名前のリスト）を作成する
		MemberManager memManager = new MemberManager();
		List returnValue = new ArrayList();
		Iterator iter = memberSet.iterator();
		while(iter.hasNext()) {
			String memberID = (String)iter.next();
			// Each ID costs one MemberManager.find call, and an empty set gives an empty list.
			returnValue.add(memManager.find(memberID));
		}
		return returnValue;
	}
	
	/**
	 * 引数の社員が所属する、ロックされていない業務リストを返す
	 * @param memberID 社員ID
	 * @param targetMonth ロック対象判定年月
	 * @return
	 * @throws NippoException
	 */
	public List getActiveBusinessList(String memberID, String targetMonth) throws NippoException {
		//社員の所属する業務リストを取得（ロックされている業務も含まれる）
		MemberManager memberManager = new MemberManager();
		// The belonging list is filtered in place through its iterator and then returned, so the
		// caller receives this same list object minus the locked entries.
		List belongBusinessList = memberManager.getBelongBusiness(memberID);
		
		//ロックされている業務リストを取得
		LockReportManager lockReportManager = new LockReportManager();
		List lockedBusinessList = lockReportManager.getLockedBusinessList(targetMonth);
		
		//ロックされている業務リストに含まれる業務を抜いて業務リストを返す
		for(Iterator belongIter = belongBusinessList.iterator(); belongIter.hasNext();) {
			BusinessValue busValue = (BusinessValue)belongIter.next();
			for(Iterator lockIter = lockedBusinessList.iterator(); lockIter.hasNext();) {
				LockReportValue lockValue = (LockReportValue)lockIter.next();
				//業務IDと拠点IDが一致した場合は削除
				if (busValue.getParentBranchID().equals(lockValue.getBranchID())
				&& busValue.getBusinessID().equals(lockValue.getBusinessID()))
					belongIter.remove();
			}
		}
		return belongBusinessList;
	}
}
