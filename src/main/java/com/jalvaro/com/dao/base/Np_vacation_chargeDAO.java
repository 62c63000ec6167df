package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;

/**
 * <p>DAO of the np_vacation_charge table
 */
public interface Np_vacation_chargeDAO {
	/**
	 *Search vacations remaining days and update dates of the person concerned.
	 * @param nvc Np_vacation_chargeVO
	 * @return List
	 * @throws DAOException
	 */
	public List find(Np_vacation_chargeVO nvc) throws DAOException;

	/**
	 * Insert for np_vacation_charge(DB table)
	 * @param nvc Np_vacation_chargeVO
	 * @throws DAOException
	 */
	public void insert(Np_vacation_chargeVO nvc) throws DAOException;

	/**
	 * Deleted for np_vacation_charge(DB table)
	 * @param nvc Np_vacation_chargeVO
	 * @throws DAOException
	 */
	public void delete(Np_vacation_chargeVO nvc) throws DAOException;

}
