/*
 * Callbacks for car brand selection: the brand entity, and a confirmation that all brands were
 * added.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarBrandEntity;

public interface IFactorieMySelectCarView extends IBaseView {
    void setCarBrand(FactorieCarBrandEntity factorieCarBrandEntity);
    void addAllBrandSuccess();
}
