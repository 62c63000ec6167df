/*
 * Declares single-record find, update, insert and delete for Np_companyVO, with no list or
 * existence methods. Each reports failure as DAOException.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

public interface Np_companyDAO {

    public Np_companyVO findNp_company(Np_companyVO inDto) throws DAOException;

    public void updateNp_company(Np_companyVO inDto) throws DAOException;

    public void insertNp_company(Np_companyVO inDto) throws DAOException;

    public void deleteNp_company(Np_companyVO inDto) throws DAOException;
}
