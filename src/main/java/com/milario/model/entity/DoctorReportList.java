/*
 * Adds a dataList of DoctorReportEntity records to what CommonPage carries.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;

import java.util.List;

public class DoctorReportList extends CommonPage {
    public List<DoctorReportEntity> dataList;
}
