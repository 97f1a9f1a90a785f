/*
 * Adds a list of CollectionEntity items to the paging fields it inherits from CommonPageEntity.
 */
package com.milario.model.entity;

import java.util.List;

public class SubscriptList extends CommonPageEntity {
    public List<CollectionEntity> list;
}
