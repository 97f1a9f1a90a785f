/*
 * Marker view type with no members beyond those of IBaseView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieHuoCoinExchangeFinishView extends IBaseView {
}
