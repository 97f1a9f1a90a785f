/*
 * View contract that receives a GoodsList for choosing goods, or a failure.
 */
package com.milario.view.mine.video;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GoodsList;

public interface IChooseGoodsView extends IBaseView {

    void getGoodsSuccess(GoodsList goodsList);

    void getGoodsFail();
}
