/*
 * Adds a list of GroupOrderEntity rows to CommonPageEntity's inherited fields.
 */
package com.milario.model.entity;

import java.util.List;

public class GroupOrderList extends CommonPageEntity {
    public List<GroupOrderEntity> list;
}
