/*
 * Holds a paged listing of stock-in records. list wraps last_page and the data rows, and goods
 * lists product types as FactorieTypeList.FactorieTypeItem entries. Each DataBean links to its
 * product by gid and also carries a nested good with that product's id and name.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieInTotalInventoryEntity {


    /**
     * goods : [{"id":1,"name":"机油"},{"id":2,"name":"冷却液"},{"id":3,"name":"变速箱"},{"id":4,"name":"其它"}]
     */


    public Entity list;
    /**
     * goods sits outside list, so it travels with every page.
     */
    public List<FactorieTypeList.FactorieTypeItem> goods;

    public static class Entity {
        /**
         * data : [{"id":2,"fid":"2","num":"14454","carbrand":"12","created_at":"2019-08-12 10:55:38","updated_at":"0","remark":"45646","gid":"3","type":1,"grade":"2","presentnum":"151","orderno":"1111230","good":{"id":3,"name":"fgsd"}}]
         * last_page : 1
         */

        public int last_page;
        public List<DataBean> data;
    }

    public static class DataBean {
        /**
         * id : 2
         * fid : 2
         * num : 14454
         * carbrand : 12
         * created_at : 2019-08-12 10:55:38
         * updated_at : 0
         * remark : 45646
         * gid : 3
         * type : 1
         * grade : 2
         * presentnum : 151
         * orderno : 1111230
         * good : {"id":3,"name":"fgsd"}
         */

        public String id;
        public String fid;
        public String num;
        public String carbrand;
        public String created_at;
        public String updated_at;
        public String remark;
        /**
         * gid matches good.id in the sample, both 3, so either one identifies the product.
         */
        public String gid;
        public int type;
        public String grade;
        public String presentnum;
        public String orderno;
        public DataBeanGoods good;
    }

    /**
     * DataBeanGoods keeps its id as text, like gid.
     */
    public static class DataBeanGoods {
        /**
         * id : 3
         * name : fgsd
         */

        public String id;
        public String name;

    }
}
