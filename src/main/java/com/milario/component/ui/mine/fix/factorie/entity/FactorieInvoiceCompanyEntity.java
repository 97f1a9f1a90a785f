/*
 * Holds a company's invoicing details as public strings, including its name, number, address, bank
 * and bank number.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieInvoiceCompanyEntity {
    public String name;
    public String num;
    public String address;
    public String content;
    public String bank;
    public String canCarry;
    public String bankNum;

}
