package com.jalvaro.com.apinterface;

/**
 * Title:        UserStatusAbstract
 * Description:   Lock item container for each user.
 *                   It is used with lock controll.
 *
 */

public class UserStatusAbstract {

}
