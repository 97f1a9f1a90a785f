/*
 * Models a province-to-branch list for a two-level expandable RecyclerView built with the
 * BaseRecyclerViewAdapterHelper entity types. Each Branch is a level-0 header row of item type 0,
 * and each BranchItem is a child row of item type 1. A BranchEntity only wraps the list of
 * headers.
 */
package com.milario.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class BranchEntity implements Serializable {
    public List<Branch> branches;

    @Override
    public String toString() {
        return "BranchEntity{" +
                "branches=" + branches +
                '}';
    }

    public static class Branch extends AbstractExpandableItem<BranchItem> implements Serializable, MultiItemEntity {
        public int provinceId;
        public String provinceName;
        public int weight;
        /**
         * Children as they arrive in the data. addSubItem fills the list kept by
         * AbstractExpandableItem, not this field, so the expandable children come from that list.
         */
        public List<BranchItem> items;

        @Override
        public String toString() {
            return "Branch{" +
                    "provinceId=" + provinceId +
                    ", provinceName='" + provinceName + '\'' +
                    ", weight=" + weight +
                    ", items=" + items +
                    '}';
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Both addSubItem overrides only delegate to the superclass.
         */
        @Override
        public void addSubItem(BranchItem subItem) {
            super.addSubItem(subItem);
        }

        @Override
        public void addSubItem(int position, BranchItem subItem) {
            super.addSubItem(position, subItem);
        }
    }

    public static class BranchItem implements Serializable, MultiItemEntity {
        public int branchId;
        public String img;
        public String name;

        @Override
        public String toString() {
            return "BranchItem{" +
                    "branchId=" + branchId +
                    ", img='" + img + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Type 1 separates child rows from the type-0 Branch headers in the same adapter.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
