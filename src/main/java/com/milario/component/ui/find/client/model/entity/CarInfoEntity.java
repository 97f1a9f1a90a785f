/*
 * Serializable car record built only from primitives and strings, so the whole object can go
 * through Java serialization; selected starts false on each new instance.
 */
package com.milario.component.ui.find.client.model.entity;

import java.io.Serializable;

public class CarInfoEntity implements Serializable {

    public int id;
    public String carbrand;
    public String displacement;
    public String caryear;
    public String models;
    public String qiniu;
    public int support_good;
    public int support_factory;
    public boolean selected = false;
    public int types;
}
