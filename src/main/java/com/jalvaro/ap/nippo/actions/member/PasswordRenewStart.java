package com.jalvaro.ap.nippo.actions.member;

import com.jalvaro.com.apinterface.BusinessApAbstract;

/**
 * 概要   :パスワード更新開始
 * 継承先 :BusinessApAbstract
 */
public class PasswordRenewStart extends BusinessApAbstract {
}
