/*
 * Carries a single numeric id, which stays 0 until it is set.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DeleteEntity implements Serializable {
    public int id;
}
