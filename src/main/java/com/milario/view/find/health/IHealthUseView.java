/*
 * Declares one callback, useSuccess, that takes no arguments, beyond those inherited from
 * IBaseView.
 */
package com.milario.view.find.health;

import com.milario.common.base.IBaseView;

public interface IHealthUseView extends IBaseView {
     void useSuccess();
}
