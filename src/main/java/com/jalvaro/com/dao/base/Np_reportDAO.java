/*
 * Declares report history operations on Np_reportVO: single-record find, update, insert and
 * delete, deletion for a whole business, batch insert from a raw List, three raw-List report
 * lookups, three existence checks and a member lookup. The member lookup returns a TreeSet, so its
 * members come back sorted with duplicates removed.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.util.DAOException;

import java.util.List;
import java.util.TreeSet;

public interface Np_reportDAO {

    /**
     * Returns one VO, unlike the list lookups further down.
     */
    public Np_reportVO findNp_report(Np_reportVO inDto) throws DAOException;

    public void updateNp_report(Np_reportVO inDto) throws DAOException;

    public void insertNp_report(Np_reportVO inDto) throws DAOException;

    public void deleteNp_report(Np_reportVO inDto) throws DAOException;

    //業務に紐づく全報告履歴削除
    public void deleteNRP01(Np_reportVO inDto) throws DAOException;

    //リストの報告履歴追加
    public void insertNRP02(List inList) throws DAOException;

    //報告一覧リスト取得
    public List findNRP03(Np_reportVO inDto) throws DAOException;

    //リーダ報告月報リスト取得
    public List findNRP04(Np_reportVO inDto) throws DAOException;

    //業務月報リスト取得
    public List findNRP05(Np_reportVO inDto) throws DAOException;

    //業務の存在チェック
    public boolean isExistBusiness(Np_reportVO inDto) throws DAOException;

    //メンバーの存在チェック
    public boolean isExistMember(Np_reportVO inDto) throws DAOException;

    //月報の存在チェック
    public boolean isExistMemberRange(Np_reportVO inDto) throws DAOException;

    //業務の全メンバーリスト取得
    public TreeSet findMembersInBusiness(Np_reportVO inDto) throws DAOException;
}
