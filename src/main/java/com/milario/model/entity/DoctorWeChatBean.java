/*
 * Pairs an orderId with an appId, both Strings, so they serialize together.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorWeChatBean implements Serializable {

    public String orderId;
    public String appId;
}
