package com.milario.component.widget.city;

/**
 * Holds one street entry: its id, parent id and region name.
 */
public class Street {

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
