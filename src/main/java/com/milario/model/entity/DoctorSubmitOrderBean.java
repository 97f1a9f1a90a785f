/*
 * Five String fields, all public, bundled into one Serializable object with a readable toString.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorSubmitOrderBean implements Serializable {
    public String prescriptionId;
    public String patientId;
    public String patientAddressId;
    public String businessNotifyUrl;
    public String businessNo;

    /**
     * Lists all five fields in declaration order, each in single quotes. A null field prints as
     * the text null inside the quotes, for example patientId='null'.
     */
    @Override
    public String toString() {
        return "DoctorSubmitOrderBean{" +
                "prescriptionId='" + prescriptionId + '\'' +
                ", patientId='" + patientId + '\'' +
                ", patientAddressId='" + patientAddressId + '\'' +
                ", businessNotifyUrl='" + businessNotifyUrl + '\'' +
                ", businessNo='" + businessNo + '\'' +
                '}';
    }
}
