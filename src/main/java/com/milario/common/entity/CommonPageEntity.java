/*
 * Paging metadata inherited by the response wrappers, used to decide whether another page can be
 * fetched.
 */
package com.milario.common.entity;

import com.milario.utils.FixValues;

import java.io.Serializable;

public class CommonPageEntity  implements Serializable {
    public String total;
    public String pagesize;
    public int current_page = 1;
    /**
     * canLoadMore1 compares this field and canLoadMore() compares current_page, each against
     * last_page.
     */
    public int currnt_page = 1;
    public int last_page = 1;

    public int getTotalDataSize() {
        return Integer.parseInt(FixValues.fixStr2(total));
    }

    public boolean canLoadMore1(){
        return currnt_page < last_page;
    }
    public boolean canLoadMore(){
        return current_page < last_page;
    }

    /**
     * Example with total 25 and size 10: page 2 gives 25 > 20, which is true, and page 3 gives 25
     * > 30, which is false. If parseInt throws, the result is false.
     */
    public boolean canLoadMore(int currPage,int pageSize) {
        try {
            return getTotalDataSize()
                > (currPage) * (pageSize);
        } catch (Exception e) {
           return false;
        }

    }
    public boolean canLoadMore(int currPage) {
        try {
            return getTotalDataSize()
                > (currPage) * 10;
        } catch (Exception e) {
           return false;
        }

    }
}
