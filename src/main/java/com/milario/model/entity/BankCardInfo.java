/*
 * Serializable holder for a single bank name string.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class BankCardInfo implements Serializable {
    public String bank;
}
