/*
 * Holds a code string and a list of IntroItem entries, each with title, linkurl, two thumbs and
 * types.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class IntroItemList implements Serializable {
    public String code;
    public List<IntroItem> list;

    public static class IntroItem implements Serializable {
        public String title;
        public String linkurl;
        public String thumb;
        public String thumb1;
        public String types;
    }
}
