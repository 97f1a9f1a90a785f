/*
 * Callbacks for returning goods with pictures: a Qiniu token string arrives first, then each
 * picture upload reports success with a data string or reports an error, both keyed by the
 * picture's list position. needPermissions holds the two storage permissions, and needPermission
 * adds CAMERA to them.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;

public interface IReplenishmentReturnGoodsView extends IBaseView {
    // 获取七牛token成功
    void upToQiNiuTokenSuccess(String data);



    // 图片上传成功
    void uploadPicSuccess(String data, int position);

    // 图片上传失败
    void uploadPicError(int position);

    String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
}
