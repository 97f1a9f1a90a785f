/*
 * Callbacks for an evaluation form: picture upload success or error and evaluation success or
 * failure, plus two permission arrays.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;

public interface IFactorieEvaluateView extends IBaseView {
    /**
     * Constant 3, implicitly public static final and shared by all implementers.
     */
    int MAX = 3;
    void uploadPicSuccess(String picUrl);

    void uploadPicError();

    void addEvaluationSuccess();

    void addEvaluationFail();

    String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
}
