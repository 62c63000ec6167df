package com.jalvaro.com.test;

//ただのデバグ用
public class DebugMessage{
	
	/**
	 * Selects which message modes print; judge maps this setting to the modes it lets through.
	 */
	protected static int debugMode = 5 ;
	
	/**
	 * <code>debug</code>デバグメッセージを出力.
	 * @param	debug	メッセージ内容
	 * @param	mode	メッセージモード
	 */
	public static synchronized void debug (String debug,int mode){
		if(judge(mode)){
			System.out.println ( debug ) ;
		}
	}
	
	/**
	 * <code>debug</code>デバグメッセージを出力.
	 * @param	debug	メッセージ内容
	 * @param	mode	メッセージモード
	 */
	public static synchronized void debug (int debug,int mode){
		if(judge(mode)){
			System.out.println ( debug ) ;
		}
	}
	
	/**
	 * <code>debug</code>デバグメッセージを出力.
	 * @param	debug	メッセージ内容
	 * @param	mode	メッセージモード
	 */
	public static synchronized void debug (long debug,int mode){
		if(judge(mode)){
			System.out.println ( debug ) ;
		}
	}
	
	/**
	 * <code>debug</code>デバグメッセージを出力.
	 * @param	debug	メッセージ内容
	 * @param	mode	メッセージモード
	 */
	public static synchronized void debug (char debug,int mode){
		if(judge(mode)){
			System.out.println ( debug ) ;
		}
	}
	
	
	/**
	 * <code>debug</code>デバグメッセージを出力.
	 * @param	debug	メッセージ内容
	 * @param	mode	メッセージモード
	 */
	public static synchronized void debug (double debug,int mode){
		if(judge(mode)){
			System.out.println ( debug ) ;
		}
	}

	
	/**
	 * <code>debug</code>デバグメッセージを出力.
	 * @param	debug	メッセージ内容
	 * @param	mode	メッセージモード
	 */
	public static synchronized void debug (boolean debug,int mode){
		if(judge(mode)){
			System.out.println ( debug ) ;
		}
	}
	
	
	/**
	 * <code>debugNull</code>デバグメッセージをNullの時に出力.
	 * @param	debug	メッセージ内容
	 * @param	mode	メッセージモード
	 * @param	item	検索パターン
	 */
	public static synchronized void debugNull (String debug,int mode,Object item){
		// Prints only when the mode passes and item is null; a non-null item prints nothing.
		if(judge(mode)){
			if(item == null){
				System.out.println ( debug ) ;
			}
		}
	}
	
	/**
	 * <code>judge</code>モードをせんたく.
	 * @param	mode	メッセージモード
	 * @return			出力するかどうか
	 */
    private static boolean judge(int mode){
        // 0 prints nothing; 1 to 3 print only that exact mode; 4 prints modes 1 and 2; 5 prints
        // modes 1 to 3. Any other setting prints a warning on every call and suppresses the
        // message.
        switch(debugMode){
        	default:
        		System.out.println("デバックモードの設定誤り");
        		return false;
            case 0:
                return false;
            case 1:
            case 2:
            case 3:
                if(debugMode == mode){
                    return true;
                }else{
                    return false;
                }
            case 4:
                if(mode == 1 || mode == 2){
                    return true;
                }else{
                    return false;
                }
            case 5:
                if(mode == 1 || mode == 2 || mode ==3){
                    return true;
                }else{
                    return false;
                }                
        }
    }
}
