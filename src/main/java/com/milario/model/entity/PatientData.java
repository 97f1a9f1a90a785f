/*
 * Patient head image and name, with a list of DoctorFileEntity images.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class PatientData implements Serializable {

    public String patientHeadImg;

    public String pateintName;

    public List<DoctorFileEntity> images;

}
