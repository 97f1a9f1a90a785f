/*
 * Three strings paired with three int totals: today with todaytotal, qiday with qidaytotal, and
 * yue with yuetotal.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class BrokerFactoryDataEntity {

    public String today;
    public String qiday;
    public String yue;
    public int todaytotal;
    public int qidaytotal;
    public int yuetotal;
}
