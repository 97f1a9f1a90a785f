package com.milario.component.widget.city;

/**
 * Holds one county entry: its id, parent id and region name.
 */
public class County {

    /**
     * id
     */
    public int id;

    /**
     * 父id
     */
    public int parentId;

    /**
     * 地区名称
     */
    public String regionName;

}
