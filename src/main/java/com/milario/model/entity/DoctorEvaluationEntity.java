/*
 * One evaluation entry. isCollect and numStar are Strings, so callers convert them before using
 * them as a flag or a star count.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorEvaluationEntity implements Serializable {

    public String id;
    public String diagnosisId;
    public String headImg;
    public String doctorId;
    public String doctorName;
    public String isCollect;
    public String numStar;

}
