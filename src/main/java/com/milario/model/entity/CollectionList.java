/*
 * Paged response adding a list of CollectionEntity items to the CommonPageEntity fields.
 */
package com.milario.model.entity;

import java.util.List;

public class CollectionList extends CommonPageEntity {
    public List<CollectionEntity> list;
}
