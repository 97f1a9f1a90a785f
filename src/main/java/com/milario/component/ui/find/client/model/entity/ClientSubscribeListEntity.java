/*
 * Paged list of subscriptions: each DataBean row joins factory details, order and payment status,
 * dispute and invoice fields, the goods bought and filter items. ClientOrderGoods and ImgBean are
 * Serializable and reused by several other classes for order goods rows; DataBean is not
 * Serializable.
 */
package com.milario.component.ui.find.client.model.entity;

import java.io.Serializable;
import java.util.List;

public class ClientSubscribeListEntity {

    public int last_page;
    public List<DataBean> data;


    public static class ImgBean implements Serializable {
        public String name;
    }

    /**
     * Shared by ClientCommonEntity, ClientInvoiceDetailEntity, InvoiceDataEntity and
     * OrderTotalEntity. num is a String here, so quantities need parsing before arithmetic.
     */
    public static class ClientOrderGoods implements Serializable {
        public int goodId;
        public String yprice;
        public String price;
        public String num;
        public String name;
        public List<ImgBean> img;
        public String attrs;

    }



    public static class DataBean {


        public int id;
        public String factory_name;
        public String factory_time;
        public String factory_address;
        public String factory_img;
        public String factory_start;
        public String factory_end;
        public String factory_id;
        /**
         * Coordinates are strings here, whereas FactoryFindEntity holds them as doubles, so they
         * must be parsed before use as numbers.
         */
        public String longitude;
        public String latitude;
        public String orderNum;
        public String recom_reason;
        public String cash;
        public int status;
        public String yuyue_refund;
        public String time;
        public String car_id;
        public int lawsuit;
        public String lawsuit_audit_msg;
        public int score;
        public String num;
        public String brand;
        public String compound;
        public String yprice;
        public String price;
        public String name;

        public int capacity;
        public int lawsuit_num;
        public String invoice_id;
        public int invoice;
        public String factory_score;
        public int goodId;
        public String specification;
        public String img;
        public List<ClientGoodDetailsEntity.OilFilter> filters;//安装项目集合
        public String attrs;
        /**
         * Starts false on every new row.
         */
        public boolean selected = false;
        public List<ClientOrderGoods> order_goods;

    }
}
