/*
 * Rating record for one consultation. patientDate and diagnosisStartTime are boxed Longs that are
 * null when absent. evaluateNum and patientScore stay Strings and must be parsed before any
 * arithmetic.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorRatingEntity implements Serializable {

    public String id;
    public String no;
    public String diagnosisId;
    public String doctorName;
    public String doctorEvaluation;
    public String evaluateNum;
    public String patientEvaluation;
    public String patientScore;
    public String patientName;
    public Long patientDate;
    public String patientEvaluateMessage;
    public String patientHeadImg;
    public String patientReevaluation;
    public String patientStatus;
    public Long diagnosisStartTime;

    public String reevaluationStatus;
}
