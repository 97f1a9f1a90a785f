/*
 * Describes one limit-buy goods item: id, title, two images, lowest price and product price as
 * text, plus a promotion and public keywords and unit. Getters cover only the private fields; the
 * public ones are read directly.
 */
package com.milario.model.entity;

import java.io.Serializable;

/**
 * A limit-buy goods with its promotion.
 */
public class LimitBuyEntity implements Serializable {
    public String keywords;
    public String unit;
    public Promotion promotion;
    private String id;
    private String title;
    private String thumb;
    private String xlimg;
    /**
     * minprice and productprice are strings, so compare them only after parsing.
     */
    private String minprice;
    private String productprice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getXlimg() {
        return xlimg;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getProductprice() {
        return productprice;
    }
}
