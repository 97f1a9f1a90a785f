/*
 * Adds a list of DoctorEntity rows to what CommonPageEntity carries.
 */
package com.milario.model.entity;

import java.util.List;

public class DoctorList extends CommonPageEntity {
    public List<DoctorEntity> list;
}
