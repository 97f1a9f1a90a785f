/*
 * Fragment view contract that receives one page of broker shop list data.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;

public interface IBrokerShopFragmentListView extends IBaseFragmentView {
    void  brokerShopListSuccess(BrokerShopEntity brokerShopEntity);
}
