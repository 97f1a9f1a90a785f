package com.milario.model.entity;

import java.io.Serializable;

/**
 * A shop's goods categories (its merchant detail); the list screen reads none of its fields.
 */
public class ShopTypeEntity implements Serializable {

    /**
     * A category of the shop.
     */
    public static class ListBean implements Serializable {

        /**
         * A sub-category.
         */
        public static class ChildBean implements Serializable {
        }
    }
}
