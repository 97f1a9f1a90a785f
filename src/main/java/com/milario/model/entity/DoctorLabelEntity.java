/*
 * One label holding a name, an id and a score, each kept as text.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorLabelEntity implements Serializable {

    public String name;
    public String id;
    public String score;

}
