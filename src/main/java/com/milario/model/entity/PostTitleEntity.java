/*
 * Serializable holder for step_array, a list of the nested PostItemTitleEntity, which has no
 * fields.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class PostTitleEntity implements Serializable {

    public List<PostItemTitleEntity> step_array;

    public static class PostItemTitleEntity implements Serializable {
    }
}
