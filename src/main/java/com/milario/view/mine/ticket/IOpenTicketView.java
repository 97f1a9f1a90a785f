/*
 * View contract for the invoice request screen: it receives an uploaded image URL or an upload
 * error, and a signal that submission succeeded.
 */
package com.milario.view.mine.ticket;

import android.Manifest;

import com.milario.common.base.IBaseView;

/**
 * 开发票
 */
public interface IOpenTicketView extends IBaseView {

    /**
     * Holds storage permissions only; needPermission below adds CAMERA, so a camera flow must
     * request that array instead.
     */
    String[] needPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    String[] needPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    void uploadPicSuccess(String mImageUrl);

    void uploadPicError();

    void submitSuccess();
}
