/*
 * Carries paging counters from a list response and answers whether another page exists.
 */
package com.milario.model.bean;

public class CommonPage {

    public int currPage;
    public int totalPages;
    public int dataCount;

    //获取条目总数量
    public int getTotalDataSize(){
        return dataCount;
    }

    /**
     * Assumes ten items per page. With dataCount 25, page 2 gives 25 > 20, which is true; page 3
     * gives false.
     */
    public boolean canLoadMore(int page){
        try {
            return getTotalDataSize()>page*10;
        }catch (Exception e){
            return false;
        }
    }
}
