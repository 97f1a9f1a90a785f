/*
 * Adds a dataList of DoctorsEntity records to what CommonPage carries.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;

import java.util.List;

public class DoctorCollectionList extends CommonPage {
    public List<DoctorsEntity> dataList;
}
