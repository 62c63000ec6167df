/*
 * Gives filters a stored FilterConfig and a log method that writes to the servlet context log;
 * subclasses supply doFilter.
 */
package com.jalvaro.com.filter;

import javax.servlet.Filter;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;

/**
 *　フィルタの共通処理です
 */
public abstract class BaseFilter implements Filter{

    private FilterConfig filterConfig = null;

    public void init(FilterConfig filterConfig) throws ServletException{
        this.filterConfig = filterConfig;
    }

    public void destroy(){
    }

    /*
     * サーブレットコンテキストのログに出力します
     */
    public void log(String msg){
        // Before init runs, filterConfig is null and the message is silently dropped.
        if(filterConfig != null){
            filterConfig.getServletContext().log(msg);
        }
    }
}
