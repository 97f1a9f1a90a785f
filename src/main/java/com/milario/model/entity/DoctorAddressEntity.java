/*
 * Address record that holds cityId, provinceId and creationDate as boxed Longs, unlike
 * DoctorAddress. These stay null when unset and throw if unboxed in that state.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorAddressEntity implements Serializable {

    public String addressDetail;
    public Long cityId;
    public String name;
    public Long creationDate;
    public String province;
    public String addressInfo;
    public String id;
    public String mobile;
    public String addressRegionId;
    public String town;
    public String city;
    public String isDefault;
    public Long provinceId;
    public String county;
}
