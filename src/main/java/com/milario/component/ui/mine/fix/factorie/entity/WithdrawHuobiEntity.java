/*
 * Three String values from a withdrawal response: canCarry, currencydh and one.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class WithdrawHuobiEntity {
    public String canCarry;
    public String currencydh;
    public String one;
}
