/*
 * Holds an order's id and number. Gson fills orderId from the JSON key id through @SerializedName,
 * and toString prints both fields quoted.
 */
package com.milario.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitOrderNo implements Serializable {
    @SerializedName(value = "id")
    public String orderId;
    public String no;

    @Override
    public String toString() {
        return "SubmitOrderNo{" +
                "orderId='" + orderId + '\'' +
                ", no='" + no + '\'' +
                '}';
    }
}
