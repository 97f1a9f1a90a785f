package com.milario.model.entity;

/**
 * id is an int here, though most ids in these entities are strings.
 */
public class CateTitleEntity {

    /**
     * id : 14
     * name : 欧式皮艇
     */

    public int id;
    public String name;
}
