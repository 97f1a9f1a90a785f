/*
 * Declares no fields of its own and only implements Serializable.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class HomeSearchEntity implements Serializable {
}
