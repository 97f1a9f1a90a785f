package com.milario.model.entity;

import java.io.Serializable;

/**
 * One health check package (bodycheck routes): a plan on sale, a package the user owns, or one
 * shared with the user. Counts are numbers; ids, prices and dates are strings.
 */
public class HealthEntity implements Serializable {

    public String id;
    public String name;
    public String title;
    public String thumb;
    public String price;
    public String cremark;//套餐说明
    public String credit;//赠送积分
    public String currency;//赠送霍币
    public String is_send;//1 可赠送
    public String can_send;//1 可赠送
    public String type;//1 自行购买 其他 朋友赠送
    public String times;
    public String buy_time;
    public String created_at;
    public String issue_time;
    public String used_num;
    public String report_id;
    public String avatar;
    public String user_name;
    public int use_count;//总体检次数
    public int lave_nums;//剩余体检次数

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getCremark() {
        return cremark;
    }

    public String getCredit() {
        return credit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIs_send() {
        return is_send;
    }

    public int getUse_count() {
        return use_count;
    }
}
