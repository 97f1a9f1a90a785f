/*
 * Callbacks a broker login screen implements: its presenter reports a successful login with the
 * returned entity, and whether sending a verification code succeeded or failed.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerLoginEntity;

public interface IBrokerLoginView extends IBaseView
{
    /**
     * 经纪人登录
     */
    void brokerLoginSuccess(BrokerLoginEntity brokerLoginEntity);


    /**
     * 发送验证码
     */
    void sendCodeSuccess();

    void sendCodeFail();
}
