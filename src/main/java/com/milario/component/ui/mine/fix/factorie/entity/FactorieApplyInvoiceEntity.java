/*
 * Holds a single int, invoice_num.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieApplyInvoiceEntity {
    public int invoice_num;
}
