/*
 * Fragment view callbacks, extending IBaseFragmentView rather than IBaseView, that receive either
 * an invoice list entity or an already-invoiced entity through separate setters.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAlreadyInvoicedEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceListEntity;

public interface IFactorieInvoiceCenterFragmentView extends IBaseFragmentView {
    void setInvoiceList(FactorieInvoiceListEntity factorieInvoiceListEntity);

    void setNewInvoiceList(FactorieAlreadyInvoicedEntity factorieAlreadyInvoicedEntity);
}
