/*
 * Declares one fragment view callback that delivers a ManagerEntity, the same type
 * IRegionalPartnerView receives.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerEntity;

public interface IRegionalListView  extends IBaseFragmentView{
    void managerListSuccess(ManagerEntity data);
}
