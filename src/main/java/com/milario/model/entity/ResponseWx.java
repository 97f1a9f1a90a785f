/*
 * Token and profile fields, all strings: access and refresh tokens, expiry, openid, scope,
 * unionid, nickname, sex, location and head image url.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class ResponseWx implements Serializable {

    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public String nickname;
    public String sex;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
}
