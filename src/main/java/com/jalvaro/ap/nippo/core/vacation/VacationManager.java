/*
 * Connects the vacation value objects to the DAO layer for paid-leave records and grant history.
 * Each method builds a query or row object with the company ID "0001", gets the matching DAO from
 * DAOFactory and makes one DAO call. Any DAOException becomes a NippoException that carries the
 * exception message as its message ID. Lists from the DAO are copied in order into new ArrayLists
 * of VacationValueAdapter or VacationChargeValueAdapter objects, so callers only see the value
 * classes. The class has no fields, so a new instance per use, as in VacationDaysCounter, acts the
 * same as a shared one.
 */
package com.jalvaro.ap.nippo.core.vacation;

import com.jalvaro.ap.nippo.core.common.NippoErr;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_vacationDAO;
import com.jalvaro.com.dao.base.Np_vacationVO;
import com.jalvaro.com.dao.base.Np_vacation_chargeDAO;
import com.jalvaro.com.dao.base.Np_vacation_chargeVO;
import com.jalvaro.com.dao.util.DAOException;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *	VacationManagerクラス。 
 */

public class VacationManager {

	/**
	 * 有給付与履歴リストを取得する
	 * @param memberID				メンバーID
	 * @return	VacationChargeValueの入ったリスト
	 * @throws NippoException
	 */
	public List getChargeList(String memberID) throws NippoException {
		// 引数のmemberIDを持ったVOを生成する
		Np_vacation_chargeVO chargeVO = new Np_vacation_chargeVO();
		// Only company and member are set on the object passed to find; no date or day count is
		// filled in.
		chargeVO.setNvc_company_id("0001");
		chargeVO.setNvc_member_id(memberID);
		
		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacation_chargeDAO chargeDAO = daoFactory.getNp_vacation_chargeDAO();

		// DAOを呼び出す（例外処理を含む）
		List result = null;
		try {
			// VacationDaysCounter takes the first grant year from the last element of this list
			// and scans it backward, so the order returned by find is kept unchanged through the
			// copy below.
			result = chargeDAO.find(chargeVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			// Only the message text is kept, as the message ID; the DAOException itself is not
			// passed into the NippoException.
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}

		// DAO層から取得したVOへ変換、Value Objectとして再度格納する
		Iterator iter = result.iterator();
		// An empty DAO result gives an empty list, and VacationDaysCounter then falls back to the
		// member's leave base date for its first year.
		List returnValue = new ArrayList();
		while (iter.hasNext()) {
			Np_vacation_chargeVO VO = (Np_vacation_chargeVO) iter.next();
			VacationChargeValue value = new VacationChargeValueAdapter(VO);
			returnValue.add(value);
		}
		return returnValue;
	}

	/**
	 * 有給付与履歴を削除する
	 * @param memberID				メンバーID
	 * @throws NippoException
	 */
	public void deleteCharge(String memberID) throws NippoException {
		// 引数のmemberIDを持ったVOを生成する
		Np_vacation_chargeVO chargeVO = new Np_vacation_chargeVO();
		chargeVO.setNvc_company_id("0001");
		// The delete request carries only company and member, with no update date or day count.
		chargeVO.setNvc_member_id(memberID);	

		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacation_chargeDAO chargeDAO = daoFactory.getNp_vacation_chargeDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			chargeDAO.delete(chargeVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}

	/**
	 * 有給付与を追加する
	 * @param chargeValue	VacationChargeValue
	 * @throws NippoException
	 */
	public void insertCharge(VacationChargeValue chargeValue)
			throws NippoException {
		// アダプタからVOを生成する
		Np_vacation_chargeVO chargeVO = new Np_vacation_chargeVOAdapter(chargeValue);
		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacation_chargeDAO chargeDAO = daoFactory.getNp_vacation_chargeDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			// By this point the adapter has set the company ID to "0001" and copied member, update
			// date and granted days from chargeValue.
			chargeDAO.insert(chargeVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}

	/**
	 * 有給取得回数を導く
	 * @param memberID				メンバーID
	 * @param startDate				開始日付
	 * @param endDate				終了日付
	 * @return int 有給取得回数
	 * @throws NippoException
	 */
	public int getVacationCount(String memberID,
			FormattedCalendar startDate, FormattedCalendar endDate)
			throws NippoException {
		int returnValue = 0;
		// 引数のmemberID、startDate、endDateを持ったVOを生成する
		Np_vacationVO vacationVO = new Np_vacationVO();
		vacationVO.setNva_company_id("0001");
		vacationVO.setNva_member_id(memberID);
		// The low and high bounds are the calendars' millisecond values as java.sql.Date.
		// VacationDaysCounter passes a yearly window here, such as 20150401 to 20160331.
		vacationVO.setNva_target_date_l(new Date(startDate.getTimeInMillis()));
		vacationVO.setNva_target_date_h(new Date(endDate.getTimeInMillis()));

		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			// The DAO's count is narrowed to int by this cast.
			returnValue = (int)vacationDAO.countRangeInMember(vacationVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}

		return returnValue;
	}

	/**
	 * 有給リストを取得する。
	 * @param memberID			メンバーID
	 * @param startDate			開始日
	 * @param endDate			終了日
	 * @return List 有給情報が入ったリスト
	 * @throws NippoException
	 */
	public List getVacationList(String memberID,
				FormattedCalendar startDate, FormattedCalendar endDate)
			throws NippoException {
		// 引数のmemberIDを持ったVOを生成する
		Np_vacationVO vacationVO = new Np_vacationVO();
		vacationVO.setNva_company_id("0001");
		vacationVO.setNva_member_id(memberID);
		vacationVO.setNva_target_date_l(new Date(startDate.getTimeInMillis()));
		// The same bounds are built as in getVacationCount, so the list and the count for one
		// window are requested with matching query objects.
		vacationVO.setNva_target_date_h(new Date(endDate.getTimeInMillis()));
		
		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		List result = null;
		try {
			result = vacationDAO.findRangeInMember(vacationVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}

		// DAO層から取得したVOへ変換、Value Objectとして再度格納する
		Iterator iter = result.iterator();
		List returnValue = new ArrayList();
		while (iter.hasNext()) {
			Np_vacationVO VO = (Np_vacationVO) iter.next();
			// Each row is wrapped in a VacationValueAdapter, so callers receive VacationValue
			// objects.
			VacationValue value = new VacationValueAdapter(VO);
			returnValue.add(value);
		}

		return returnValue;
	}

	/**
	 * 有給情報を追加する。
	 * @param	vacationValue 有給の情報
	 * @throws NippoException
	 */
	public void insertVacation(VacationValue vacationValue) throws NippoException {
		// アダプタよりVOに変換する
		Np_vacationVO vacationVO = new Np_vacationVOAdapter(vacationValue);
		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		// Np_vacationVOAdapter converts both the target and approved dates through
		// getTimeInMillis. So the value passed to insert, update, delete, find, existence check or
		// approval needs both dates set.
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			vacationDAO.insert(vacationVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}

	/**
	 * 有給情報を更新する。
	 * @param vacationValue 有給の情報
	 * @throws NippoException
	 */
	public void updateVacation(VacationValue vacationValue) throws NippoException {
		// アダプタよりVOに変換する
		Np_vacationVO vacationVO = new Np_vacationVOAdapter(vacationValue);
		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			// Update sends the full row built by the adapter, the same shape of row that insert
			// sends.
			vacationDAO.update(vacationVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}

	/**
	 * 有給情報を削除する。
	 * @param vacationValue 有給の情報
	 * @throws NippoException
	 */
	public void deleteVacation(VacationValue vacationValue) throws NippoException {
		// アダプタよりVOに変換する
		Np_vacationVO vacationVO = new Np_vacationVOAdapter(vacationValue);
		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			vacationDAO.delete(vacationVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}

	/**
	 * 有給情報を検索する
	 * @param vacationValue	有給の情報
	 * @return VacationValue 有給の情報
	 * @throws NippoException
	 */
	public VacationValue findVacation(VacationValue vacationValue) throws NippoException {
		Np_vacationVO vacationVO = new Np_vacationVOAdapter(vacationValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			// The row the DAO finds replaces the request object. It is wrapped in a new
			// VacationValueAdapter, and the argument is left unchanged.
			vacationVO = vacationDAO.find(vacationVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
		return new VacationValueAdapter(vacationVO);
	}

	/**
	 * 未承認の有給リストを取得する。
	 * @return List Vacationが入ったリスト
	 * @throws NippoException
	 */
	public List getNoApprovedVacationList() throws NippoException {
		// DAOの呼び出し部分
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		List result = null;
		try {
			// No member or company is passed to findDisapproved, unlike every other query in this
			// class.
			result = vacationDAO.findDisapproved();
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}

		// DAO層から取得したVOへ変換、Value Objectとして再度格納する
		Iterator iter = result.iterator();
		List returnValue = new ArrayList();
		while (iter.hasNext()) {
			Np_vacationVO VO = (Np_vacationVO) iter.next();
			VacationValue value = new VacationValueAdapter(VO);
			returnValue.add(value);
		}
		return returnValue;
	}

	/**
	 * 有給情報があるかどうか調べる
	 * @param	vacationValue	有給の情報
	 * @return boolean 有給情報がある→true　ない→false
	 * @throws NippoException
	 */
	public boolean isExistVacation(VacationValue vacationValue) throws NippoException {
		// vacationValueからVOを生成する
		Np_vacationVO vacationVO = new Np_vacationVOAdapter(vacationValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			// The DAO's boolean is returned straight from inside the try; a DAOException is still
			// converted below.
			return vacationDAO.isExist(vacationVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}
	/**
	 * 有給情報を承認する。
	 * @param	vacationValue	有給の情報
	 * @throws NippoException
	 */
	public void approve(VacationValue vacationValue) throws NippoException {
		Np_vacationVO vacationVO = new Np_vacationVOAdapter(vacationValue);
		DAOFactory daoFactory = DAOFactory.getDAOFactory();
		Np_vacationDAO vacationDAO = daoFactory.getNp_vacationDAO();

		// DAOを呼び出す（例外処理を含む）
		try {
			// Approval passes the whole row built by the adapter, including the approved date
			// copied from the value.
			vacationDAO.approve(vacationVO);
		} catch (DAOException ex) {
			NippoErr nippoErr = new NippoErr();
			nippoErr.setMessageID(ex.getMessage());
			throw new NippoException(nippoErr);
		}
	}
}
