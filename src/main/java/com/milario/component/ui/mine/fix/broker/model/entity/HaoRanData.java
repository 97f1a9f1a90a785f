/*
 * Five plain strings, date, year, month, signImg and accountId, all null until set.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class HaoRanData {
    public String date;
    public String year;
    public String month;
    public String signImg;
    public String accountId;
}
