/*
 * Goods detail response: data holds one product with prices as strings and capacity and stock as
 * ints, alongside can_buy and has_car ints, score entries and OilFilter options. Repertory serves
 * both the informations and need_repertory lists, and different fields are filled in each.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientGoodDetailsEntity {

    public DataBean data;
    public int can_buy;
    public int has_car;
    public List<ScoreBean> score;
    public List<OilFilter> filters;


    public static class DataBean {
        public String total_price;
        public int type;//    商品类型
        public String name;//商品名称
        public String brand;
        public int capacity;//升
        public String compound;//成份
        public String specification;//型号
        public String specification_id;
        public String deposit;//定金
        public String yprice;//原价
        public String freight;//运费
        public int total;//库存
        public String status;//状态
        public String recom_reason;//推荐理由
        public String created_at;
        public String content;
        public String deleted_at;
        public String updated_at;
        public int sort;
        public String price;
        public int id;
        public String keyword;
        public String classifyId;// 分类id
        public List<String> adaptive_model;//车型数据
        public List<Repertory> informations;
        /**
         * Same Repertory type as informations, so code reading either list must check which of
         * need_num or value applies.
         */
        public List<Repertory> need_repertory;
        public List<ImgBean> img;
        public String service_profile;//服务简介
        public List<String> service_details;//服务详情
    }

    public static class ImgBean {
        public String name;

    }

    public static class Repertory {
        public String name;
        public String yprice;
        public String price;

        public String need_num; // need_repertory中用
        public String value; // 若为数值，也当作字符串处理 (informations中用)
        public String attrs;
    }

    /**
     * Declares no fields, so score entries carry no data in this type.
     */
    public static class ScoreBean {
    }

    /**
     * Shared type: ClientAddOrderEntity, ClientSubscribeShowEntity and
     * ClientSubscribeListEntity.DataBean all use it for their filter lists.
     */
    public static class OilFilter {
        /**
         * title : 油液滤清
         */

        public String title;
        /**
         * price and id are strings, so sums of checked filters or id lookups need parsing first.
         */
        public String price;
        public String id;
        public boolean isChecked = false;  // 商品口复选框是否被选中

    }
}
