/*
 * Holds one sub-account: its ids, name, phone, status and type.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieMySubAccountEntity {

    public int id;
    public int pid;
    public String name;
    public String phone;
    public int status;
    public String type;
}
