/*
 * Picker data in three levels: provinces, cities grouped per province, and districts grouped per
 * city per province.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class AddressParent implements Serializable {


    public List<AddressProvince> provinces;
    public List<List<AddressProvince.AddressCity>> cities;
    public List<List<List<AddressProvince.AddressDis>>> dis;
}
