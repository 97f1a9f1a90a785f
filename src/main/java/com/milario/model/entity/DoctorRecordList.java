/*
 * Adds a dataList of DoctorRecord entries to what CommonPage carries.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;

import java.util.List;

public class DoctorRecordList extends CommonPage {
    public List<DoctorRecord> dataList;
}
