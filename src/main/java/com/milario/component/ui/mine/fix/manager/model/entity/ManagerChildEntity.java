/*
 * Holds one manager record with identity, contact, region, bank, audit and block fields, plus
 * nested order totals and a partner list. Most values are strings, so counts such as
 * children_count and regional_count need parsing before arithmetic; status and block are the only
 * int fields. Both wxuser fields reuse BrokerCenterDetailEntity.WxUserBean, so a change to that
 * class affects this record too.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCenterDetailEntity;

import java.util.List;

public class ManagerChildEntity {
    public String id;
    public String role_id;
    public String nickname;
    public String name;
    public String idcard;
    public String password;
    public String phone;
    public String top_id;
    public String top_name;
    public String children_count;
    public String regional_count;
    public String province;
    public String city;
    public String county;
    public String sale_area;
    public String partner_status;
    public String contract_address;
    public int status;
    public String bank_name;
    public String bank_card;
    public String created_at;
    public String updated_at;
    public String audit_time;
    public String audit_msg;
    public String wxuser_id;
    public String type;
    //总财务
    public Order order;
    public int block;//1禁用
    public String block_time;
    public List<Partner> partner;
    public BrokerCenterDetailEntity.WxUserBean wxuser;


    public static class Order {
        public String total_price;
        public String total_order;
    }

    /**
     * Repeats a few of the outer fields for each partner entry, and each entry carries its own
     * wxuser.
     */
    public static class Partner {
        public String type;
        public String nickname;
        public String top_name;
        public BrokerCenterDetailEntity.WxUserBean wxuser;
    }
}
