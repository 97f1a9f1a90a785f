/*
 * Groups a shipment's summary Strings with two separate lists of DeliveryItemEntity records:
 * expresslist and list.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryEntity implements Serializable {

    public String count;
    public String sn;
    public String thumb;
    public String com;
    public String status;
    public List<DeliveryItemEntity> expresslist;
    public List<DeliveryItemEntity> list;

}
