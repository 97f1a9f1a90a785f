package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Flags such as enabled, huobi and urltype are strings, so compare them as "1" or "0", not as
 * numbers.
 */
public class BannerEntity implements Serializable {

    /**
     * id : 16
     * uniacid : 3
     * bannername : 首页轮播广告2
     * link :
     * enabled : 1
     * displayorder: 0
     * thumb : /attachment/images/Sj7bTTj7L75v4923ljlvh926vouu0u.png
     * turnid : 1
     * type : url
     * huobi : 0
     * shopid :
     * url :
     * urltype : 1
     * iswxapp :
     * color_value : #333333
     * list_thumb : Array (0)
     */

    public String is_currency;
    public String id;
    public String uniacid;
    public String bannername;
    public String link;
    public String enabled;
    public String thumb;//轮播图片
    public String turnid;//分类id 或者商品id
    public String type;//跳转方式 Banner 枚举
    public String huobi;//是否货币转盘
    public String shopid;//转盘id
    public String url;//转盘防伪吗
    public String urltype;//1：跳转商品 ，2：跳转视频 0 可以不用跳转
    public String iswxapp;
    public String color_value;
    public String list_thumb;
    /**
     * A list of category titles, each with an int id.
     */
    public List<CateTitleEntity> cate;
    public String banname;//-1没有展示团购榜单，否则展示团购榜单
    public String displayorder;
}
