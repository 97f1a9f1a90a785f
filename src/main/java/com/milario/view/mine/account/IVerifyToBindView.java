/*
 * SMS request and code verification each report success or a failure carrying nothing.
 */
package com.milario.view.mine.account;

import com.milario.common.base.IBaseView;

public interface IVerifyToBindView   extends IBaseView {

    void getSmsSuccess();

    void getSmsFail();

    void verifySuccess();

    void verifyFail();

}
