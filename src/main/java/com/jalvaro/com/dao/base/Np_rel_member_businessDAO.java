/*
 * Declares operations on member-to-business links held in Np_rel_member_businessVO. These cover
 * single-record find, update, insert and delete, deletion for a whole business, batch insert from
 * a raw List, two raw-List lookups and existence checks. Every method reports failure as
 * DAOException.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;

public interface Np_rel_member_businessDAO {

    /**
     * Returns a single VO, unlike the list lookups further down, which return raw Lists of
     * undeclared element type.
     */
    public Np_rel_member_businessVO findNp_rel_member_business(Np_rel_member_businessVO inDto) throws DAOException;

    public void updateNp_rel_member_business(Np_rel_member_businessVO inDto) throws DAOException;

    public void insertNp_rel_member_business(Np_rel_member_businessVO inDto) throws DAOException;

    public void deleteNp_rel_member_business(Np_rel_member_businessVO inDto) throws DAOException;

    //業務に紐づく全メンバー削除
    public void deleteNRM01(Np_rel_member_businessVO inDto) throws DAOException;

    //リストのメンバー追加
    public void insertNRM02(List inList) throws DAOException;

    //メンバーの業務（チーム）リスト取得
    public List findNRM03(Np_rel_member_businessVO inDto) throws DAOException;

    //業務の全メンバーリスト取得
    public List findNRM04(Np_rel_member_businessVO inDto) throws DAOException;

    //業務の存在チェック
    public boolean isExistBusiness(Np_rel_member_businessVO inDto) throws DAOException;

    //全メンバーの存在チェック
    public boolean isExistMember(Np_rel_member_businessVO inDto) throws DAOException;

    //メンバー削除
    public void deleteMember(Np_rel_member_businessVO inDto) throws DAOException;
}
