/*
 * Pages records of inventory additions. data holds one page of them and last_page gives the number
 * of the final page.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieAddTotalInventoryEntity {
    public List<DataBean> data;
    public int last_page;

    public static class DataBean {


        /**
         * accept_time : 2019-11-04 10:49:23
         * car : {"id":3,"brandname":"阿斯顿飞","user_id":1,"seriesname":"阿斯顿发送","modelname":"阿萨德发","img":"","status":0,"size":"","created_at":"2019-08-02 10:07:52","deleted_at":"0","updated_at":"2019-08-02 10:08:40"}
         * orderNum : 191104581161184463699
         * engineoil_volume : 0.00
         * status : 3
         * good_name : 阿斯顿回复器高尔夫海外基金韩国法克斯果然是韩国大公国工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会工会...
         */

        public String accept_time;
        /**
         * car reuses CarBean from FactorieSubscribeListEntity, so a change to that class also
         * changes how this field maps.
         */
        public FactorieSubscribeListEntity.CarBean car;
        public String orderNum;
        /**
         * engineoil_volume is a decimal string such as 0.00.
         */
        public String engineoil_volume;
        /**
         * status is a string although the sample shows a number.
         */
        public String status;
        public String good_name;
    }
}
