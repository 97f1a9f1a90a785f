/*
 * Adds a symptomDescription list of plain Strings to what CommonPage carries.
 */
package com.milario.model.entity;

import com.milario.model.bean.CommonPage;

import java.util.List;

public class DoctorTag extends CommonPage {
    public List<String> symptomDescription;
}
