/*
 * Holds three strings: tel, phone and msg.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieRegisterEntity {
    public String tel;
    public String phone;
    public String msg;
}
