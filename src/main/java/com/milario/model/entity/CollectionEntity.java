package com.milario.model.entity;

import java.io.Serializable;

/**
 * Only islimitbuy is an int. Prices stay two-decimal strings, and openmerch carries "true" as
 * text.
 */
public class CollectionEntity implements Serializable {

    /**
     * id : 28
     * marketprice : 145000.00
     * productprice : 145000.00
     * groupstype : 0
     * title : XL LuO61w 38+6mm
     * subtitle : 4寸黑色
     * brand_name : 测试品牌
     * cate_id : 6
     * islimitbuy : 0
     * remark : 1
     * status : 1
     * merchid : 2
     * merchname : 凤凰海外旅行
     * openmerch : true
     */

    public String id;
    public String marketprice;
    public String thumb;
    public String productprice;
    public String groupstype;
    public String title;
    public String subtitle;
    public String brand_img;
    public String brand_name;
    public String cate_id;
    /**
     * goodsid is separate from id and is absent from the sample above.
     */
    public String goodsid;
    public int islimitbuy;
    public String remark;
    public String status;
    public String merchid;
    public String merchname;
    public String openmerch;
}
