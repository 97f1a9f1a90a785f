/*
 * View contract for a shop sign-up form, covering sign-up, code sending and picture uploads.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;

public interface IMaintenanceShopSettledView extends IBaseView {
    /**
     * Storage permissions only; needPermission below adds CAMERA.
     */
    String[] needPermissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    String[] needPermission = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };


    void addBrokerSignUpSuccess();

    void sendCodeSuccess();

    void sendCodeFail();

    /**
     * num is passed back with both the success and the error callback, so the view can match each
     * result to the upload it started.
     */
    void uploadPicSuccess(String imgUrl,int num);
    void uploadPicError(int num);
}
