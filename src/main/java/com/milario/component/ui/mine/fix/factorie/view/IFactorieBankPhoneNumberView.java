/*
 * Callbacks for code-send success or failure and for a finished bank card add.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieBankPhoneNumberView extends IBaseView {
    void sendCodeSuccess();

    void sendCodeFail();

    void addBankCardSuccess();
}
