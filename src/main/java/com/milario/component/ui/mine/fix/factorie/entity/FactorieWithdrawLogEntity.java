/*
 * Data model for one page of withdrawal log records for a "Factorie" account. The outer class
 * holds the page count and a list of DataBean rows, and each row reports its own view type so a
 * multi-item list adapter can pick a layout for it. Field names match the keys of the sample
 * response shown in the comment below.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FactorieWithdrawLogEntity {


    /**
     * last_page : 1
     * data : [{"id":1,"factory_id":5,"type":1,"name":"提现","type_name":"支付宝","recordNum":"20190617110407111","channel":"余额","amount":"-0.7600","before":"49.0000","after":"48.2400","status":"1","poundage":1,"month":"6","year":"2019","day":"17","created_at":"2019-06-17 11:04:07","updated_at":"2019-06-17 11:04:07","serialNumber":"20190617110452396","bank":"","bank_branch":"","bank_num":"","audit_time":"2019-06-17 11:04:52","isShow":false,"itemType":0}]
     */

    public int last_page;
    public List<DataBean> data;


    /**
     * One log row. Implementing MultiItemEntity lets an adapter from the
     * BaseRecyclerViewAdapterHelper library read getItemType to choose a layout for each row.
     */
    public static class DataBean implements MultiItemEntity{
        /**
         * id : 1
         * factory_id : 5
         * type : 1
         * name : 提现
         * type_name : 支付宝
         * recordNum : 20190617110407111
         * channel : 余额
         * amount : -0.7600
         * before : 49.0000
         * after : 48.2400
         * status : 1
         * poundage : 1
         * month : 6
         * year : 2019
         * day : 17
         * created_at : 2019-06-17 11:04:07
         * updated_at : 2019-06-17 11:04:07
         * serialNumber : 20190617110452396
         * bank :
         * bank_branch :
         * bank_num :
         * audit_time : 2019-06-17 11:04:52
         * isShow : false
         * itemType : 0
         */

        public int id;
        public int factory_id;
        public int type;
        public String name;
        public String type_name;
        public String recordNum;
        public String channel;
        /**
         * Money values stay as strings with four decimals. In the sample, before 49.0000 plus
         * amount -0.7600 gives after 48.2400. Any arithmetic on these fields needs parsing first.
         */
        public String amount;
        public String before;
        public String after;
        public String status;
        public int poundage;
        public String month;
        public String year;
        public String day;
        public String created_at;
        public String updated_at;
        public String serialNumber;
        public String bank;
        public String bank_branch;
        public String bank_num;
        public String audit_time;
        public boolean isShow;
        /**
         * Starts at 0, so every row uses view type 0 unless the response supplies a value or
         * setItemType changes it.
         */
        public int itemType=0;
        public String huo_name;
        public String piaoname;

        public String invoicePhone;
        public String totaladd;
        public String totaluse;


        public long time;
        public String received;
        public int invoiceType;

        @Override
        public int getItemType() {
            // Returns the stored field unchanged, so the layout a row gets depends only on its
            // itemType value.
            return itemType;
        }

        /**
         * Lets a caller reassign a row's view type after the data has been built, for example to
         * switch rows between layouts.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
