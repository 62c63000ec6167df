/*
 * Acts as the member façade over the member DAO. Each public method builds a value object keyed on
 * the fixed company ID "0001" plus a member ID, calls one DAO operation taken fresh from
 * DAOFactory, and turns any DAOException into a NippoException whose message ID is that
 * exception's message. Results come back as MemberValueAdapter objects, so callers get MemberValue
 * instances with null strings blanked and null dates unset. Deletion is split in two: canDelete
 * asks the membership and report managers first, and delete itself checks nothing. Registration
 * generates a random initial password when none is given.
 */
package com.jalvaro.ap.nippo.core.member;

import com.jalvaro.ap.nippo.core.business.BusinessManager;
import com.jalvaro.ap.nippo.core.business.BusinessValue;
import com.jalvaro.ap.nippo.core.common.NippoErr;
import com.jalvaro.ap.nippo.core.common.NippoException;
import com.jalvaro.ap.nippo.core.rel_mem_bus.RelationMemBusManager;
import com.jalvaro.ap.nippo.core.rel_mem_bus.RelationMemBusValue;
import com.jalvaro.ap.nippo.core.report.ReportManager;
import com.jalvaro.ap.nippo.util.FormattedCalendar;
import com.jalvaro.com.dao.base.DAOFactory;
import com.jalvaro.com.dao.base.Np_memberDAO;
import com.jalvaro.com.dao.base.Np_memberVO;
import com.jalvaro.com.dao.util.DAOException;

import java.security.SecureRandom;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 社員情報を処理するFacadeクラス
 */
public class MemberManager {

    /** 初期パスワード（登録時・初期化時）に使う文字（半角英数字） */
    private static final String PASSWORD_CHARS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** 初期パスワードの桁数 */
    private static final int PASSWORD_LENGTH = 10;

    /** 初期パスワードの乱数 */
    private static final SecureRandom random = new SecureRandom();

    /** 社員IDが重複している場合のメッセージID */
    private static final String DUPLICATE_KEY = "E100907";

    /**
     * 指定した社員IDの社員情報を返します。
     * 該当する社員がいない場合は、全項目が空の社員情報を返します。
     * @param memberID 社員ID
     * @return 社員情報
     */
    public MemberValue find(String memberID)
    throws NippoException {

        Np_memberVO memberVO = createKeyVO(memberID);

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        Np_memberVO resultValue;
        try {
            // The DAO result is wrapped rather than returned, and MemberValueAdapter maps its null
            // strings to "" and its null dates to the unset date.
            resultValue = memberDAO.findNp_member(memberVO);
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
        return new MemberValueAdapter(resultValue);
    }

    /**
     * 全ての社員情報を返します（退社した社員を含む）。
     * 入社日、社員IDの順に並びます。権限区分とパスワードは設定されません。
     * @return 社員情報（MemberValue）のリスト
     */
    public List findAll()
    throws NippoException {

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        List resultValue;
        try {
            // An empty Np_memberVO is passed, so no key or filter fields are set for this query.
            resultValue = memberDAO.findAllNp_member(new Np_memberVO());
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
        // toValueList wraps each VO in a MemberValueAdapter and returns a new ArrayList in the
        // DAO's order.
        return toValueList(resultValue);
    }

    /**
     * 在籍している（退社日が設定されていない）社員情報を返します。
     * 入社日、社員IDの順に並びます。権限区分とパスワードは設定されません。
     * @return 社員情報（MemberValue）のリスト
     */
    public List findExistMember()
    throws NippoException {

        //退社日が未設定（0001年01月01日）の社員を検索する
        Np_memberVO memberVO = new Np_memberVO();
        // The company ID is fixed to "0001" here and in createKeyVO, so every query in this class
        // is limited to that one company.
        memberVO.setNmb_company_id("0001");
        memberVO.setNmb_leave_company_date(
            new Date(new FormattedCalendar().getTimeInMillis()));

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        List resultValue;
        try {
            resultValue = memberDAO.findExistMember(memberVO);
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
        return toValueList(resultValue);
    }

    /**
     * 社員情報を登録します。
     * パスワードが空の場合は乱数の初期パスワードを設定し、登録結果の画面で表示できるよう memberValue にもセットします。
     * 社員IDが既に登録されている場合は、メッセージID E100907 の例外を投げます。
     * @param memberValue 社員情報
     */
    public void insert(MemberValue memberValue)
    throws NippoException {

        //重複チェック
        if (isExistKey(memberValue.getMemberID())) {
            // The check runs before any VO is built, so a duplicate ID throws E100907 without
            // generating a password or calling the DAO insert.
            throw createException(DUPLICATE_KEY);
        }

        //ValueをVOに変換する
        Np_memberVO memberVO = new Np_memberVOAdapter(memberValue);
        // An empty password triggers generation. The new value is written into memberValue first
        // and then copied to the VO, so the caller's object and the inserted row hold the same
        // 10-character password.
        if (memberVO.getNmb_password().equals("")) {
            memberValue.setPassword(createPassword());
            memberVO.setNmb_password(memberValue.getPassword());
        }

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        try {
            memberDAO.insertNp_member(memberVO);
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
    }

    /**
     * 社員情報を更新します。パスワードは更新しません。
     * @param memberValue 社員情報
     */
    public void update(MemberValue memberValue)
    throws NippoException {

        //ValueをVOに変換する
        Np_memberVO memberVO = new Np_memberVOAdapter(memberValue);

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        try {
            // Unlike insert, no duplicate or existence check is made before this DAO call.
            memberDAO.updateNp_member(memberVO);
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
    }

    /**
     * 指定した社員IDの社員情報を削除します。
     * 削除できるかどうかは、事前に canDelete で確認してください。
     * @param memberID 社員ID
     */
    public void delete(String memberID)
    throws NippoException {

        Np_memberVO memberVO = createKeyVO(memberID);

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        try {
            memberDAO.deleteNp_member(memberVO);
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
    }

    /**
     * 社員が削除可能か判定する。
     * ①業務に所属していないか？
     * ②日報を記載していないか？
     * 上記①、②を調べ、一つでも該当があれば削除不可と判定する。
     * @param memberID 社員ID
     * @return true:削除可能 false:削除不可能
     */
    public boolean canDelete(String memberID)
    throws NippoException {

        //①業務への所属を調査
        RelationMemBusManager relManager = new RelationMemBusManager();
        // Membership is checked first, and if it is found the report query never runs. Either
        // positive result blocks deletion, so the order only affects how many lookups are made.
        if (relManager.isExistMember(memberID)) {
            return false;
        }
        //②日報の記載を調査
        ReportManager repManager = new ReportManager();
        if (repManager.isExistMember(memberID)) {
            return false;
        }
        // Reached only when neither manager reports any use of the member ID.
        return true;
    }

    /**
     * 指定した社員IDの社員が存在するかどうかチェックし、存在するならtrueを返します。
     * @param memberID 社員ID
     * @return 社員情報が存在するかどうか
     */
    public boolean isExistKey(String memberID)
    throws NippoException {

        Np_memberVO memberVO = createKeyVO(memberID);

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        try {
            // The answer comes from the key alone, and insert relies on it to reject duplicates.
            return memberDAO.isExist(memberVO);
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
    }

    /**
     * 指定した社員IDのパスワードを返します。
     * @param memberID 社員ID
     * @return パスワード（社員が存在しない場合はnull）
     */
    public String getPassword(String memberID)
    throws NippoException {

        Np_memberVO memberVO = createKeyVO(memberID);

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        try {
            // The password is read straight from the findRole result with no adapter in between,
            // so it comes back as stored, with no blank substitution.
            return memberDAO.findRole(memberVO).getNmb_password();
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
    }

    /**
     * 指定した社員IDのパスワードを更新します。
     * @param memberID 社員ID
     * @param password 新しいパスワード
     */
    public void passwordUpdate(String memberID, String password)
    throws NippoException {

        Np_memberVO memberVO = createKeyVO(memberID);
        // Only the key and the password are set on the VO, so the DAO receives no other member
        // fields for this update.
        memberVO.setNmb_password(password);

        Np_memberDAO memberDAO = DAOFactory.getDAOFactory().getNp_memberDAO();
        try {
            memberDAO.passwordUpdate(memberVO);
        }
        catch (DAOException ex) {
            throw createException(ex.getMessage());
        }
    }

    /**
     * 乱数で社員登録時・パスワード初期化時のパスワード（半角英数字10桁）を生成します。
     * @return 新しいパスワード
     */
    public static String createPassword() {
        // The capacity is preset to the final length of 10 characters.
        StringBuffer password = new StringBuffer(PASSWORD_LENGTH);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Each position independently draws an index 0..61 from SecureRandom over the
            // 62-character alphabet; index 0 gives 'A' and index 61 gives '9'. That allows 62^10,
            // about 8.4×10^17, possible passwords.
            password.append(PASSWORD_CHARS.charAt(random.nextInt(PASSWORD_CHARS.length())));
        }
        return password.toString();
    }

    /**
     * 指定した社員が所属する業務のリストを返します。
     * 業務名・拠点名は設定済みで、メンバーリストは取得しません。
     * 返すリストは呼び出し側で要素を削除できます。
     * @param memberID 社員ID
     * @return 業務情報（BusinessValue）のリスト
     */
    public List getBelongBusiness(String memberID)
    throws NippoException {

        RelationMemBusManager relManager = new RelationMemBusManager();
        // There is one relation row per business the member belongs to, so an empty relation list
        // yields an empty result.
        List relationList = relManager.findFromMember(memberID);

        BusinessManager businessManager = new BusinessManager();
        // A fresh ArrayList is built here, which is what lets callers remove elements from the
        // returned list.
        List returnValue = new ArrayList();
        Iterator iter = relationList.iterator();
        while (iter.hasNext()) {
            RelationMemBusValue relValue = (RelationMemBusValue) iter.next();
            // The key carries the relation's branch ID as the parent branch plus the business ID,
            // and find_NoMembers is called once per relation row.
            BusinessValue keyValue = new BusinessValue();
            keyValue.setParentBranchID(relValue.getBranchID());
            keyValue.setBusinessID(relValue.getBusinessID());
            returnValue.add(businessManager.find_NoMembers(keyValue));
        }
        return returnValue;
    }

    /**
     * 社員IDを格納したVOを生成します（会社IDは固定）。
     */
    private Np_memberVO createKeyVO(String memberID) {
        Np_memberVO memberVO = new Np_memberVO();
        memberVO.setNmb_company_id("0001");
        memberVO.setNmb_member_id(memberID);
        return memberVO;
    }

    /**
     * VOのリストを社員情報のリストに変換します。
     */
    private List toValueList(List voList) {
        List returnValue = new ArrayList();
        Iterator iter = voList.iterator();
        while (iter.hasNext()) {
            Np_memberVO memberVO = (Np_memberVO) iter.next();
            returnValue.add(new MemberValueAdapter(memberVO));
        }
        return returnValue;
    }

    /**
     * メッセージIDからNippoExceptionを生成します。
     */
    private NippoException createException(String messageID) {
        // Builds a NippoErr that carries only a message ID; callers pass either the DUPLICATE_KEY
        // constant or a DAOException's message.
        NippoErr nippoErr = new NippoErr();
        nippoErr.setMessageID(messageID);
        return new NippoException(nippoErr);
    }
}
