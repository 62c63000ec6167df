/*
 * Declares branch data operations, each taking an Np_branchVO and reporting failure as
 * DAOException.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;

public interface Np_branchDAO {

    public Np_branchVO findNp_branch(Np_branchVO inDto) throws DAOException;

    /**
     * The List is raw, so callers must cast each element, because this interface does not fix the
     * element type.
     */
    public List findAllNp_branch(Np_branchVO inDto) throws DAOException;

    public void updateNp_branch(Np_branchVO inDto) throws DAOException;

    public void insertNp_branch(Np_branchVO inDto) throws DAOException;

    public void deleteNp_branch(Np_branchVO inDto) throws DAOException;

    public boolean isExist(Np_branchVO inDto) throws DAOException;
}
