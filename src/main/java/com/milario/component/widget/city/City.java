/*
 * Holds one city entry: its id, parent id and region name.
 */
package com.milario.component.widget.city;

public class City {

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
