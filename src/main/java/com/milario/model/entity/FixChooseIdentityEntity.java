/*
 * Holds one user profile record with int id, type, sid and bind_car, string names, openid, appid,
 * mobile and timestamps, and a set of fields typed as Object.
 */
package com.milario.model.entity;

public class FixChooseIdentityEntity {

    public int id;
    public String nickName;
    public String avatarUrl;
    /**
     * Object is used where the value's type is not fixed, so code reading these fields must check
     * the runtime type before casting.
     */
    public Object gender;
    public Object country;
    public Object province;
    public Object city;
    public Object deleted_at;
    public Object unionid;
    public Object session_key;
    public Object session_key_time;
    public String openid;
    public int type;
    public String created_at;
    public String updated_at;
    public int sid;
    public Object status;
    public int bind_car;
    public String appid;
    public Object currency;
    public Object name;
    public String mobile;
    public Object phone;
    public Object language;

}
