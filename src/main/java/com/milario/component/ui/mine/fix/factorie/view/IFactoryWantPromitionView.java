/*
 * One-callback view contract that receives a CommonEntity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CommonEntity;

public interface IFactoryWantPromitionView extends IBaseView {

    void getDataSuccess(CommonEntity mCommonEntity);
}
