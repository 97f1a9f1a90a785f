/*
 * Holds a cart listing. nums and total summarise it, and res holds one ResBean per item. ResBean
 * implements MultiItemEntity, so a multi-type list adapter chooses each row's layout from
 * getItemType. Each item carries product data, its chosen stock row in repertory, selectable sku
 * attributes and images. FactorieGoodsEntity reuses the nested RepertoryBean, SkuBean, GroupBean
 * and ImgBean.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.model.entity.GroupGoodsEntity;

import java.util.List;

public class FactorieInventoryCartListEntity {

    public int nums;
    public String total;
    public List<ResBean> res;

    public static class ResBean implements MultiItemEntity  {


        public int id;
        /**
         * itemType starts at 0 and changes only through setItemType. Each distinct value needs a
         * matching row layout wherever the adapter uses it.
         */
        public int itemType = 0;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String name;
        public String freight;
        public String price;
        public String rise_price;
        public GroupBean group;
        public int num;
        //滚动的公告
        public List<GroupGoodsEntity.GoodsAd> paomadeng;

        public String compound;
        public String yprice;
        /**
         * capacity is a double here but a string in FactorieInventoryCartOrderEntity.ResBean.
         */
        public double capacity;
        public String brand;
        public String carId;
        public int classifyId;
        public int type;
        public String status;
        /**
         * This total is an int, while the outer total is a string.
         */
        public int total;
        public int sort;
        public String keyword;
        public String content;
        public String attrs;
        public String bucket_price;
        public String cycle;
        public String created_at;
        public String updated_at;
        public String Introduction;
        public String recom_reason;

        /**
         * repertory holds the single stock row chosen for this item.
         */
        public RepertoryBean repertory;
        public List<Double> classifyop;
        public List<SkuBean> sku;
        public List<ImgBean> img;


        public static class RepertoryBean {
            /**
             * price : 0.02
             * yprice : 0
             * stocks : 0
             * attrs : 颜色 黑色 15 尺码 12#
             * goodId : 1
             * id : 3
             * created_at : 2019-11-07 09:17:29
             * updated_at : 0
             * cost : 0.02
             * group : {"颜色":"黑色","容量":"15"}
             */
            public String price;
            public int stocks;
            public String attrs;
            public int goodId;
            public int id;
            public String created_at;
            public String updated_at;
            public String cost;
            /**
             * group keeps the chosen values by attribute name in GroupBeanX.
             */
            public GroupBeanX group;

            public static class GroupBeanX {
                /**
                 * 颜色 : 黑色
                 * 容量 : 15
                 */
                public String 颜色;
                public String 容量;

            }
        }

        public static class SkuBean {
            public String attr;
            public List<ValBean> val;
            /**
             * In SkuBean img is a boolean flag, while each ValBean carries img as a string.
             */
            public  boolean img;

            public static class ValBean {
                /**
                 * attr : 黑色
                 * text : 黑色
                 */
                public String attr;
                public String text;
                public String img;

            }
        }

        /**
         * GroupBean has the same two fields as GroupBeanX but is its own type.
         */
        public static class GroupBean {
            /**
             * 颜色 : 红色
             * 容量 : 逆时针
             */
            public String 颜色;
            public String 容量;

        }
        public static class ImgBean {
            public String name;

        }
    }

}
