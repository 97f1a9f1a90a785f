/*
 * Callbacks for car series selection: a confirmation that a brand was added, and two setters that
 * each take a list of series entities.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarSeriesEntity;

import java.util.List;

public interface IFactorieMySelectCarSeriesView extends IBaseView {
    void meAddPinpaiSuccess();

    void setCarCarm(List<FactorieCarSeriesEntity> factorieCarSeriesEntities);

    void setBrandToModel(List<FactorieCarSeriesEntity> factorieCarSeriesEntities);
}
