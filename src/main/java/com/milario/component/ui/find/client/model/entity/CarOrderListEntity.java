/*
 * One page of car orders: paging counters beside the data list of DataBean rows, each carrying
 * goods details, prices, status and the factory name and time.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class CarOrderListEntity {

    public int current_page;
    public int from;
    public int last_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean {
        public String img;
        public String orderNum;
        public int status;
        public String name;
        public String price;
        /**
         * yprice is an int here while price is a String, so the two need different handling before
         * they are compared.
         */
        public int yprice;
        public String brand;
        public int capacity;
        public String compound;
        public String specification;
        public String time;
        public String factory_name;
        public String factory_time;
    }
}
