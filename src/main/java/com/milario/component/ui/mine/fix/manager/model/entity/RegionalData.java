/*
 * Combines a page of RegionalListData rows with an agents list and string factory and order
 * counts. The paging numbers are ints, while total is a string.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

import java.util.List;

public class RegionalData {
    public List<RegionalAgent> agents;
    public String factory_count;
    public String count_order;
    public int last_page;
    public String total;
    public int current_page;
    public List<RegionalListData> data;


}
