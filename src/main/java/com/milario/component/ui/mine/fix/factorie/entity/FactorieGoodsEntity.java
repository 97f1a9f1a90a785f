/*
 * Describes one product record that mostly mirrors FactorieInventoryCartListEntity.ResBean. It
 * reuses that class's GroupBean, SkuBean, ImgBean and RepertoryBean, and GroupGoodsEntity.GoodsAd
 * for paomadeng.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import com.milario.model.entity.GroupGoodsEntity;

import java.util.List;

public class FactorieGoodsEntity {


    /**
     * id : 2
     */

    public int id;
    public String name;
    public String freight;
    //滚动的公告
    public List<GroupGoodsEntity.GoodsAd> paomadeng;
    /**
     * capacity is a double, while price and yprice are strings.
     */
    public double capacity;
    public String price;
    public String rise_price;
    public String brand;
    public String carId;
    public int classifyId;
    public int type;
    public String status;
    public int total;
    public int sort;
    /**
     * classifyop holds doubles, so integer codes read back as values such as 1.0.
     */
    public List<Double> classifyop;
    public String keyword;
    public String content;
    public String attrs;
    public String compound;




    public String bucket_price;
    public String cycle;
    public String created_at;
    public String updated_at;
    public String Introduction;
    public String recom_reason;
    /**
     * GroupBean has fields only for 颜色 and 容量, so no other attribute name has a place here.
     */
    public FactorieInventoryCartListEntity.ResBean.GroupBean group;
    public int num;
    public List<FactorieInventoryCartListEntity.ResBean.SkuBean> sku;
    public List<FactorieInventoryCartListEntity.ResBean.ImgBean> img;
    /**
     * repertory is a list here, while ResBean holds a single RepertoryBean, so copying between the
     * two means picking one row.
     */
    public List<FactorieInventoryCartListEntity.ResBean.RepertoryBean> repertory;
    public String yprice;

}
