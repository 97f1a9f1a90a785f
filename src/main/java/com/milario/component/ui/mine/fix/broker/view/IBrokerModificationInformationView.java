/*
 * Callbacks a broker profile screen implements so its presenter can report results: the broker
 * sign-up being added, the factory display data loaded, a verification code sent or refused, and
 * each picture upload's outcome.
 */
package com.milario.component.ui.mine.fix.broker.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryShowEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerSelectPhotoEvent;

public interface IBrokerModificationInformationView extends IBaseView
{

    /**
     * Storage permissions alone, for a screen path that needs only file access.
     */
    String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Storage permissions plus the camera, for a path that also takes photos.
     */
    String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /////////////////////////////////////个人资料信息首页//////////////////////

    /**
     * 经纪人新增
     */
    void addBrokerSignUpSuccess();

    /**
     * 经纪人查看
     *
     * @param brokerFactoryShowEntity
     */
    void factoryShowSuccess(BrokerFactoryShowEntity brokerFactoryShowEntity);

    /**
     * 发送验证码
     */
    void sendCodeSuccess();

    /**
     * Upload success and failure both receive the BrokerSelectPhotoEvent, so the view knows which
     * photo the result belongs to.
     */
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

    @Override
    void goLogin();
}
