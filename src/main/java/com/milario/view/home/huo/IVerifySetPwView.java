/*
 * SMS request and code verification each report success or failure; the int constants give four
 * distinct mode values.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;

/**
 * 验证身份
 */
public interface IVerifySetPwView extends IBaseView {

    int NEW = 1; //注册新用户
    int FIND = 2; //找回密码
    int ALTER = 3; //修改密码
    int ALTER_SECOND = 4; //修改密码第二次

    void getSmsSuccess();

    void getSmsFail();

    void verifySuccess();

    void verifyFail();

}
