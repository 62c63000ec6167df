/*
 * Declares business data operations on Np_businessVO, all failing with DAOException.
 * findAllNp_business returns a raw List whose element type is not declared.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;

public interface Np_businessDAO {

    public Np_businessVO findNp_business(Np_businessVO inDto) throws DAOException;

    public List findAllNp_business(Np_businessVO inDto) throws DAOException;

    public void updateNp_business(Np_businessVO inDto) throws DAOException;

    public void insertNp_business(Np_businessVO inDto) throws DAOException;

    public void deleteNp_business(Np_businessVO inDto) throws DAOException;

    public boolean isExist(Np_businessVO inDto) throws DAOException;

    /**
     * Shares the argument type of isExist, so the method name alone selects the check.
     */
    public boolean isExistBranch(Np_businessVO inDto) throws DAOException;
}
