/*
 * Receives a FactorieMeUserInfoEntity once user info is available, and redeclares IBaseView's
 * goLogin for returning the user to the login page.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;

public interface IFactorieMyPopularizeView extends IBaseView {
    //用户信息赋值成功
    void meUserInfoSuccess(FactorieMeUserInfoEntity meUserInfoEntity);
    //返回登录页
    @Override
    void goLogin();
}
