/*
 * One image entry with pid, advname, types, thumb and id strings.
 */
package com.milario.model.entity;

public class GuideImageEntity {

    public String pid;
    public String advname;
    public String types;
    public String thumb;
    public String id;

}
