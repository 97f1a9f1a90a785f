package com.milario.component.ui.home.market.four.fragment;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.entity.JDGoodsList;

public interface IJdGoodsFragmentView extends IBaseFragmentView {

    /**
     * Receives null when the response holds no data or reports a total of zero, so implementations
     * must handle null.
     */
    void goodsListSuccess(JDGoodsList jdGoodsEntities);

    /**
     * The page asked for could not be loaded.
     */
    void goodsListFail();

}
