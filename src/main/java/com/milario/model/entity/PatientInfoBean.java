/*
 * Serializable record of one patient's details. Every value is a public String except files and
 * image, which are lists of DoctorFileEntity. The class has no accessors or checks, so any field
 * may be null. Number-like values such as age and weight stay unparsed text.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 添加就诊人实体
 */
public class PatientInfoBean implements Serializable {

    public String addressId;
    public String age;
    public String birthday;
    public String businessNo;
    public String businessNotifyUrl;
    public String collectionDoctor;
    public String diagnosisLanguage;
    public List<DoctorFileEntity> files;
    public String gender;
    public String id;
    public String identityNumber;
    public String identityType;
    public List<DoctorFileEntity> image;
    public String isFullback;
    public String isSingularContinue;
    public String maritalStatus;
    public String name;
    public String no;
    public String patientPackageId;
    public String status;
    public String symptomDescription;
    public String usePeople;
    public String weight;

}
