/*
 * Account safety callbacks: status and a successful binding both deliver a User, and failure has
 * no data.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.User;

public interface IAccountSafeView extends IBaseView{
    void bindStatus(User user);
    void bindSuccess(User user);
    void bindFail();
}
