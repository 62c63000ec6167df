package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;

/**
 * <p>DAO of the np_vacation table
 */
public interface Np_vacationDAO {
	/**
	 *Search the information of the kinds of vacations of the person concerned.
	 * @param nv Np_vacationVO
	 * @return Np_vacationVO
	 * @throws DAOException
	 */
	public Np_vacationVO find(Np_vacationVO nv) throws DAOException;

	/**
	 * Exist vacations?
	 * @param nv Np_vacationVO
	 * @return boolean
	 * @throws DAOException
	 */
	public boolean isExist(Np_vacationVO nv) throws DAOException;

	/**
	 * Vacations not yet approved
	 * @return List
	 * @throws DAOException
	 */
	public List findDisapproved() throws DAOException;

	/**
	 * Retrieves the registered vacations
	 * @param nv Np_vacationVO
	 * @return List
	 * @throws DAOException
	 */
	public List findRangeInMember(Np_vacationVO nv) throws DAOException;

	/**
	 * Count the registered vacations
	 * @param nv Np_vacationVO
	 * @return long
	 * @throws DAOException
	 */
	public long countRangeInMember(Np_vacationVO nv) throws DAOException;

	/**
	 * Insert for np_vacation(DB table)
	 * @param nv Np_vacationVO
	 * @throws DAOException
	 */
	public void insert(Np_vacationVO nv) throws DAOException;

	/**
	 * Deleted for np_vacation(DB table)
	 * @param nv Np_vacationVO
	 * @throws DAOException
	 */
	public void delete(Np_vacationVO nv) throws DAOException;

	/**
	 * Updated for np_vacation(DB table)
	 * @param nv Np_vacationVO
	 * @throws DAOException
	 */
	public void update(Np_vacationVO nv) throws DAOException;

	/**
	 * Vacation is approved
	 * @param nv Np_vacationVO
	 * @throws DAOException
	 */
	public void approve(Np_vacationVO nv) throws DAOException;

	/**
	 * Has vacations been approved?
	 * @param nv Np_vacationVO
	 * @return boolean
	 * @throws DAOException
	 */
	public boolean isAllApproved(Np_vacationVO nv) throws DAOException;

}
