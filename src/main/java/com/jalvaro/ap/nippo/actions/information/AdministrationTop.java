package com.jalvaro.ap.nippo.actions.information;

import com.jalvaro.com.apinterface.BusinessApAbstract;

/**
 * 管理者トップ画面"お知らせ管理"についてのアクションファイルです。
 * 特に何もしません
 */
public class AdministrationTop extends BusinessApAbstract {

}
