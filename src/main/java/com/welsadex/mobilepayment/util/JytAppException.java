/*
 * Unchecked exception that carries an error code and an optional error message alongside the
 * standard message and cause.
 */
package com.welsadex.mobilepayment.util;

/**
 * 竣银通支付SDK异常封装类
 */
public class JytAppException extends RuntimeException {

    public static final long serialVersionUID = 1L;
    /**
     * Both fields start as empty strings, so the no-argument and cause-only constructors leave
     * getErrorCode and getErrorMessage returning "" rather than null.
     */
    public String errorCode = "";// 错误代号
    public String errorMessage = ""; // 错误信息

    public JytAppException() {
        super();
    }

    public JytAppException(String errorCode) {
        super(errorCode);
        this.errorCode = errorCode;
    }

    /**
     * The code, not errorMessage, is passed to super as the message, so getMessage returns the
     * code.
     */
    public JytAppException(String errorCode, String errorMessage) {
        super(errorCode);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public JytAppException(Throwable cause) {
        super(cause);
    }

    public JytAppException(String errorCode, Throwable cause) {
        super(errorCode, cause);
        this.errorCode = errorCode;
    }

    public JytAppException(String errorCode, String errorMessage, Throwable cause) {
        super(errorCode, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
