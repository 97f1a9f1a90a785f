/*
 * Adds only the NORMAL status constant, with value 1, to IBaseView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieMessageView extends IBaseView {
    //正常状态
    int NORMAL = 1;
}
