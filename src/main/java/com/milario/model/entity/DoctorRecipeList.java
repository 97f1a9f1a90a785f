/*
 * Adds a dataList of DoctorRecipeEntity records to what CommonPage carries.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;

import java.util.List;

public class DoctorRecipeList extends CommonPage {
    public List<DoctorRecipeEntity> dataList;
}
