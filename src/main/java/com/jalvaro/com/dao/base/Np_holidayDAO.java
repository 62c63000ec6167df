/*
 * Declares single-record find, update, insert and delete for Np_holidayVO. Nothing here lists
 * records, and failures surface as DAOException.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

public interface Np_holidayDAO {

    public Np_holidayVO findNp_holiday(Np_holidayVO inDto) throws DAOException;

    public void updateNp_holiday(Np_holidayVO inDto) throws DAOException;

    public void insertNp_holiday(Np_holidayVO inDto) throws DAOException;

    public void deleteNp_holiday(Np_holidayVO inDto) throws DAOException;
}
