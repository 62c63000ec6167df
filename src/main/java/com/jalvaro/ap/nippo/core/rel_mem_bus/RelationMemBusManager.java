/*
 * Provides the operations for reading, adding, deleting and checking rows that link members to
 * businesses. Each method builds a VO holding the constant company ID plus the key parts it needs,
 * gets a DAO from DAOFactory, and makes one DAO call. Every DAOException is rethrown as a
 * NippoException whose NippoErr carries the exception message as its message ID. Find results are
 * wrapped as RelationMemBusValueAdapter objects, and inserts first convert each
 * RelationMemBusValue through Np_rel_member_businessVOAdapter.
 */
package com.jalvaro.ap.nippo.core.rel_mem_bus;

import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoErr;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_rel_member_businessDAO;
import com.jalvaro.com.dao.base.Np_rel_member_businessVO;
import com.jalvaro.com.dao.util.DAOException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no state between calls; each method obtains its own DAO from the factory.
 */
public class RelationMemBusManager {
    public RelationMemBusManager() {
    }

    /**
     * Deletes by company, parent branch and business ID. The member ID is left unset on the VO, so
     * the DAO receives only the business side of the key.
     */
    public void deleteFromBusiness( BusinessValue businessValue ) throws NippoException {

        Np_rel_member_businessVO rel_mem_busVO = new Np_rel_member_businessVO();
        //この処理は固定で。
        rel_mem_busVO.setNrm_company_id("0001");
        rel_mem_busVO.setNrm_branch_id(businessValue.getParentBranchID());
        rel_mem_busVO.setNrm_business_id(businessValue.getBusinessID());

        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_rel_member_businessDAO rel_member_businessDAO =
                daoFactory.getNp_rel_member_businessDAO();

        try {
            // 複合キーのうち業務コードだけ
            rel_member_businessDAO.deleteNRM01(rel_mem_busVO);
        } catch(DAOException ex) {
            // The DAO's message becomes the message ID, so callers see the identifier the DAO
            // layer produced. Every method below converts errors the same way.
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }

    /**
     * Deletes by company and member ID only; the branch and business IDs stay unset on the VO.
     */
    public void deleteFromMember( String memberID ) throws NippoException {
        Np_rel_member_businessVO rel_mem_busVO = new Np_rel_member_businessVO();
        //この処理は固定で。
        rel_mem_busVO.setNrm_company_id("0001");
        rel_mem_busVO.setNrm_member_id(memberID);

        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_rel_member_businessDAO rel_member_businessDAO =
                daoFactory.getNp_rel_member_businessDAO();

        try {
            // 複合キーのうち社員IDだけ
            rel_member_businessDAO.deleteMember(rel_mem_busVO);
        } catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }

    /**
     * Queries by company, parent branch and business ID through findNRM03, then wraps each
     * returned VO in a RelationMemBusValueAdapter. An empty DAO result yields an empty ArrayList.
     */
    public List findFromBusiness( BusinessValue businessValue ) throws
            NippoException {

        Np_rel_member_businessVO rel_mem_busVO = new Np_rel_member_businessVO();
        // 固定値をセットしよう。
        rel_mem_busVO.setNrm_company_id("0001");
        rel_mem_busVO.setNrm_branch_id(businessValue.getParentBranchID());
        rel_mem_busVO.setNrm_business_id(businessValue.getBusinessID());

        // Daoを呼ぼう。
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_rel_member_businessDAO rel_member_businessDAO = daoFactory.
                getNp_rel_member_businessDAO();
        List resultValue = null;

        try {
            resultValue = rel_member_businessDAO.findNRM03(rel_mem_busVO);
        } catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }

        // 結果のリストをコンバートする。
        Iterator iter = resultValue.iterator();

        List returnValue = new ArrayList();
        while( iter.hasNext()){
            // The query VO is no longer needed, so the variable is reused for each row. A list
            // element that is not an Np_rel_member_businessVO throws ClassCastException here.
            rel_mem_busVO = (Np_rel_member_businessVO) iter.next();
            returnValue.add(new RelationMemBusValueAdapter(rel_mem_busVO));
        }

        return returnValue;
    }

    /**
     * Works like findFromBusiness but is keyed by company and member ID through findNRM04,
     * returning the relation rows the DAO finds for that member.
     */
    public List findFromMember( String memberID ) throws NippoException{
        Np_rel_member_businessVO rel_mem_busVO = new Np_rel_member_businessVO();
        // 固定値
        rel_mem_busVO.setNrm_member_id(memberID);
        rel_mem_busVO.setNrm_company_id("0001");

        // Daoを呼び出す。
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_rel_member_businessDAO rel_member_businessDAO = daoFactory.
                getNp_rel_member_businessDAO();
        List resultValue = null;

        try {
            resultValue = rel_member_businessDAO.findNRM04(rel_mem_busVO);
        } catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }

        // 結果のListをコンバート
        Iterator iter = resultValue.iterator();

        List returnValue = new ArrayList();
        while( iter.hasNext()){
            rel_mem_busVO = (Np_rel_member_businessVO) iter.next();
            returnValue.add(new RelationMemBusValueAdapter(rel_mem_busVO));
        }

        return returnValue;
    }

    /**
     * Inserts one row. The adapter fills the VO, including the company ID, before the DAO is
     * obtained.
     */
    public void insert(RelationMemBusValue relationMemBusValue ) throws
            NippoException  {

        Np_rel_member_businessVO rel_mem_busVO = new Np_rel_member_businessVOAdapter(
                relationMemBusValue
        );

        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_rel_member_businessDAO rel_member_businessDAO =
                daoFactory.getNp_rel_member_businessDAO();
        try {
            rel_member_businessDAO.insertNp_rel_member_business(rel_mem_busVO);
        } catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }

    /**
     * Converts the whole list before the DAO is touched, so an element of the wrong type fails
     * with ClassCastException before any insert is tried. All rows then go to the DAO in a single
     * insertNRM02 call; an empty list is passed on as empty.
     */
    public void insertMulti( List relList ) throws NippoException{
        //複数行ｲﾝｻｰとVOに変換してから、DAOｸﾗｽを呼び出す。
        //VO用のListを用意する。
        List insertValueList = new ArrayList();

        Iterator iter = relList.iterator();

        while( iter.hasNext()){
            RelationMemBusValue value = (RelationMemBusValue) iter.next();
            insertValueList.add(new Np_rel_member_businessVOAdapter(value));
        }

        //DAOを読み出す
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_rel_member_businessDAO rel_member_businessDAO =
                daoFactory.getNp_rel_member_businessDAO();

        try {
            rel_member_businessDAO.insertNRM02(insertValueList);
        } catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }

    }

    /**
     * Returns the DAO's answer on whether a relation row exists for this business key. A
     * DAOException is rethrown rather than treated as false.
     */
    public boolean isExistBusiness( BusinessValue businessValue )
            throws NippoException{
        Np_rel_member_businessVO rel_mem_busVO = new Np_rel_member_businessVO();
        // 固定値
        rel_mem_busVO.setNrm_company_id("0001");
        rel_mem_busVO.setNrm_branch_id(businessValue.getParentBranchID());
        rel_mem_busVO.setNrm_business_id(businessValue.getBusinessID());

        // Daoを読み出す。
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_rel_member_businessDAO rel_member_businessDAO =
                daoFactory.getNp_rel_member_businessDAO();

        try {
            return rel_member_businessDAO.isExistBusiness(rel_mem_busVO);
        } catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }

    /**
     * Performs the same existence check, keyed only by company and member ID.
     */
    public boolean isExistMember( String memberID ) throws NippoException{
        Np_rel_member_businessVO rel_mem_busVO = new Np_rel_member_businessVO();
        // 固定値
        rel_mem_busVO.setNrm_member_id(memberID);
        rel_mem_busVO.setNrm_company_id("0001");
        // 読み出す。
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_rel_member_businessDAO rel_member_businessDAO =
                daoFactory.getNp_rel_member_businessDAO();
        try {
            return rel_member_businessDAO.isExistMember(rel_mem_busVO);
        } catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }
}
