/*
 * Holds one agent record with location, contact, contract and token fields. Through
 * IPickerViewData a picker shows each record by its nickname, and Serializable lets the record go
 * through Java serialization.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import com.milario.component.widget.pickview.model.IPickerViewData;

import java.io.Serializable;

public class BrokerAgent implements IPickerViewData, Serializable {
    public String city;
    public String sale_area;
    public String token;
    public String phone;
    public String id;
    public String province;
    public String nickname;
    public String contractno;
    public String county;

    /**
     * key is the only field with accessors, and getPickerViewText does not read it.
     */
    public String key;

    /**
     * Returns nickname unchanged, so a null nickname gives the picker a null label.
     */
    @Override
    public String getPickerViewText() {
        return nickname;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
