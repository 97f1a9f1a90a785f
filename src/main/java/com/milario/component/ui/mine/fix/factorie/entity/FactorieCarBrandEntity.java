/*
 * Holds car brands in two shapes that share the nested DataBean. hot is a flat list, and list
 * groups brands under a type string.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieCarBrandEntity {
    public List<ListBean.DataBean> hot;
    public List<ListBean> list;

    public static class ListBean {
        public String type;
        public List<DataBean> data;

        public static class DataBean {

            public int id;
            public String brandname;
            public String initial;
            public String qiniu;
        }
    }
}
