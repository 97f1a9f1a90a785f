/*
 * Consultation and prescription record: patient details and history, diagnosis, doctor names,
 * opinion and validity strings. It also holds the nested Diagnosis, the PerscriptionDrug list,
 * diagnosis doctors and a selection flag.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class RecipeDetailEntity implements Serializable {

    public String age;
    public String allergies;
    /**
     * birthday and creationDate are boxed Longs, so they are null when absent, and unboxing them
     * without a check throws.
     */
    public Long birthday;
    public Long creationDate;
    public String currentMedicalHistory;
    public String description;
    public Diagnosis diagnosis;
    public String diagnosisId;
    public String diagnosisLanguage;
    public String diagnosisSuggest;
    public String disgnosisReportId;
    public String doctorHeadImg;
    public String doctorId;
    public String doctorName;
    /**
     * Typed Object, so its shape is not fixed here; check the runtime type before casting.
     */
    public Object familyHistory;
    public String gender;
    public String height;
    public String id;
    public String mainAppeal;
    public String maritalStatus;
    public String medicalRecord;
    public String needPrescription;
    public String no;
    public String opinionDoctorName;
    public String opinionStatus;
    public String opinionTime;
    public String pastHistory;
    public String patientHeadImg;
    public String patientId;
    public String patientName;
    public String preliminaryDiagnosis;
    public String prescriptionId;
    public String status;
    public String symptomDescription;
    public String vaildType;
    public String validity;
    public String weight;

    /**
     * Starts false for each record and is independent of each drug's own selected flag.
     */
    public boolean selected = false;   //是否已被选中

    public List<PerscriptionDrug> prescriptionDrugs;
    public List<DoctorsEntity> diagnosisDoctors;


    public String prescriptionDoctorId;
    public String prescriptionDoctorName;
    public String sectionOfficeName;
}
