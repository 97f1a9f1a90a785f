/*
 * Plain Serializable address record. isDefault is a String rather than a boolean, so its meaning
 * depends on how callers compare it.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorAddress implements Serializable {

    public String id;
    public String name;
    public String mobile;
    public String province;
    public String city;
    public String county;
    public String town;
    public String isDefault;
    public String creationDate;
    public String addressDetail;

}
