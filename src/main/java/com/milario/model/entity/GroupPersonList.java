/*
 * Adds a list of GroupPersonEntity teams to CommonPageEntity's inherited fields.
 */
package com.milario.model.entity;

import java.util.List;

public class GroupPersonList extends CommonPageEntity{
    public List<GroupPersonEntity> list;
}
