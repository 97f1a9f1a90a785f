/*
 * Single-callback view contract: on top of IBaseView, an implementer receives one
 * FactorieFaqEntity through oilGetDoctorSuccess.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFaqEntity;

public interface IFactoriePaySuccessView extends IBaseView {

    void oilGetDoctorSuccess(FactorieFaqEntity data);
}
