/*
 * Paging fields shared by list responses, with checks for whether another page exists, based
 * either on page numbers or on the total against the items requested so far.
 */
package com.milario.model.entity;

import com.milario.utils.FixValues;

import java.io.Serializable;

public class CommonPageEntity implements Serializable {
    public String total;
    public int current_page = 1;
    public int currnt_page = 1;
    public String pagesize;
    public int last_page = 1;


    public int getTotalDataSize() {
        return Integer.parseInt(FixValues.fixStr2(total));
    }

    /**
     * Reads the currnt_page field, not current_page; both start at 1.
     */
    public boolean canLoadMore1() {
        return currnt_page < last_page;
    }

    public boolean canLoadMore() {
        return current_page < last_page;
    }

    /**
     * For example, total 25, page 2 and size 10 give 25 > 20, so true; any parse error gives
     * false.
     */
    public boolean canLoadMore(int page, int pageSize) {
        try {
            int total = getTotalDataSize();
            int request = page * pageSize;
            return total > request;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same check with a fixed page size of 10.
     */
    public boolean canLoadMore(int page) {
        try {
            int total = getTotalDataSize();
            int request = page * 10;
            return total > request;
        } catch (Exception e) {
        }
        return false;
    }
}
