/*
 * Adds a dataList of DoctorRatingEntity records to what CommonPage carries.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;

import java.util.List;

public class DoctorRatingList extends CommonPage {
    public List<DoctorRatingEntity> dataList;
}
