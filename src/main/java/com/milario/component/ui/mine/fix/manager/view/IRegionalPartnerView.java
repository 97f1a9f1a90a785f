/*
 * Declares one view callback that delivers a ManagerEntity, the same type IRegionalListView
 * receives, but built on IBaseView.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerEntity;

public interface IRegionalPartnerView  extends IBaseView {
    void partnerListSuccess(ManagerEntity data);
}
