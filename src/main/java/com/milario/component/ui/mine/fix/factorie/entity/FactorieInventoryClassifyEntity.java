/*
 * Holds one node of a category tree: plain public fields plus a son list of the same type, so
 * categories can nest to any depth.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieInventoryClassifyEntity {

    public String created_at;
    public int id;
    public String img;
    public String ji;
    public String name;
    public int sort;
    public String status;
    public int topId;
    public String type;
    public String updated_at;
    /**
     * Starts false, like any boolean field, and nothing in this class sets it.
     */
    public boolean isSelect;

    /**
     * Children of this node; the field is null until assigned, so code walking the tree must check
     * for null as well as for an empty list.
     */
    public List<FactorieInventoryClassifyEntity> son;
}
