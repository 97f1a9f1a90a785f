/*
 * Fragment view contract that receives parsed tab image data.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;

public interface ITabBrokerShopView extends IBaseFragmentView {
    void loadNotFirstImgSuccess(FacAdEntity model);
}
