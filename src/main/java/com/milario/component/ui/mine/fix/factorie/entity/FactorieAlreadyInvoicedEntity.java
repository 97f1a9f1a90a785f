/*
 * Pages issued invoice records. last_page and path describe the page set, and data holds each
 * invoice. An invoice carries its title, tax and bank details, contact data, its order link, image
 * paths and a content string that lists the line items as JSON text.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieAlreadyInvoicedEntity {


    /**
     * last_page : 1
     */

    public int last_page;
    public String path;
    public List<DataBean> data;

    public static class DataBean {


        /**
         * risename : 123123
         * rise : 1
         * user_id : 139
         * type : 1
         * source : 0
         * status : null
         * created_at : 2019-08-09 16:16:38
         * updated_at : 2019-08-09 17:12:21
         * area : 北京-北京市
         * num : 1111111
         * bank : 222
         * card : 123
         * capacitor : 1
         * note : 3333333
         * id : 7
         * duty : 13213
         * groupphoto : imgpaths/20190809045616292pK02uwdyR.jpg
         * ordercount : 1
         * content : "[{"title":"办公费","number":"2","price":2},{"title":"油费","number":"3","price":3}]"
         * img : imgpaths/20190809045957606HkM9UUkR7.jpg
         * orderNum : 6767677
         * time : 14682823199
         * city : 北京市
         * province : null
         * updated_at1 : null
         */

        public String risename;
        public int rise;
        /**
         * user_id is an int here, while the other address and order entities keep it as text.
         */
        public int user_id;
        public int type;
        public int source;
        /**
         * status is a string, and the sample shows it as null.
         */
        public String status;
        public String created_at;
        public String updated_at;
        public String area;
        public String num;
        public String bank;
        public String card;
        public int capacitor;
        /**
         * mobile, people, email and address do not appear in the sample, so they stay null when a
         * response omits them.
         */
        public String mobile;
        public String people;
        public String email;
        public String address;
        public String note;
        public int id;
        public String duty;
        /**
         * groupphoto and img are relative paths in the sample, such as imgpaths/ followed by a
         * file name.
         */
        public String groupphoto;
        public int ordercount;
        /**
         * content is a JSON array stored as a string, with title, number and price for each item.
         * In the sample number is quoted and price is not, so it has to be parsed separately
         * before its items can be read.
         */
        public String content;
        public String img;
        public String orderNum;
        /**
         * time is a long because the sample value 14682823199 is larger than the int maximum of
         * 2147483647.
         */
        public long time;
        public String city;
        /**
         * province is a string, and the sample shows it as null.
         */
        public String province;

    }
}
