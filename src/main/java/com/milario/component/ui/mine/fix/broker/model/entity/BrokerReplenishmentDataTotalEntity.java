/*
 * Six count and sum pairs, each count an int and each sum a String: plain, endQuery, daifukuan,
 * yifahuoQuery, tuikuanQuery and daifahuo.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class BrokerReplenishmentDataTotalEntity {

    public int count;
    public String sum;
    public int endQuerycount;
    public String endQuerysum;
    public int daifukuancount;
    public String daifukuansum;
    public int yifahuoQuerycount;
    public String yifahuoQuerysum;
    public int tuikuanQuerycount;
    public String tuikuanQuerysum;
    public String daifahuosum;
    public int daifahuocount;
}
