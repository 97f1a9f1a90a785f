package com.milario.component.libs.alipay;

/**
 * The outcome of an Alipay payment.
 */
public interface PayCallBack {

    void paySuccess();

    void payError(String errorMsg, int errorCode);
}
