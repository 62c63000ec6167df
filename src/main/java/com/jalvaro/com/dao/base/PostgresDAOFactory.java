/*
 * Supplies the PostgreSQL implementation for each DAO interface. Each getter builds a new instance
 * on every call with no caching. This matters because a DAO such as the branch one keeps its
 * connection and statement in instance fields, so separate callers never share those fields.
 */
package com.jalvaro.com.dao.base;

/**
 * Factory class of the PostgreSQL DAOs
 */
public class PostgresDAOFactory extends DAOFactory {

	public Np_branchDAO getNp_branchDAO() {
		return new PostgresqlNp_branchDAO();
	}

	public Np_businessDAO getNp_businessDAO() {
		return new PostgresqlNp_businessDAO();
	}

	public Np_informationDAO getNp_informationDAO() {
		return new PostgresqlNp_informationDAO();
	}

	public Np_lock_reportDAO getNp_lock_reportDAO() {
		return new PostgresqlNp_lock_reportDAO();
	}

	public Np_memberDAO getNp_memberDAO() {
		return new PostgresqlNp_memberDAO();
	}

	public Np_rel_member_businessDAO getNp_rel_member_businessDAO() {
		return new PostgresqlNp_rel_member_businessDAO();
	}

	public Np_reportDAO getNp_reportDAO() {
		return new PostgresqlNp_reportDAO();
	}

	public Np_vacationDAO getNp_vacationDAO() {
		return new PostgresqlNp_vacationDAO();
	}

	public Np_vacation_chargeDAO getNp_vacation_chargeDAO() {
		return new PostgresqlNp_vacation_chargeDAO();
	}

}
