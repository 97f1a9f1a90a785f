/*
 * Wraps a list of DeliveryCompany records so they serialize as one object.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryList implements Serializable {
    public List<DeliveryCompany> list;
}
