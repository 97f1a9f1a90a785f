/*
 * Wraps a list of FixedCarEntity items in a Serializable holder.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class FixedCarList implements Serializable {
    public List<FixedCarEntity> list;
}
