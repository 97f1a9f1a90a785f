package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One option of a JD goods item (its attribute values), and the choice made from it: count,
 * limit, price and the text of the chosen values.
 */
public class JdGoodsOption implements Serializable {
    public int prodId;
    public List<SkuAttrs> skuAttrs;
    private int count;
    private int maxNum;
    private int type;
    private String salePrice;
    private String optionStr;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getOptionStr() {
        return optionStr;
    }

    public void setOptionStr(String optionStr) {
        this.optionStr = optionStr;
    }

    public static class SkuAttrs implements Serializable {
        public String attrValue;
    }
}
