/*
 * Fragment view callback that receives the not-invoiced entity through a single setter.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieNotInvoicedEntity;

public interface IFactorieNotInvoicedFragmentView extends IBaseFragmentView {
    void setInvoiceList(FactorieNotInvoicedEntity factorieNotInvoicedEntity);
}
