/*
 * Keeps, in one eagerly created instance, a fixed table for each user role listing the action
 * roles it may run. canDo answers by looking the action role up in the table chosen by the user
 * role. The tables are filled once in the constructor and are not changed by any method here.
 */
package com.jalvaro.com.frameworkmain;

import java.util.HashSet;

/**
 * 権限定義情報<br>
 * <br>
 * 権限に対する定義情報を保持します。<br>
 * どの権限が何が実行できるか、何が参照できるかなど<br>
 * 
 * 一度作成されると値は変更されないものとする。<br>
 * 
 */
public class RoleDefinition {

	/* ユーザー権限一覧
		"Guest"		ゲストユーザー(なにもしていない人)
		"Standard"		一般ユーザー
		"Administrator"	管理者
		"SuperUser"	スーパユーザー(システム管理者)
	*/
	public static final String GUEST_USER = "Guest";
	public static final String STANDARD_USER = "Standard";
	public static final String ADMIN_USER = "Administrator";
	public static final String SUPER_USER = "SuperUser";
	
	/* アクション権限一覧
		"Guest"			ゲストでも問題なく実行可能な処理
		"Standard"			一般ユーザーから実行可能な処理
		"StandardOnly"		一般ユーザーのみから実行可能な処理
		"SuperProhibition"	スーパユーザーからは実行禁止な処理
		"Administrator"		管理者以上から実行可能な処理
	*/
	public static final String GUEST_ACT = "Guest";
	public static final String STANDARD_ACT = "Standard";
	public static final String STANDARD_ONLY_ACT = "StandardOnly";
	public static final String SUPER_PROHIBITION_ACT = "SuperProhibition";
	/**
	 * The action roles Guest, Standard and Administrator use the same strings as the user roles of
	 * those names.
	 */
	public static final String ADMIN_ACT = "Administrator";
	
	/* 唯一のインスタンス */
	private static RoleDefinition singleton = new RoleDefinition();

	/* 権限テーブル
	 * 実行可能な処理名のコンテナ
	 */
	private HashSet guestTable = new HashSet();
	private HashSet standardTable = new HashSet();
	private HashSet adminTable = new HashSet();
	private HashSet superTable = new HashSet();
	
	

    /**
     * コンストラクタ
     * No parameter
	 */
	private RoleDefinition(){
		init();
	}
	
	/**
	 * 権限定義情報の作成を行う。<br>
	 * <br>
	 */
	private void init(){
		//******************************
		//ゲストの定義
		guestTable.add( GUEST_ACT );
		//******************************
		//一般ユーザーの定義
		standardTable.add( GUEST_ACT );
		standardTable.add( STANDARD_ACT );
		// StandardOnly appears in this table alone, so only Standard users may run such actions.
		standardTable.add( STANDARD_ONLY_ACT );
		standardTable.add( SUPER_PROHIBITION_ACT );
		//******************************
		//管理者の定義
		adminTable.add( GUEST_ACT );
		adminTable.add( STANDARD_ACT );
		// SuperProhibition is granted to Standard and Administrator but is absent from the
		// SuperUser table.
		adminTable.add( SUPER_PROHIBITION_ACT );
		adminTable.add( ADMIN_ACT );
		//******************************
		//スーパユーザーの定義
		superTable.add( GUEST_ACT );
		superTable.add( STANDARD_ACT );
		// SuperUser lacks both StandardOnly and SuperProhibition, so its table is not a superset
		// of Administrator's.
		superTable.add( ADMIN_ACT );
	}
	
		

    /**
     * RoleDefinition のインスタンスを取得する
     */
    public static RoleDefinition getInstance() {
        return singleton;
    }


	/**
	 * 指定された権限において指定された処理が可能か判断する。<br>
	 * 
	 * @param userRole ユーザー権限
	 * @param actionRole 実行しようとしている処理の権限
	 * @return 処理OKならtrue,NGならfalse
	 */
	public boolean canDo( String userRole, String actionRole ){
		// userRole must be non-null, since equals is called on it. A null actionRole matches no
		// table and gives false. Example: canDo("Administrator", "StandardOnly") reaches
		// adminTable and returns false.
		if( userRole.equals(GUEST_USER) ){
			return guestTable.contains( actionRole );
		}
		if( userRole.equals(STANDARD_USER) ){
			return standardTable.contains( actionRole );
		}
		if( userRole.equals(ADMIN_USER) ){
			return adminTable.contains( actionRole );
		}
		if( userRole.equals(SUPER_USER) ){
			return superTable.contains( actionRole );
		}

		// Any other user role string, including case variants such as "guest", is refused.
		return false;//条件に当てはまらない場合はダメ
	}
}
