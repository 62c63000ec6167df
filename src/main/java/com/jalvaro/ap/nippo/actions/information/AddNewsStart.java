package com.jalvaro.ap.nippo.actions.information;

import com.jalvaro.com.apinterface.BusinessApAbstract;

/**
 * お知らせ登録画面を開くためのアクションです　　特に何もしません
 */
public class AddNewsStart extends BusinessApAbstract{
	
}
