/*
 * Single callback that delivers the business time entity to the hours management screen.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieShowBusinessTimeEntity;

public interface IFactorieMyBusinessHoursManagementView extends IBaseView {
    void showBusinessTimeSuccess(FactorieShowBusinessTimeEntity factorieShowBusinessTimeEntity);
}
