/*
 * One page of inventory records. The outer class carries the page count and the rows, and each
 * DataBean is a flat record.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FctorieInventoryEntity {

    /**
     * last_page : 1
     * data : [{"good_id":"85","fid":"2","id":"36","grade":"1","name":"肯德基","cate_name":"星级","created_at":"2019-04-25 14:47:03","updated_at":"2019-04-25 14:47:03"}]
     */

    public int last_page;
    public List<DataBean> data;

    /**
     * All fields are Strings, including ids and grade, so comparing or sorting them numerically
     * needs parsing.
     */
    public static class DataBean {
        /**
         * good_id : 85
         * fid : 2
         * id : 36
         * grade : 1
         * name : 肯德基
         * cate_name : 星级
         * created_at : 2019-04-25 14:47:03
         * updated_at : 2019-04-25 14:47:03
         */

        public String good_id;
        public String fid;
        public String id;
        public String grade;
        public String name;
        public String cate_name;
        /**
         * Not part of the sample response above, so it stays null whenever a response leaves it
         * out.
         */
        public String oilvalue;
        public String created_at;
        public String updated_at;
    }
}
