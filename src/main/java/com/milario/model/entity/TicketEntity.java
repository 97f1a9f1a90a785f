package com.milario.model.entity;

import java.util.List;

/**
 * One order of the invoice centre: its invoice state, amounts, goods and, once applied for, the invoice.
 */
public class TicketEntity {
    public String id;
    public String ordersn;
    public String invoice_status;
    public String goods_num;
    public String price;
    public String createtime;
    public String buobimoney;
    public List<GoodsEntity> goods;
    public TicketOneEntity invoice;
    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
