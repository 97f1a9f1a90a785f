/*
 * Holds one entry as a title string and a content string.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class FaqEntity implements Serializable {
    public String title;
    public String content;
}
