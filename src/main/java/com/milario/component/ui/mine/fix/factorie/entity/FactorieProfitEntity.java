/*
 * Holds profit figures as strings: totals, spending, withdrawals, pending settlement and related
 * amounts.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieProfitEntity {

    public String chengjidan;
    public String withdrawal;
    public String spending;
    public String canCarry;
    public String total;
    public String staySettlement;

}
