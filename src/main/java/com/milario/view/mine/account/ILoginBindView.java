/*
 * Reports the SMS request results, then a bind outcome that delivers the resulting User on
 * success.
 */
package com.milario.view.mine.account;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.User;

public interface ILoginBindView extends IBaseView {
    void getSmsSuccess();

    void getSmsFail();

    void success(User result);

    void fail();
}
