/*
 * Groups two parallel sets of display strings, one with a seckill_ prefix and one with a limitbuy_
 * prefix. Each set has its own SecLimitEntity list, and the flags are strings, not booleans.
 */
package com.milario.model.entity;

import java.util.List;

public class SeckillEntity {

    public String seckill_name;
    public String seckill_title;
    public String seckill_thumb;
    public String seckill_pic;
    public String seckill_back;
    public String seckill_btn;
    /**
     * Boxed Long, so it stays null when absent.
     */
    public Long seckill_time;
    public String islimitbuy;
    public String limitbuy_name;
    public String limitbuy_title;
    public String limitbuy_thumb;
    public String limitbuy_pic;
    public String limitbuy_back;
    public String addtime;
    public String isseckill;
    public String uniacid;
    public String id;
    public List<SecLimitEntity> seckill_goods;
    public List<SecLimitEntity> limit_goods;

}
