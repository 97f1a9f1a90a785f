/*
 * Adds a dataList of DoctorOrder records, from the bean package, to what CommonPage carries.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;
import com.milario.model.bean.DoctorOrder;

import java.util.List;

public class DoctorOrderList extends CommonPage {
    public List<DoctorOrder> dataList;
}
