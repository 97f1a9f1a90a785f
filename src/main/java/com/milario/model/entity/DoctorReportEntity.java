/*
 * Wraps a nested Diagnosis with report-level fields. needPrescription is a String, not a boolean.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorReportEntity implements Serializable {
    
    public Diagnosis diagnosis;
    public String doctorHeadImg;
    public String prescriptionId;
    public String id;
    public String needPrescription;

}
