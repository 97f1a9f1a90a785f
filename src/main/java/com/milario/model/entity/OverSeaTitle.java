/*
 * A name paired with a category id, both stored as strings.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class OverSeaTitle implements Serializable {
    public String name;
    public String cateid;
}
