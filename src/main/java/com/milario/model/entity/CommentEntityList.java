/*
 * Paged response adding a list of CommentEntity items to the CommonPageEntity fields.
 */
package com.milario.model.entity;

import java.util.List;

public class CommentEntityList extends CommonPageEntity {
    public List<CommentEntity> list;
}
