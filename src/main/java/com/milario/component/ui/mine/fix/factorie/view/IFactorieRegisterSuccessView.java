/*
 * Marker view contract: it adds no members, so an implementer needs only what IBaseView declares.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieRegisterSuccessView extends IBaseView {

}
