/*
 * Wraps one page of RegionalFactoryListData rows, with int paging numbers and a string total.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

import java.util.List;

public class RegionalFactoryData {
    public int current_page;
    public String total;
    public int last_page;
    public List<RegionalFactoryListData> data;


}
