/*
 * Callbacks for the login screen: verification-code send success or failure, login success
 * carrying a FactorieUserEntity, and string-payload calls to open registration details, to report
 * login status with a message and an int code, and to sign a contract.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserEntity;

public interface IFactorieLoginView extends IBaseView {
    // 验证码发送成功
    void sendCodeSuccess();

    // 验证码发送失败
    void sendCodeFail();

    // 登录成功
    void factorieLoginSuccess(FactorieUserEntity result);

    // 跳转注册详情页
    void goRegisterDetial(String data);

    // 登陆状态
    void factorieLoginStatus(String message, int code, String data);

    // 签署合约
    void factorieSignContract(String data);

}
