/*
 * Groups score records by month for an expandable list. The entity itself is a level-0 header of
 * type 0, and each ScoreItem is a child row of type 1. The addSubItem overrides only delegate to
 * AbstractExpandableItem, whose child list is separate from the list field.
 */
package com.milario.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ScoreEntity extends AbstractExpandableItem<ScoreEntity.ScoreItem> implements MultiItemEntity, Serializable {

    public String month;
    public List<ScoreItem> list;

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void addSubItem(ScoreItem subItem) {
        super.addSubItem(subItem);
    }

    @Override
    public void addSubItem(int position, ScoreItem subItem) {
        super.addSubItem(position, subItem);
    }

    public static class ScoreItem implements Serializable, MultiItemEntity {
        public String month;
        public String time;
        public String num;
        public String order;
        public String remark;
        public String now_currency;

        /**
         * Type 1 marks child rows, as opposed to the type-0 month header.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
