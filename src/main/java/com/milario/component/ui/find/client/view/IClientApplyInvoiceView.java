/*
 * Declares one callback that hands the submitted invoice result, as an InvoiceDataEntity, to the
 * view.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.InvoiceDataEntity;

public interface IClientApplyInvoiceView extends IBaseView {
    void submitSuccess(InvoiceDataEntity invoiceDataEntity);
}
