/*
 * Callbacks for the broker sign-up tab fragment. Its presenter reports that the sign-up was added,
 * whether a verification code was sent, and the outcome of each picture upload, and can ask the
 * view to go to login.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerSelectPhotoEvent;

public interface ITabBrokerSignUpView extends IBaseFragmentView
{
    /**
     * 经纪人新增
     */
    void addBrokerSignUpSuccess();

    /**
     * 发送验证码
     */
    void sendCodeSuccess();

    void sendCodeFail();

    /**
     * 图片上传成功
     *
     * @param brokerSelectPhotoEvent
     */
    void uploadPicSuccess(BrokerSelectPhotoEvent brokerSelectPhotoEvent);

    /**
     * 图片上传失败时
     *
     * @param brokerSelectPhotoEvent
     */
    void uploadPicError(BrokerSelectPhotoEvent brokerSelectPhotoEvent);

    void goLogin();
}
