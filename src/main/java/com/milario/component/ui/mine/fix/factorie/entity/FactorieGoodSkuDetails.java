/*
 * Describes a product together with its options and stock. sku lists attribute groups, each with
 * values to pick, and repertory lists stock rows, each keyed by a group map from attribute name to
 * chosen value. The product also carries its own group map, an img list, and price, stock and sort
 * fields. Because both group maps are keyed by attribute name, a set of chosen values can be
 * compared with each stock row's group.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;
import java.util.Map;

public class FactorieGoodSkuDetails {
    /**
     * group maps attribute names to values as strings on both sides.
     */
    public Map<String, String> group;
    public List<SkuBean> sku;
    public List<ImgBean> img;
    public List<RepertoryBean> repertory;
    public int id;
    public int capacity;
    public String name;
    public String recom_reason;
    public String brand;
    public String classifyId;
    public int type;
    public String status;
    public int stocks;
    /**
     * sort is a double, and classifyop holds doubles, so integer codes in these fields read back
     * with a fractional part.
     */
    public double sort;
    public List<Double> classifyop;
    public String content;
    public String freight;
    public String compound;
    public String price;
    public String created_at;
    public String updated_at;
    public String Introduction;
    public String yprice;
    public int total;

    public static class SkuBean {
        /**
         * attr : 颜色
         */

        public String attr;
        public List<ValBean> val;

        public static class ValBean {
            /**
             * attr : 黑色
             * text : 黑色
             * isSelect : 0
             * status : 1
             */

            public String attr;
            public String text;
            public String img;
            /**
             * isSelect and status start at false and 0 when a response omits them.
             */
            public boolean isSelect = false;
            public int status = 0;


        }
    }

    public static class ImgBean {
        public String name;

    }

    public static class RepertoryBean {
        /**
         * id : 1
         * goodId : 1
         * price : 0.01
         * yprice : 0.01
         * cost : 0.01
         * stocks : 0
         * created_at : 2019-11-22 03:40:28
         * updated_at : 0
         * attrs :
         * group : {"期限":"12","型号":"s","颜色":"黄色","尺码":"12#"}
         */

        public int id;
        public int goodId;
        /**
         * price, yprice and cost are decimal strings such as 0.01.
         */
        public String price;
        public String yprice;
        public String cost;
        public int stocks;
        public String created_at;
        public String updated_at;
        public String attrs;
        public String img;
        /**
         * The sample row's group has four keys, one value for each attribute in that combination.
         */
        public Map<String, String> group;
    }
}
