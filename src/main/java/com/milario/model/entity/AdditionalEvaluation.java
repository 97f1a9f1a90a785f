/*
 * Serializable holder pairing an id with a follow-up evaluation text.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class AdditionalEvaluation implements Serializable {
    public String id;
    public String patientReevaluation;//追加评价内容
}
