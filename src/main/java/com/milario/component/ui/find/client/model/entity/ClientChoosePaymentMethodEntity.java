/*
 * One payment option for a chooser: type, value, name, remarks and url strings, with isSelect as a
 * selection flag that defaults to false.
 */
package com.milario.component.ui.find.client.model.entity;

public class ClientChoosePaymentMethodEntity {


    /**
     * type : WXPAY
     * value : WXPAY
     * remarks : 支持使用安装微信的用户支付
     */
    public boolean isSelect;
    public String type;
    public String value;
    public String name;
    public String remarks;
    public String url;


}
