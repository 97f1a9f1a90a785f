package com.milario.component.ui.mine.fix.factorie.entity;

import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;

import java.util.List;

/**
 * A page of service orders as the factory reads them (paged list of DataBean).
 */
public class FactorieSubscribeListEntity {

    public int total;
    public int per_page;
    public int last_page;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String orderNum;
        public int status;
        public String name;
        public String price;
        public String yprice;
        public String time;
        public String recom_reason;
        public String fHuobi;
        public String subscribe_add_time;
        public String subscribe_time_end;
        public String use_time;
        public String end_time;
        public List<ClientSubscribeListEntity.ImgBean> img;
        public List<ClientSubscribeListEntity.ClientOrderGoods> order_goods;
        public CarBean car;
    }

    /** The car of a row, in the shape of the service order's car. */
    public static class CarBean extends FactorieSubscribeShowEntity.CarBean {
    }
}
