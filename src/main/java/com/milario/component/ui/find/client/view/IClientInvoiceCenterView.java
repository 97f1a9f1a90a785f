/*
 * Declares one paged callback: each delivery carries the invoice list data together with the page
 * number it belongs to.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.InvoiceListDataEntity;

public interface IClientInvoiceCenterView extends IBaseView {
    void loadInvoiceDataSuccess(InvoiceListDataEntity invoiceListDataEntity, int page);


}
