package com.jalvaro.com.apinterface;

import java.io.Serializable;

/**
 * Title:        UserStatusAbstract
 * Description:   Lock item container for each user.
 *                   It is used with lock controll.
 *
 */

public class UserStatusAbstract implements Serializable {

}
