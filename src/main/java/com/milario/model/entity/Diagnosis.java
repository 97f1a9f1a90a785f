/*
 * Flat record of a consultation, holding patient, doctor and symptom details. Most fields are
 * Strings. birthday is a boxed Long and evaluateNum a boxed Integer, so both can be null and must
 * be checked before they are unboxed.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class Diagnosis implements Serializable {

    public String id;
    public String no;
    public String patientId;
    public String doctorId;
    public Long birthday;
    public String gender;
    public String maritalStatus;
    public String patientStatus;
    public String age;
    public String symptomDescription;
    public String status;
    public String creationDate;
    public Integer evaluateNum;
    public String patientAge;
    public String diagnosisStartTime;
    public String doctorHeadImg;
    public String doctorName;
    public String patientGender;
    public String patientName;
    public String sectionOfficeName;
    public String preliminaryDiagnosis;
    public String medicalRecord;

    public String reevaluationStatus;
}
