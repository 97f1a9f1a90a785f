/*
 * Declares the SMS, login and phone-binding callbacks.
 */
package com.milario.view.mine.account;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.User;

public interface ILoginView extends IBaseView {

    void getSmsSuccess();

    void getSmsFail();

    void success(String phone,String code);

    void fail();

    void loginSuccess(User result);

    void loginFail();

    /**
     * The six String parameters, two of them named openid and openId, match only by position, so
     * callers must keep the declared order.
     */
    void toBindPhone(String videoUrl, String nick, String imageUrl, String openid, String openId, String type);
}
