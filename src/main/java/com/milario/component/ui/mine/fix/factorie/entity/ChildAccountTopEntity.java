/*
 * Holds one account record, nearly all of it flat fields: location, banking, contract dates,
 * balance amounts, counters and status codes. The one nested part is shopheardphoto, a list of
 * image entries.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class ChildAccountTopEntity {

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
         * block : 1
         * canCarry : 20
         * city : 平顶山市
         * province : 河南省
         * county : 新华区
         * status : 1
         * created_at : 2016-06-01 15:24:26
         * deleted_at : null
         * updated_at : 2017-06-26 10:58:48
         * agent_id : 6
         * pid : 2
         * user_id : 1
         */

        public int id;
        public int business;
        public String spending;
        public int score;
        public String IDnum;
        /**
         * total, withdrawal and staySettlement are strings although the sample shows plain
         * numbers, so they must be parsed before any arithmetic.
         */
        public String total;
        public String withdrawal;
        public String staySettlement;
        /**
         * weifu is an int, unlike the other amount fields, which are strings.
         */
        public int weifu;
        public String geo;
        public int contract;
        public String shopcardphoto;
        public String bankAccount;
        public String bankDeposit;
        public String start;
        public String end;
        public String name;
        public String phone;
        public String address;
        public String type;
        public int invoice;
        public int block;
        public String canCarry;
        public String bossname;
        public String city;
        public String province;
        public String county;
        public String password;
        public int status;
        public String audit_time;
        public String created_at;
        /**
         * deleted_at is declared Object, and the sample shows it as null.
         */
        public Object deleted_at;
        public String updated_at;
        public int agent_id;
        public int pid;
        /**
         * user_id is a String here while id, agent_id and pid are ints.
         */
        public String user_id;
        public List<ShopheardphotoBean> shopheardphoto;

        /**
         * Each entry carries one image path, and the list may hold several.
         */
        public static class ShopheardphotoBean {
            public String imgPath;
        }


}
