/*
 * Picks the concrete DAO factory from the configured database name; its nine abstract getters hand
 * callers each table DAO.
 */
package com.jalvaro.com.dao.base;

import com.jalvaro.com.dao.adapter.DAOInfoValue;

public abstract class DAOFactory {

    public abstract Np_branchDAO	 						getNp_branchDAO();
    public abstract Np_businessDAO	 						getNp_businessDAO();
    public abstract Np_informationDAO	 					getNp_informationDAO();
    public abstract Np_lock_reportDAO	 					getNp_lock_reportDAO();
    public abstract Np_memberDAO	 						getNp_memberDAO();
    public abstract Np_rel_member_businessDAO	 			getNp_rel_member_businessDAO();
    public abstract Np_reportDAO	 						getNp_reportDAO();
    public abstract Np_vacationDAO	 						getNp_vacationDAO();
    public abstract Np_vacation_chargeDAO	 				getNp_vacation_chargeDAO();

    /**
     * Compares DAOInfoValue.DBMS case-sensitively with "POSTGRES". That value gives a new
     * PostgresDAOFactory on every call, and any other value gives null, which callers must check.
     */
    public static DAOFactory getDAOFactory() {
        String dataBase = DAOInfoValue.DBMS;
        if (dataBase.equals("POSTGRES")) {
            return new PostgresDAOFactory();
        } else {
            return null;
        }
    }

}
