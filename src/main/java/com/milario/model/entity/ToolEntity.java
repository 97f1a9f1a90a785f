/*
 * Pairs an int key and an int res with a name, and has no behavior.
 */
package com.milario.model.entity;

public class ToolEntity {
    public int key;
    public String name;
    public int res;
}
