package com.milario.component.libs.wxpay;

/**
 * The WeChat pay and share calls under their older name; WxpayUtils does the work.
 */
public class Wxpay extends WxpayUtils {
    private static final Wxpay INSTANCE = new Wxpay();

    public static Wxpay getInstance() {
        return INSTANCE;
    }
}
