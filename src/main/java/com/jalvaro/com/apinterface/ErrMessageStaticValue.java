package com.jalvaro.com.apinterface;

/**
 * Title:        ErrMessageStaticValue
 * Description:   The fixed value is defined that is used by
 *                   errMessage ID.
 */
public class ErrMessageStaticValue {

////////// Normal message

    /**
     * Normal message.
     */
    public static final String NORMAL                    = "N000000";
    /**
     * Each ID here is plain text that may be placed in a business AP's messageID. setMessage then
     * copies it into the session's XwareComErr, and the Xware exceptions use it as their
     * getMessage() text. Because these are static final String constants, their values are inlined
     * into every class that reads them at compile time, so editing a value has no effect on
     * already-built callers until they are rebuilt too.
     */
    public static final String NORMAL_INSERT             = "N000001";
    public static final String NORMAL_UPDATE             = "N000002";
    public static final String NORMAL_DELETE             = "N000003";

    ////////// Warning Err Message

    public static final String FATAL_ERR                 = "E000001";
    /**
     * Every ID must stay distinct: once stored in XwareComErr only the text remains, so two
     * constants sharing a value could not be told apart. The last two constants of this class are
     * page paths, not message IDs, and should not be stored as a messageID.
     */
    public static final String SHOKUKEN_NOTFOUND_ERR     = "E000104";
    /**
     * Application class Exclusive control Err message.
     */
    public static final String UPDCNT_ERR                = "E000218";
    /**
     * Search data error.
     */
    public static final String NOTFOUND_ERR              = "E000343";

    /**
     * Input data and message relation : item necessary error.
     */
    public static final String NESSESARY_ERR             = "E000901";
    /**
     * Input data and message relation : multiple numbers error.
     */
    public static final String BEAMS_ERR                 = "E000902";
    /**
     * Input data and message relation : Nonchoiceableitem error.
     */
    public static final String UNABLE_ERR                = "E000903";
    /**
     * Input data and message relation : Input number(int type) error.
     */
    public static final String NUMERIC_INT_ERR           = "E000904";
    /**
     * Input data and message relation : date format error.
     */
    public static final String DATE_ERR                  = "E000905";
    /**
     * Input data and message relation : Input number(long type) error.
     */
    public static final String NUMERIC_LONG_ERR          = "E000906";
    /**
     * Input data and message relation : Input number(double type) error.
     */
    public static final String NUMERIC_DOUBLE_ERR        = "E000907";
    /**
     * Input data and message relation : input error with full size.
     */
    public static final String FULLSIZE_ERR              = "E000908";
    /**
     * Input data and message relation : input error with half size.
     */
    public static final String HALFSIZE_ERR              = "E000909";
    /**
     * Input data and message relation : input error with number.
     */
    public static final String NUMBERTYPE_ERR            = "E000910";
    /**
     * Input data and message relation :Input data not find in code table error.
     */
    public static final String CODEEXIST_ERR             = "E000911";
    /**
     * Input data and message relation : general input error.
     */
    public static final String INPUT_ERR                 = "E000912";
    /**
     * Input data and message relation : two input data  not accompany together.
     */
    public static final String FILLACCESS_ERR            = "E000913";
    /**
     * Input data and message relation : Multiple number.
     */
    public static final String BEAMS_OVER_ERR            = "E000914";
    /**
     * Message relation with DB : DB storing data error with same primary key.
     */
    public static final String DUPLICATION_ERR           = "E000920";
    /**
     * Message relation with DB : number of update date error.
     */
    public static final String CONFIRM_ERR               = "E000921";
    /**
     * Input error with compulsory check box.
     */
    public static final String PLURAL_NESSESARY_ERR      = "E000931";
    /**
     * User not found.
     */
    public static final String USER_NOTFOUND_ERR         = "E001001";
    /**
     * User already used.
     */
    public static final String USER_USE_ERR              = "E001002";
    /**
     * Already used.
     */
    public static final String SHOKUKEN_ERR              = "E001003";
    /**
     * Error in case password changing.
     */
    public static final String PASSWORD_ERR              = "E001004";

    ///////// Normal input data   MAKE  ////////////////////////////////
    /**
     * Nessesary setting check err(E100900).
     */
    public static final String NP_INPUT_ERR = "E100900";
    /**
     * Nessesary input check err(E100901).
     */
    public static final String NP_NESSESARY_ERR = "E100901";
    /**
     * Full schema input err(E100902).
     */
    public static final String NP_FULLSIZE_ERR  = "E100902";
    /**
     * Not over length  err(E100903).
     */
    public static final String NP_LENGTH_ERR = "E100903";
    /**
     * Date format err(E100904).
     */
    public static final String NP_DATE_ERR = "E100904";
    /**
     * Time format err(E100905).
     */
    public static final String NP_TIME_ERR = "E100905";
    /**
     * Month format err(E100906).
     */
    public static final String NP_MONTH_ERR = "E100906";
    /**
     * Key data duplication err(E100907).
     */
    public static final String NP_KEY_DUPLICATE_ERR = "E100907";
    /**
     * Delete prohibition(E100908).
     */
    public static final String NP_DELETE_PROHIBITION = "E100908";
    /**
     * Password limit maximum length err(E100909).
     */
    public static final String NP_PASSWORD_LENGTH_ERR = "E100909";
    /**
     * Report deletion, according err(E100910).
     */
    public static final String NP_REPORT_NOTHING_ERR = "E100910";

    /**
     * Lock data prohibition(E100911).
     */
    public static final String NP_LOCK_PROHIBITION = "E100911";
    /**
     * Lock data unlock prohibition(E100912).
     */
    public static final String NP_UNLOCK_PROHIBITION = "E100912";

    /**
     * Old date(E100913).
     */
    public static final String NP_VAC_OLD_DATE = "E100913";
    /**
     * Future date(E100914).
     */
    public static final String NP_VAC_FUTURE_DATE = "E100914";
    /**
     * Date length(E100915).
     */
    public static final String NP_VAC_DATE_LENGTH = "E100915";
    /**
     * Future Vacation Report's date duplication(E100916).
     */
    public static final String NP_VAC_DATE_DUPLICATE = "E100916";
    /**
     * Vacation Report, duplication the date with register new
     */
    public static final String NP_VAC_REPORT_DUPLICATE = "E100917";
    /**
     * Other -> paid-vacation, nothing vacation registered details every month(E100918)
     */
    public static final String NP_PAID_VACATION_NOTING = "E100918";
    /**
     * Controll delete, process other user
     */
    public static final String NP_ALREADY_DELETED= "E100919";
    /**
      * "follow holiday", vacation reported
     */
    public static final String NP_HOLIDAY_VACATION = "E100920";
    /**
     * no user exist of data for approval.
     */
    public static final String NP_NO_APPROVAL_TARGET = "E100921";
    /**
     * Make application input number item err
     */
    public static final String NP_NUMERIC_ERR = "E100922";
    ///////// Make application input data ////////////////////////////////////////////////////////////////////////////////
    /**
     * Report year/month multiple.
     */
    public static final String NP_REP_PLURAL_ERR = "E101001";

    /// Working time, resting time consistency.
    public static final String NP_REP_TIME_REL_ERR = "E101002";

    /**
     * Select two or more working department.
     */
    public static final String NP_REP_WORK_DEP_ERR = "E101003";

    /**
     * Select a leader from a number of people.
     */
    public static final String NP_SEL_LEADER_ERR = "E101004";

    /**
     * Press button lock in case of not locking.
     */
    public static final String NP_REP_LOCK_ERR = "E101005";

    /**
     * Select charged supervisor from charged combo
     */
    public static final String NP_CHARGE_COMBO_ERR = "E101006";
    /**
     * Time Sheet report, month and year and date not compatible
     */
    public static final String NP_REP_DATE_REL_ERR = "E101007";
    /**
     * Vacation report, date duplication
     */
    public static final String NP_VAC_DATE_DUP_ERR = "E101008";

    /**
     * Fatal input err
     */
    public static final String NP_FATAL_INPUT_ERR = "E109001";
    /**
     * User class, superuser err
     */
    public static final String NP_SUPERUSER_ERR = "E109002";
    /**
     * Illegal param err
     */
    public static final String NP_ILLEGAL_PARAM_ERR = "E109003";

    //////   System message  ////////////////////////////
    //// DB access
    public static final String NP_DBACCESS_ERR = "E200001";

    ////// deadlock
    public static final String DEADLOCK_OUTBREAK  = "D000004";

    ////// DUPLICATE assumption
    public static final String DUPLICATE_ERR  = "D000006";

    ////// NOT_FOUND assumption
    public static final String NOT_FOUND   = "D000005";

    ////// connection
    public static final String CONNECTION_TOO_MANY  = "D000007";

    ////// session time out
    public static final String SESSION_TIMEOUT_ERR = "S000001";

    ////// Session not login error
    public static final String NOT_LOGIN_ERR = "S000002";
    //////////   transition page corresponding to above massage

    ////// fatal error
    public static final String FATAL_ERR_TRANSITION  = "/ApError.htm";
    ////// system error
    public static final String SYSTEM_ERR_TRANSITION = "/SystemError.htm";

}
