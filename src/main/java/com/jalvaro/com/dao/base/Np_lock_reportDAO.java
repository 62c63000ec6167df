/*
 * Declares find, insert, delete and an existence check on Np_lock_reportVO, with no update method.
 * All failures surface as DAOException.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;

public interface Np_lock_reportDAO {

    public Np_lock_reportVO findNp_lock_report(Np_lock_reportVO inDto) throws DAOException;

    public void insertNp_lock_report(Np_lock_reportVO inDto) throws DAOException;

    public void deleteNp_lock_report(Np_lock_reportVO inDto) throws DAOException;

    /**
     * Returns a raw List, so the element type is not declared here.
     */
    public List findYears(Np_lock_reportVO inDto) throws DAOException;

    public boolean isExist(Np_lock_reportVO inDto) throws DAOException;
}
