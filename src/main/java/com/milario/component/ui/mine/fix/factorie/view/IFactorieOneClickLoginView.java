/*
 * One-click login view contract with no members beyond IBaseView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieOneClickLoginView extends IBaseView {
}
