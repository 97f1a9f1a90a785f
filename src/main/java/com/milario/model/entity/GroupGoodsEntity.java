/*
 * Holds group data for a goods item: price and money strings, one GroupPersonEntity in group_one
 * and more in group_list, a GroupContent title and content pair, and GoodsAd avatar and title
 * entries in paomadeng.
 */
package com.milario.model.entity;

import java.util.List;

public class GroupGoodsEntity {

    public String chiefmoney;
    public String headsmoney;
    public String goup_total;
    public GroupPersonEntity group_one;
    public String group_goodid;
    public String moremoney;
    public String price;
    public String singleprice;
    public String groupsprice;
    public String failprice;
    public String chiefmoney2;


    public List<GroupPersonEntity> group_list;

    public static class GroupContent {

        public String title;
        public String content;
    }

    public static class GoodsAd {

        public String avatar;
        public String title;
    }

    public GroupContent content;

    public List<GoodsAd> paomadeng;

}
