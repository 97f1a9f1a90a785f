/*
 * Declares success and fail callbacks for writing an opinion, plus the external storage read and
 * write permissions as a shared constant.
 */
package com.milario.view.home.huo;

import android.Manifest;

import com.milario.common.base.IBaseView;

public interface IWriteOpinionView extends IBaseView {

    String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    void success();

    void fail();

}
