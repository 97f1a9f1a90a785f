/*
 * Plain data holder for one goods line in an order, with its amounts kept as text and a list of
 * named images.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.util.List;

public class BrokerOrderGoodsBean {
    public int goodId;
    public int id;
    public String name;
    public String num;
    public String orderNum;
    public String preferential;
    public String price;
    public String total;
    public String courierFees;
    public List<ImgBean> img;

    public static class ImgBean {
        public String name;
    }
}
