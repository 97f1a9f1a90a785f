/*
 * Earnings summary as strings: today's income, withdrawals and promotions, totals, income
 * available to withdraw, and currency.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class ProfitEntity implements Serializable {

    public String today_income;
    public String withdraw;
    public String income;
    public String income_effective;
    public String can_withdraw;
    public String currency;

    public String total_promote;
    public String total_income;

    public String today_withdraw;
    public String today_promote;
    public String total_currency;

}
