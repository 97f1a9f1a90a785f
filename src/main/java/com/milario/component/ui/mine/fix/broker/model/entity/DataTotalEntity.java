/*
 * Five pairs of an int count and a String sum: plain, daifukuan, end, daiuse and daiqueren; the
 * sums need parsing before any arithmetic.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class DataTotalEntity {

    public int count;
    public String sum;
    public int daifukuancount;
    public String daifukuansum;
    public int endcount;
    public String endsum;
    public int daiusecount;
    public String daiusesum;
    public int daiquerencount;
    public String daiquerensum;
}
