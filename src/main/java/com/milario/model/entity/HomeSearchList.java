/*
 * Serializable wrapper holding a list of HomeSearchEntity items in one public field.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class HomeSearchList implements Serializable {
	public List<HomeSearchEntity> list;
}
