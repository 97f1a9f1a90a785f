/*
 * Holds a title, a time string and a show flag.
 */
package com.milario.component.ui.find.client.model.entity;

public class RateProgressEntity {
    public  boolean isShow;
    public String title;
    public String time;
}
