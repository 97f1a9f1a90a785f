/*
 * Patient profile as strings, such as age, birthday, gender, height, weight, identity and symptom
 * description. It also holds two separate DoctorFileEntity lists, files and image.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class PatientEntity implements Serializable {

    public String age;
    public String birthday;
    public String diagnosisLanguage;
    public String gender;
    public String height;
    public String id;
    public String identityNumber;
    public String identityType;
    public String maritalStatus;
    public String name;
    public String no;
    public String symptomDescription;
    public String weight;
    public String usePeople;

    public List<DoctorFileEntity> files;

    public List<DoctorFileEntity> image;

}
