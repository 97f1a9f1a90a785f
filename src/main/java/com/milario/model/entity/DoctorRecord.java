/*
 * Flat consultation record in which every field is a String, including creationDate,
 * diagnosisStartTime and evaluateNum, whereas Diagnosis types some of these. It also carries
 * prescriptionId, disgnosisReportId and diagnosisLanguage, none of which Diagnosis has.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorRecord implements Serializable {

    public String no;
    public String preliminaryDiagnosis;
    public String symptomDescription;
    public String evaluateNum;
    public String creationDate;
    public String doctorId;
    public String diagnosisLanguage;
    public String diagnosisStartTime;
    public String id;
    public String status;
    public String doctorName;
    public String reevaluationStatus;
    public String patientId;
    public String patientHeadImg;
    public String disgnosisReportId;
    public String doctorHeadImg;
    public String patientStatus;
    public String prescriptionId;
    public String patientName;
}
