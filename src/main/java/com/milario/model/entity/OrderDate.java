/*
 * Pairs a date string with a price string.
 */
package com.milario.model.entity;

public class OrderDate {
    public String date;
    public String price;

    public OrderDate() {

    }

    /**
     * Stores both values as given, with no parsing or checks.
     */
    public OrderDate(String date, String price) {
        this.date = date;
        this.price = price;
    }
}
