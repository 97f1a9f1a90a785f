/*
 * Extends CommonPage with a public list of DoctorEvaluationEntity items named dataList.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;

import java.util.List;

public class DoctorEvaluationList extends CommonPage {
    public List<DoctorEvaluationEntity> dataList;
}
