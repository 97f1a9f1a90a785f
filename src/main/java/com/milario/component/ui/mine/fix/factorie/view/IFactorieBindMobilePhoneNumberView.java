/*
 * Callbacks for a checked verification code, a deleted bank card and code-send success or failure.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieBindMobilePhoneNumberView extends IBaseView {
    void checkVerifyMessageSuccess();

    void delBankCardSuccess();

    void sendCodeSuccess();

    void sendCodeFail();
}
