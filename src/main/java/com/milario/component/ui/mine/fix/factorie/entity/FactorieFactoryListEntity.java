/*
 * Holds a list of factory records. self is a SelfBean with the same kind of data as each DataBean
 * in data: business, score, balance, contract, location, bank, audit and status fields plus header
 * photos. The two beans share most field names but not their types. latitude and longitude are
 * strings in SelfBean and doubles in DataBean, and weifu is an int in one and a double in the
 * other. Each bean declares its own ShopheardphotoBean, so photo lists from the two cannot be
 * assigned to each other.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieFactoryListEntity {

    public SelfBean self;
    public List<DataBean> data;

    public static class SelfBean {
        /**
         * id : 1
         * business : 0
         * spending : 2019-11-06
         * score : 920
         * total : 10000
         * withdrawal : 10000
         * staySettlement : 10000
         * weifu : 10000
         * contract : 2019-11-01
         * bankAccount : 中国银行
         * end : 2019-11-09
         * type : 2
         * invoice : 10000
         * city : 平顶山市
         * province : 河南省
         * county : 新华区
         * status : 1
         * created_at : 2016-06-01 15:24:26
         * deleted_at : null
         * updated_at : 2017-06-26 10:58:48
         * agent_id : 6
         * pid : 2
         */

        public double id;
        public double business;
        public String spending;
        public double score;
        public String IDnum;
        public String total;
        public String withdrawal;
        public String staySettlement;
        public int weifu;
        public String geo;
        /**
         * latitude and longitude are text in SelfBean and must be parsed before use as
         * coordinates.
         */
        public String latitude;
        public String longitude;
        public double contract;
        public String shopcardphoto;
        public String bankAccount;
        public String bankDeposit;
        public String start;
        public String end;
        public String name;
        public String phone;
        public String address;
        public String type;
        public double invoice;
        public String bossname;
        public String city;
        public String province;
        public String county;
        public String password;
        /**
         * audit_msg is not in the sample, so it stays null when a response omits it.
         */
        public String audit_msg;
        public int status;
        public String created_at;
        public String updated_at;
        public double agent_id;
        public double pid;
        /**
         * canCarry is text, unlike the numeric counters around it.
         */
        public String canCarry;

        public List<ShopheardphotoBean> shopheardphoto;

        public static class ShopheardphotoBean {
            public String imgPath;

        }
    }

    public static class DataBean {
        /**
         * The same double typing applies in DataBean, so an id of 6 reads back as 6.0.
         */
        public double id;
        public double business;
        public String spending;
        public double score;
        public String IDnum;
        public String total;
        public String withdrawal;
        public String staySettlement;
        /**
         * weifu is a double here but an int in SelfBean.
         */
        public double weifu;
        public String geo;
        public double contract;
        public String start;
        public String end;
        public String name;
        public String phone;
        public String address;
        public String type;
        public double invoice;
        public String bossname;
        public String city;
        public String province;
        public String county;
        public String password;
        public int status;
        public String created_at;
        public String updated_at;
        public String audit_msg;
        public double agent_id;
        public double pid;
        public String canCarry;
        /**
         * latitude and longitude are numeric here and default to 0.0 when a response omits them.
         */
        public double latitude;
        public double longitude;

        public List<ShopheardphotoBean> shopheardphoto;

        /**
         * This ShopheardphotoBean is its own type, separate from SelfBean's even though both hold
         * only imgPath.
         */
        public static class ShopheardphotoBean {
            public String imgPath;

        }
    }
}
