/*
 * Reads and writes branch records through the DAO layer. Each method builds or converts a
 * Np_branchVO, gets Np_branchDAO from DAOFactory.getDAOFactory() and makes one DAO call. On
 * DAOException it rethrows a NippoException whose message ID is the DAO message. Calls keyed by
 * branch set the company ID to the same fixed literal next to the branch ID. Results become
 * BranchValue through BranchValueAdapter, while inserts and updates go the other way through
 * Np_branchVOAdapter. No state is kept between calls.
 */
package com.jalvaro.ap.nippo.core.branch;

import com.jalvaro.ap.nippo.core.common.NippoErr;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_branchDAO;
import com.jalvaro.com.dao.base.Np_branchVO;
import com.jalvaro.com.dao.util.DAOException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BranchManager {

    /**
     * 指定した支店IDの支店情報を削除します。
     * @param branchID 支店ID
     */
    public void delete(String branchID) 
    throws NippoException {

        //BranchIDを使いVOを生成
        Np_branchVO branchVO = new Np_branchVO();
        // Only the company ID and branch ID are set; they are the only values the delete receives.
        branchVO.setNbh_company_id("0001");
        branchVO.setNbh_branch_id(branchID);
        
        //DAOを生成して処理
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_branchDAO branchDAO = daoFactory.getNp_branchDAO();
        try {
            branchDAO.deleteNp_branch(branchVO);
        }
        catch(DAOException ex) {
            // Only the DAO's message survives the rethrow, as the NippoErr message ID.
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }
    
    /**
     * 指定した支店IDの支店情報を返します。
     * @param branchID 支店ID
     * @return 支店情報
     */
    public BranchValue find(String branchID) 
    throws NippoException {

        //BranchIDを格納したVOを生成
        Np_branchVO branchVO = new Np_branchVO();
        branchVO.setNbh_company_id("0001");
        branchVO.setNbh_branch_id(branchID);
        
        //VOを使ってBranchValueを得る。
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_branchDAO branchDAO = daoFactory.getNp_branchDAO();
        Np_branchVO resultValue;
        try {
            resultValue = branchDAO.findNp_branch(branchVO);
        }
        catch (DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
        // The adapter copies the found VO's branch ID and name, so callers do not get the company
        // ID back.
        return new BranchValueAdapter(resultValue);
    }
    
    /**
     * 指定したBranchIDの支店が存在するかどうかチェックし、存在するならtrueを返します。
     * @param branchID 支店ID
     * @return 支店情報が存在するかどうか
     */
    public boolean isExist(String branchID) 
    throws NippoException {
        
        //BranchIDを格納したVOを生成
        Np_branchVO branchVO = new Np_branchVO();
        branchVO.setNbh_company_id("0001");
        branchVO.setNbh_branch_id(branchID);
        
        //VOを使って存在をチェックする。
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_branchDAO branchDAO = daoFactory.getNp_branchDAO();
        try {
            // The existence answer comes straight from the DAO; nothing is read into a
            // BranchValue.
            return branchDAO.isExist(branchVO);
        }
        catch (DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }

    /**
     * 全ての支店情報を返します。
     * @return 支店情報のリスト
     */
    public List findAll() 
    throws NippoException {
        
        // This VO has no fields set; it is passed to findAllNp_branch as it is and later reused as
        // the loop variable.
        Np_branchVO branchVO = new Np_branchVO();
        
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        Np_branchDAO branchDAO = daoFactory.getNp_branchDAO();
        List resultValue;
        try {
            resultValue = branchDAO.findAllNp_branch(branchVO);
        }
        catch (DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
        
        //VOをValueに変換する
        Iterator iter = resultValue.iterator();
        List returnValue = new ArrayList();
        while(iter.hasNext()) {
            branchVO = (Np_branchVO) iter.next();
            returnValue.add(new BranchValueAdapter(branchVO));
        }
        return returnValue;
    }

    /**
     * 支店情報を登録します。
     * @param branchValue 支店情報
     */
    public void insert(BranchValue branchValue) 
    throws NippoException {
        
        //ValueをVOに変換する
        Np_branchVO branchVO = new Np_branchVOAdapter(branchValue);
        
        //DAOを生成して処理
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        // The adapter has already copied ID and name and added the fixed company ID, so the DAO
        // receives a full record.
        Np_branchDAO branchDAO = daoFactory.getNp_branchDAO();
        try {
            branchDAO.insertNp_branch(branchVO);
        }
        catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }
    
    /**
     * 支店情報を更新します。
     * @param branchValue 支店情報
     */
    public void update(BranchValue branchValue) 
    throws NippoException {

        //ValueをVOに変換する
        Np_branchVO branchVO = new Np_branchVOAdapter(branchValue);

        //DAOを生成して処理
        DAOFactory daoFactory = DAOFactory.getDAOFactory();
        // The conversion is the same as in insert; the DAO works out which row to update from this
        // VO.
        Np_branchDAO branchDAO = daoFactory.getNp_branchDAO();
        try {
            branchDAO.updateNp_branch(branchVO);
        }
        catch(DAOException ex) {
            NippoErr nippoErr = new NippoErr();
            nippoErr.setMessageID(ex.getMessage());
            throw new NippoException(nippoErr);
        }
    }
}
