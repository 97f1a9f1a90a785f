/*
 * Describes one row of a regional list with a nested Partner summary that holds the partner list
 * and its totals. Each PartnerEntity carries its own WxUser, which has only avatarUrl. Counts on
 * the outer row are strings, while partner_total and count_total_order are ints.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

import java.util.List;

public class RegionalListData {
    public String id;
    public String name;
    public String nickname;
    public String avatarUrl;
    public String phone;
    public String status;
    public String count;
    public String factory_count;
    public String agent_id;
    public String type;
    public String province;
    public String city;
    public String county;
    public String sale_area;
    public String wxuser_id;
    public String price;
    /**
     * Starts false on every instance, and nothing in this class changes it, so any expanded state
     * is set by whoever holds the row.
     */
    public boolean isExpand = false;
    public Partner partner;

    public static class WxUser {
        public String avatarUrl;
    }

    public static class Partner {
        public List<PartnerEntity> partner_list;
        public int partner_total;
        public int count_total_order;
        public String count_total_order_price;
    }

    public static class PartnerEntity {
        public String nickname;
        public String phone;
        public String sale_area;
        public int order_count;
        public String order_price_count;
        public WxUser wxuser;
    }
}
