/*
 * Declares information record operations on Np_informationVO, with DAOException for failures.
 * findListNp_information returns a raw List whose element type is not declared.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;

public interface Np_informationDAO {

    public Np_informationVO findNp_information(Np_informationVO inDto) throws DAOException;

    public void updateNp_information(Np_informationVO inDto) throws DAOException;

    public void insertNp_information(Np_informationVO inDto) throws DAOException;

    public void deleteNp_information(Np_informationVO inDto) throws DAOException;

    public List findListNp_information(Np_informationVO inDto) throws DAOException;
}
