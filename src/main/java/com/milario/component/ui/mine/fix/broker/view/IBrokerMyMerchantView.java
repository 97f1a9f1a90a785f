/*
 * Callbacks for a fragment listing a broker's merchants: the presenter delivers the loaded shop
 * list, or asks the view to go to login.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;

public interface IBrokerMyMerchantView extends IBaseFragmentView
{
    /**
     * 商户列表
     */
    void brokerShopListSuccess(BrokerShopEntity brokerShopEntity);


    void goLogin();
}
