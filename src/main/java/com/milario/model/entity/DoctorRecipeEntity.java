/*
 * Record that nests a full Diagnosis object. Its creationDate is a boxed Long that may be null.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorRecipeEntity implements Serializable {

    public String id;
    public String vaildType;
    public String description;
    public Diagnosis diagnosis;
    public String validity;
    public Long creationDate;
}
