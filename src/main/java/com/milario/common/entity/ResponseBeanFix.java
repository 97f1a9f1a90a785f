/*
 * Generic response with an int code, a payload, messages, review statistics and inherited paging
 * fields.
 */
package com.milario.common.entity;

import com.milario.common.net.ResponseCode;

public class ResponseBeanFix<T> extends CommonPageEntity {
    /**
     * Success values 1 to 6 for code. UNAUTHORIZED, 0x191, is 401 in decimal, the same code
     * ExceptionHandle assigns when the message is 用户未注册.
     */
    public static final int SUCCESS = 1;
    public static final int SUCCESS_2 = 2;
    public static final int SUCCESS_3 = 3;
    public static final int SUCCESS_4 = 4;
    public static final int SUCCESS_5 = 5;
    public static final int SUCCESS_6 = 6;
    public int code;
    public T data;
    public String message;
    public String msg;
    /**
     * 全部评价
     */
    public String all_comment;
    /**
     * 图片评价
     */
    public String img_comment;
    /**
     *最新评价
     */
    public String new_comment;
    /**
     *好评率
     */
    public String favorable_rate;
    /**
     *星级
     */
    public String star_rate;
    /**
     * 未登陆
     */
    public static final int UNAUTHORIZED = 0x191;
    private volatile static ResponseCode instance;
}
