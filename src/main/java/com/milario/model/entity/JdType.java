/*
 * One category node with int catId, parentId, state and catClass, plus name and catLogo strings.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class JdType implements Serializable {

    public int catId;
    public String name;
    public int parentId;
    public int state;
    public int catClass;
    public String catLogo;
}
