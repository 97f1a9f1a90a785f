/*
 * Describes one drug order: its number, creation time, quantity and status, the amount breakdown
 * (total, free, service, payment, discount, express) kept as decimal strings, the linked ids, and
 * the prescribed drugs in perscriptionDrugs.
 */
package com.milario.model.bean;

import com.milario.model.entity.PerscriptionDrug;

import java.io.Serializable;
import java.util.List;

public class DoctorOrder implements Serializable {

    public String id;//	"1"
    public String no;//	"DF202208191057068094"
    public String creationDate;//	"2022-08-19 10:57:06"
    public String quantity;//	"1"
    public String totalAmount;//	"348.00"
    public String freeAmount;//	"0.00"
    public String serviceAmount;//	"10.00"
    public String paymentAmount;//	"338.00"
    public String discountAmount;//	"10.00"
    public String expressPrice;//	"10.00"
    public String status;//	"account"
    public String relationId;//	null
    public String couponId;//	null
    public String addressId;//	"5"
    public String isO2O;//	null
    public List<PerscriptionDrug> perscriptionDrugs;
}
