/*
 * Adds a dataList of DoctorAddressEntity records to what CommonPage carries.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;

import java.util.List;

public class DoctorAddressList extends CommonPage {
    public List<DoctorAddressEntity> dataList;
}
