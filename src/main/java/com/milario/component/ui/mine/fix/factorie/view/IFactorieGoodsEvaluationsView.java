/*
 * One callback carrying the goods rating data as a factory evaluation bean.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;

public interface IFactorieGoodsEvaluationsView extends IBaseView {
    void loadGoodsDetailRating(FactoryEvaluateBean factoryEvaluateBean);
}
