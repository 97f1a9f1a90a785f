/*
 * Callbacks for adding a sub-account, with separate success and failure signals for sending a
 * code.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieAddMySubAccountView extends IBaseView {
    void addMySubAccountSuccess();

    void sendCodeSuccess();

    void sendCodeFail();
}
