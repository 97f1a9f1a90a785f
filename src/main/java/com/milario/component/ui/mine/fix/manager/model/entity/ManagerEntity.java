/*
 * Wraps one page of ManagerChildEntity records, with int current_page and last_page values and a
 * string total.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

import java.util.List;

public class ManagerEntity {
    public int current_page;
    public int last_page;
    public String total;

    public List<ManagerChildEntity> data;

}
