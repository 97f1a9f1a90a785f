/*
 * Paged response adding a header thumb and the page's BigEntity items to the CommonPageEntity
 * fields.
 */
package com.milario.model.entity;

import java.util.List;

public class BigEntityList extends CommonPageEntity {

    public String thumb;
    public List<BigEntity> list;
}
