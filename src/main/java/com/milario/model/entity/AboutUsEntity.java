/*
 * Serializable data holder for a title string and its content string.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class AboutUsEntity implements Serializable {
    public String title;
    public String content;
}
