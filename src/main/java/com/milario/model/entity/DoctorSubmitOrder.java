/*
 * Order summary holding amounts and counts as Strings, a nested DoctorAddressEntity and a list of
 * PerscriptionDrug items. canChangeAddress is its only primitive field and defaults to false.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class DoctorSubmitOrder implements Serializable {

    public String freeAmount;
    public String discountAmount;
    public String payAmount;
    public String totalAmount;
    public String qty;
    public String couponId;
    public String prescriptionId;
    public DoctorAddressEntity address;
    public String expressPrice;
    public String couponPrice;
    public boolean canChangeAddress;
    public String packageRegionId;
    public String prescriptionSource;
    public String patientId;
    public List<PerscriptionDrug> prescriptionDrugs;

}
