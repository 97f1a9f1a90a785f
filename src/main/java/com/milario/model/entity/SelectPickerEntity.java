/*
 * Carries the state of an option picker: product display strings, two families of spec and option
 * types (GoodsPickerEntity and CreditShopDetailOptionEntity), quantity bounds and display flags.
 * Most fields are private, behind getters and setters that only store and return values. The
 * setters do no checks, so goodsNum is not held between minNum and maxNum and may even be zero or
 * negative. OptionsBeanXList and isShowPrice are public, and optionsBeanX and IMOptionsBean are
 * package-private, so code in this package can reach them without the accessors.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class SelectPickerEntity implements Serializable {

    private String back_huobi;

    private String thumb;
    private String price;
    private String minprice;
    /**
     * A public list with no accessor, read and written directly.
     */
    public List<GoodsPickerEntity.ListBean.OptionsBeanX> OptionsBeanXList;


    /**
     * The only GoodsPickerEntity option held singly. It has no private modifier, so package code
     * can bypass its getter and setter.
     */
    GoodsPickerEntity.ListBean.OptionsBeanX optionsBeanX;
    private List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> itemsBean;
    private List<GoodsPickerEntity.ListBean.SpecsBean> specsBeanList;
    /**
     * The IM-prefixed fields mirror the goods fields above but use CreditShopDetailOptionEntity
     * types; nothing here keeps the two families in step.
     */
    private List<CreditShopDetailOptionEntity.SpecsBean.ItemsBean> IMItemsBean;
    private List<CreditShopDetailOptionEntity.SpecsBean> IMSpecsBeanList;
    CreditShopDetailOptionEntity.OptionsBean IMOptionsBean;


    /**
     * Starts at 1, not 0, so a new instance reports a quantity of one until setGoodsNum changes
     * it.
     */
    private int goodsNum = 1; //默认购买商品数量
    /**
     * Defaults to 0; setMaxNum stores any int unchecked.
     */
    private int maxNum; // 限购数量


    private int minNum; // 额度购数量
    /**
     * Like isSelectPicker and isOption, this flag starts false until its setter is called with
     * true.
     */
    private boolean isShowNum;
    private boolean isSelectPicker;
    private String title;
    private String credit;
    /**
     * Defaults to 0; this class gives no meaning to other values.
     */
    private int type = 0;
    /**
     * Public, and the only boolean here that starts as true.
     */
    public boolean isShowPrice = true;
    private boolean isOption;

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public List<GoodsPickerEntity.ListBean.SpecsBean> getSpecsBeanList() {
        return specsBeanList;
    }

    public void setSpecsBeanList(List<GoodsPickerEntity.ListBean.SpecsBean> specsBeanList) {
        this.specsBeanList = specsBeanList;
    }

    public String getBack_huobi() {
        return back_huobi;
    }

    public void setBack_huobi(String back_huobi) {
        this.back_huobi = back_huobi;
    }

    public List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> itemsBean) {
        this.itemsBean = itemsBean;
    }

    public GoodsPickerEntity.ListBean.OptionsBeanX getOptionsBeanX() {
        return optionsBeanX;
    }

    public void setOptionsBeanX(GoodsPickerEntity.ListBean.OptionsBeanX optionsBeanX) {
        this.optionsBeanX = optionsBeanX;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CreditShopDetailOptionEntity.SpecsBean> getIMSpecsBeanList() {
        return IMSpecsBeanList;
    }

    public void setIMSpecsBeanList(List<CreditShopDetailOptionEntity.SpecsBean> IMSpecsBeanList) {
        this.IMSpecsBeanList = IMSpecsBeanList;
    }

    public List<CreditShopDetailOptionEntity.SpecsBean.ItemsBean> getIMItemsBean() {
        return IMItemsBean;
    }

    public void setIMItemsBean(List<CreditShopDetailOptionEntity.SpecsBean.ItemsBean> IMItemsBean) {
        this.IMItemsBean = IMItemsBean;
    }

    public CreditShopDetailOptionEntity.OptionsBean getIMOptionsBean() {
        return IMOptionsBean;
    }

    public void setIMOptionsBean(CreditShopDetailOptionEntity.OptionsBean IMOptionsBean) {
        this.IMOptionsBean = IMOptionsBean;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * Bean-style pair: the getter keeps the field's is prefix, and the setter drops it.
     */
    public boolean isSelectPicker() {
        return isSelectPicker;
    }

    public void setSelectPicker(boolean selectPicker) {
        isSelectPicker = selectPicker;
    }

    public boolean isOption() {
        return isOption;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOption(boolean option) {
        isOption = option;
    }

    public boolean isShowNum() {
        return isShowNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setShowNum(boolean showNum) {
        isShowNum = showNum;
    }
}
