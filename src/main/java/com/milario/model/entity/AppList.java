/*
 * Serializable wrapper whose list field holds a single AppVersion, not a collection.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class AppList implements Serializable {
    public AppVersion list;
}
