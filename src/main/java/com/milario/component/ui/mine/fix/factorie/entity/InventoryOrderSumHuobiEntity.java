/*
 * Summary totals returned as decimal Strings.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class InventoryOrderSumHuobiEntity {

    /**
     * fshuobi : 32113.00
     * shenghuobi : 3293.25
     * usehuobi : 28819.75
     * money : 62258.00
     * couponprice : 16.00
     * dikou : 1.00
     */

    public String fshuobi;
    /**
     * In the sample, shenghuobi 3293.25 plus usehuobi 28819.75 equals fshuobi 32113.00. Any check
     * of that relation must parse the Strings first.
     */
    public String shenghuobi;
    public String usehuobi;
    public String money;
    public String couponprice;
    public String dikou;

}
