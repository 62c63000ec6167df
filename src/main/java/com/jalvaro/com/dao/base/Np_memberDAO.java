/*
 * Declares member data operations on Np_memberVO, including a role lookup, a password update and
 * an existence check. Both list methods return raw Lists, and all failures surface as
 * DAOException.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;

public interface Np_memberDAO {

    public Np_memberVO findNp_member(Np_memberVO inDto) throws DAOException;

    public List findAllNp_member(Np_memberVO inMemberDto) throws DAOException;

    public List findExistMember(Np_memberVO inMemberDto) throws DAOException;

    public void updateNp_member(Np_memberVO inDto) throws DAOException;

    public void insertNp_member(Np_memberVO inDto) throws DAOException;

    public void deleteNp_member(Np_memberVO inDto) throws DAOException;

    /**
     * Returns a whole Np_memberVO rather than a bare role value.
     */
    public Np_memberVO findRole(Np_memberVO inDto) throws DAOException;

    public void passwordUpdate(Np_memberVO inDto) throws DAOException;

    public boolean isExist(Np_memberVO inDto) throws DAOException;
}
