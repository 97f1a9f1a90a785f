/*
 * Callbacks a presenter uses to give a screen its banner data and a loaded page of goods.
 */
package com.milario.component.ui.home.spuer;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.BannerEntity;
import com.milario.model.entity.SortGoodsList;

public interface ISuperView extends IBaseView {

    void bindBannerView(BannerEntity cateEntity);

    void goodsListSuccess(SortGoodsList sortGoodsEntities);

}
