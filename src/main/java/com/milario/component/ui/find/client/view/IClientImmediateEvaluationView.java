/*
 * Declares the callbacks for an evaluation view: a picture upload result as a URL, a loaded
 * subscription record, and a score submission signal. It also defines the permission sets the view
 * needs.
 */
package com.milario.component.ui.find.client.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;

public interface IClientImmediateEvaluationView extends IBaseView {

    /**
     * Storage-only permission set: write and read external storage.
     */
    public static final String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The storage permissions plus CAMERA.
     */
    public static final String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Receives the URL string of the uploaded picture.
     */
    void uploadPicSuccess(String picUrl);

    void subscribeFindOneSuccess(SubscribeFindOneEntity  subscribeFindOneEntity);

    void subscribeScoreSuccess();
}
