/*
 * Declares one callback that delivers the details of a single invoice to the view as a
 * ClientInvoiceDetailEntity.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientInvoiceDetailEntity;

public interface IClientInvoiceDetailsView extends IBaseView {
    void invoiceDetailSuccess(ClientInvoiceDetailEntity clientInvoiceDetailEntity);
}
