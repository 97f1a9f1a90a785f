/*
 * Callbacks for a logistics screen: the order logistics entity, and a confirmation that goods for
 * the order were submitted.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.OrderLogisticsEntity;

public interface IFactorieLookOverLogisticsView extends IBaseView {
    void orderLogistics(OrderLogisticsEntity orderLogisticsEntity);

    void submitOrderGoodSuccess();
}
