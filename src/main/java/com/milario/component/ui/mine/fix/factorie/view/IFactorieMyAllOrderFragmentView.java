/*
 * Fragment variant of IFactorieMyAllOrderView with the same two callbacks, but built on
 * IBaseFragmentView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;

public interface IFactorieMyAllOrderFragmentView extends IBaseFragmentView {
    void success();

    void subscribeListSuccess(FactorieSubscribeListEntity factorieSubscribeListEntity);
}
