/*
 * Holds login result fields: type, a first-login flag stored as a string, err, token, status,
 * weifu and an app id.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieUserEntity {

    public String type;
    public String first_login;//是否首次登陆
    public String err;
    public String token;
    public int status;
    public int weifu;
    public String WXAPPID;
}
