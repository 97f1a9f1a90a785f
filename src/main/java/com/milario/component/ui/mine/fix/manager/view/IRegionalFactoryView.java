/*
 * Declares fragment view callbacks for the regional shop list: success passes a BrokerShopEntity,
 * while failure carries no data.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;

public interface IRegionalFactoryView extends IBaseFragmentView {
    void regionalShopListSuccess(BrokerShopEntity data);

    void regionalShopListFail();
}
