/*
 * Callbacks for transport details: success of an order-goods submission, a
 * FactorieInventoryOrderShowEntity to display, and goLogin redeclared from IBaseView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryOrderShowEntity;

public interface IFactorieTransportDetailsView extends IBaseView {
    // 成功
    void submitOrderGoodSuccess();
    // 用户未登录
    @Override
    void goLogin();
    void setInventoryOrderShow(FactorieInventoryOrderShowEntity orderShow);
}
