/*
 * Single callback that hands over the goods total invoice entity once it has loaded.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodTotalInvoiceEntity;

public interface IFactorieInventoryCheckDetailsView extends IBaseView {
    void goodTotalSuccess(FactorieGoodTotalInvoiceEntity factorieGoodTotalInvoiceEntity);
}
