/*
 * Serializable holder for a boolean result and an integer approveUid; toString prints both for
 * logging.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class ApproveEntity implements Serializable {
    public boolean result;
    public int approveUid;

    @Override
    public String toString() {
        return "ApproveEntity{" +
                "result=" + result +
                ", approveUid=" + approveUid +
                '}';
    }
}
