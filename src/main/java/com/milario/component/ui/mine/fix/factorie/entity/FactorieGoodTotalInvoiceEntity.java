/*
 * Wraps a paged list of records under list, with a total_oil summary string beside it. Each
 * DataBean names its product through a small DataBeanGoods pair of id and name.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieGoodTotalInvoiceEntity {
    public ResBean list;
    public String total_oil;

    public static class ResBean {
        public List<DataBean> data;
        public int last_page;
    }

    public static class DataBean {

        public String fid;
        public String num;
        public String carbrand;
        public String created_at;
        public String updated_at;
        public String remark;
        public String id;
        public String gid;
        public int type;
        public String grade;
        public String presentnum;
        public String orderno;
        public DataBeanGoods good;
        /**
         * Apart from cm_engineoil_volume, the fields match
         * FactorieInTotalInventoryEntity.DataBean, but the two are separate types.
         */
        public String cm_engineoil_volume;
    }

    public static class DataBeanGoods {
        public String id;
        public String name;
    }
}
