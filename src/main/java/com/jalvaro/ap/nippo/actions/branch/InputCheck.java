package com.jalvaro.ap.nippo.actions.branch;

import com.jalvaro.com.apinterface.FormValue;
import com.jalvaro.com.apinterface.XwareComErr;
import com.jalvaro.com.apinterface.XwareWarningException;

/**<br>
 * Input value check<br>
 * <br>
 * This class executes the input value check of form.<br>
 */
class InputCheck {
    private FormValue inputValue;

    /**
     * コンストラクタ。
     *
     * @param inputValue 画面からの入力値
     */
    InputCheck(FormValue inputValue) {
        super();
        this.inputValue = inputValue;
    }

    /**
     * Primary Key Input Check.
     *
     * @throws XwareWarningException
     */
    void keyCheck() throws XwareWarningException {
        String checkValue = inputValue.getString("branchID");
        String itemName = "支店ID";
        // throwErr always throws, so only the first failed check is reported. An empty value gives
        // E100901 and never reaches the length check.
        if (checkValue.equals("")) {
//            未入力。
            this.throwErr("E100901", itemName);
        }
        // The length must be exactly 4. For example, "0012" passes and "12" fails with E100902.
        if (checkValue.length() != 4) {
//            桁数が4桁でない。
            this.throwErr("E100902", itemName);
        }
//        Integer型への型強制が可能であるかチェック。
        try {
            // Only parseability is tested, and the parsed number is discarded. For example, "12a4"
            // fails with E100922.
            Integer.parseInt(checkValue);
        } catch (NumberFormatException ex) {
            this.throwErr("E100922", itemName);
        }
    }

    /**
     * 支店IDと支店名の入力チェックを行う。<br>
     *
     * @throws XwareWarningException
     */
    void nameCheck() throws XwareWarningException {
        // The ID is checked first, so an ID error is reported before any name error.
        this.keyCheck();
        String checkValue = inputValue.getString("branchName");
        String itemName = "支店名";
        if (checkValue.equals("")) {
//            未入力。
            throwErr("E100901", itemName);
        }
        // Names may be 1 to 15 characters long, where length() counts UTF-16 units. A 16-character
        // name fails with E100903.
        if (15 < checkValue.length()) {
//            桁数が超えています。
            this.throwErr("E100903", itemName);
        }
    }

    /**
     * XwareWarningExceptionをスロー。
     *
     * @param messageID メッセージID
     * @param itemName メッセージアイテム名
     * @throws XwareWarningException
     */
    private void throwErr(String messageID, String itemName) throws XwareWarningException {
        // The item name fills the field name in the message, and the check always ends with this
        // throw.
        XwareComErr xwareComErr = new XwareComErr();
        xwareComErr.setMessageID(messageID);
        xwareComErr.setItemNameList(itemName);
        throw new XwareWarningException(xwareComErr);
    }
}
