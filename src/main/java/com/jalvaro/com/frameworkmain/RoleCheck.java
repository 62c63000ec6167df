/*
 * Holds one action role and one user role, and asks the shared RoleDefinition whether that user
 * role may run that action role.
 */
package com.jalvaro.com.frameworkmain;

/**
 * 権限チェック<br>
 * <br>
 * ユーザ権限で指定されたアクション権限の処理が実行可能か判断する <br>
 */
public class RoleCheck {
	private String actionRole;
    private String userRole;
	
	public RoleCheck( String actionRole, String userRole ){
		this.actionRole = actionRole;
		this.userRole = userRole;
	}

	public boolean canDo(){
		RoleDefinition dif = RoleDefinition.getInstance();
		return dif.canDo( userRole, actionRole );
	}

}
