/*
 * A title paired with a value, both stored as strings.
 */
package com.milario.model.entity;

public class Promotion {

    public String title;
    public String value;
}
