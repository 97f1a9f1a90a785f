/*
 * City list item for a multi-type adapter of the BaseRecyclerViewAdapterHelper library, whose
 * MultiItemEntity interface lets it pick a layout per item.
 */
package com.milario.component.ui.find.client.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClientCityNameEntity implements MultiItemEntity {

    public static final int TITLE = 1;
    public static final int CONTENT = 2;

    public static final int HOT = 2;

    /**
     * Starts at 0, which matches none of the declared constants, so it must be set to TITLE or
     * CONTENT for the item to match a declared type.
     */
    public int itemType = 0;
    public int id;
    public String title;
    public String chars;
    public String image;


    @Override
    public int getItemType() {
        return itemType;
    }
}
