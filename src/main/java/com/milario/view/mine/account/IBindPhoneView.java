/*
 * Reports the SMS code request, then the phone change, passing the phone string on success.
 */
package com.milario.view.mine.account;

import com.milario.common.base.IBaseView;

public interface IBindPhoneView  extends IBaseView {

    void getSmsSuccess();

    void getSmsFail();

    void alterSuccess(String phone);

    void alterFail();

}
