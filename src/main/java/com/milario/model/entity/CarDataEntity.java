/*
 * Serializable exchange record with string contact and code fields, nesting the car's details in a
 * CarEntity under goods_info. isverify is a String, so the sample's true is held as the text true
 * rather than as a boolean.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class CarDataEntity implements Serializable {

    /**
     * code : 输入确认防伪码
     * mobile : 手机号
     * nickname : 昵称
     * exchange_time : 兑换时间
     * verify_code : 防伪码
     * goods_info : {"id":"65","bg_color":"#ff000a","name":"三菱汽车","bg_thumb":"/attachment/images/3/2018/12/kmjykkN96wm8p8pjmj6b6kOPmmf715.png","thumb":"/attachment/images/3/2018/12/e2PZbN7QnbNZ2QB9oq9k7ZE7t244j4.png","maxprice":"10000.00","minprice":"100.00","remark":"111","initials":"S","description":"<p>111<\/p>","suitablemodels":"啊是否萨芬撒旦","status":"1","displayorder":"0"}
     * isverify : true
     */

    public String code;
    public String mobile;
    public String nickname;
    public String exchange_time;
    public String verify_code;
    public CarEntity goods_info;
    public String isverify;
}
