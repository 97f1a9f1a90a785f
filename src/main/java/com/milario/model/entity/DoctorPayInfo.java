/*
 * Payment parameters, all kept as Strings.
 */
package com.milario.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorPayInfo implements Serializable{

    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so Gson maps the JSON key "package" onto package1 through this
     * annotation.
     */
    @SerializedName("package")
    public String package1;
    public String sign;
    public String timestamp;

}
