/*
 * Order list callbacks: a success that carries no data, and a subscription list entity result.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;

public interface IFactorieMyAllOrderView extends IBaseView {
    void success();

    void subscribeListSuccess(FactorieSubscribeListEntity factorieSubscribeListEntity);
}
