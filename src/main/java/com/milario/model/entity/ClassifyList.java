/*
 * Serializable wrapper holding a list of ClassifyEntity items in one public field.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class ClassifyList implements Serializable {
	public List<ClassifyEntity> list;
}
