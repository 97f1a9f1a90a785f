/*
 * Fragment view contract that receives the broker center detail.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCenterDetailEntity;

public interface ITabBrokerMyView extends IBaseFragmentView {
    void centerDetailSuccess(BrokerCenterDetailEntity brokerCenterDetailEntity);
}
