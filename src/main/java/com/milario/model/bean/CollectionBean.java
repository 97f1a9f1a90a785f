/*
 * Serializable wrapper exposing a list of thumb strings as a public field.
 */
package com.milario.model.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBean implements Serializable {
	public List<String> thumb;
}
