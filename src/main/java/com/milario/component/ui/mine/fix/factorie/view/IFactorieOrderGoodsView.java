/*
 * Single callback that hands the screen a list of order goods beans to bind.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;

import java.util.List;

public interface IFactorieOrderGoodsView extends IBaseView {
    void bindGoodsData(List<FactorieOrderGoodsBean> factorieOrderGoodsBeans);
}
