/*
 * Wraps one PreviewOrderEntity in a field named list, though that field is not a collection.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class PreviewOrderList implements Serializable {

    public PreviewOrderEntity list;
}
