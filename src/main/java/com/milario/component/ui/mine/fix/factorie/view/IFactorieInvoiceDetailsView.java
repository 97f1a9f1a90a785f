/*
 * Callbacks for invoice details, with separate entry points for an issued invoice's detail and for
 * a not-yet-invoiced record, each carrying its own entity type.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieNewInvoiceDetailEntity;
import com.milario.component.ui.mine.fix.factorie.entity.NotInvoiceDetailEntity;

public interface IFactorieInvoiceDetailsView extends IBaseView {
    void invoiceDetailSuccess(FactorieNewInvoiceDetailEntity factorieNewInvoiceDetailEntity);

    void notInvoiceDetailSuccess(NotInvoiceDetailEntity notInvoiceDetailEntity);
}
