/*
 * Verification and password setting each report success or failure, with no argument in any case.
 */
package com.milario.view.mine.account;

import com.milario.common.base.IBaseView;

public interface ISetPassWordView  extends IBaseView {

    void verifySuccess();

    void verifyFail();

    void setSuccess();

    void setFail();

}
