/*
 * Copies the DB connection settings from the environment information into DAOInfoValue's static
 * fields as soon as it is constructed.
 */
package com.jalvaro.com.frameworkmain;

import com.jalvaro.com.apinterface.XwareException;
import com.jalvaro.com.dao.adapter.DAOInfoValue;
import com.jalvaro.com.frameworkxml.EnviromentInfoPool;
import com.jalvaro.com.frameworkxml.EnviromentInfoValue;

public class InitSystemControl{

	public InitSystemControl(){

		setUpEnviroment();

	}

	public void setUpEnviroment(){

		EnviromentInfoValue enviromentInfoValue;

		try{

			EnviromentInfoPool enviroment = EnviromentInfoPool.getInstance();
			enviromentInfoValue = enviroment.getEnviromentInfo();

		}catch(XwareException ce){

			ce.printStackTrace();
			// On failure the stack trace is printed and the DAOInfoValue fields keep whatever
			// values they already had. No exception reaches the caller.
			return;

		}

		// Each field is copied one to one from the matching DB_ value.
		DAOInfoValue.DBMS = enviromentInfoValue.DB_DBMS;
		DAOInfoValue.DRIVER = enviromentInfoValue.DB_DRIVER;
		DAOInfoValue.URL = enviromentInfoValue.DB_URL;
		DAOInfoValue.USERNAME = enviromentInfoValue.DB_USER;
		DAOInfoValue.PASSWORD = enviromentInfoValue.DB_PASSWORD;
		DAOInfoValue.SIZE = enviromentInfoValue.DB_SIZE;
		DAOInfoValue.MAXSIZE = enviromentInfoValue.DB_MAXSIZE;
		DAOInfoValue.WAITETIME = enviromentInfoValue.DB_WAITETIME;
		DAOInfoValue.WAITENUM = enviromentInfoValue.DB_WAITENUM;


	}

}
