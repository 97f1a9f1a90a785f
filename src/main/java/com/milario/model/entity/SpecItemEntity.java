/*
 * One selectable value within a spec, stored entirely as strings. Ids and displayorder are text
 * too, so numeric ordering needs parsing.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class SpecItemEntity implements Serializable {

    public String title;
    public String thumb;
    public String show;
    public String id;
    public String uniacid;
    public String specid;
    public String displayorder;
    public String virtual;
    public String valueId;
    public String cycelbuy_periodic;

}
