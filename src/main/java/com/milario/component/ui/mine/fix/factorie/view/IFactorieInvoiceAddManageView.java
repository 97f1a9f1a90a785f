/*
 * Callbacks for invoice management: the full invoice list, and a confirmation that an email was
 * sent.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceAllEntity;

import java.util.List;

public interface IFactorieInvoiceAddManageView extends IBaseView {
    void setInvoiceAll(List<FactorieInvoiceAllEntity> invoiceList);

    void sendEmailSuccess();
}
