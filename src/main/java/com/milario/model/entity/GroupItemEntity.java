/*
 * Holds a total string and a list of GroupPersonEntity.GroupUser entries.
 */
package com.milario.model.entity;

import java.util.List;

public class GroupItemEntity {

    public String total;
    public List<GroupPersonEntity.GroupUser> list;
}
