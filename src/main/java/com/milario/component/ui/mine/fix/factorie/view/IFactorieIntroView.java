/*
 * Callbacks for a factory intro screen: the loaded intro data, a plain success and picture
 * uploads, plus two permission arrays.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryIntroEntity;

public interface IFactorieIntroView extends IBaseView {
    void success(FactoryIntroEntity factorieMeFactoryInfoEntity);

    /**
     * Overload with no arguments, distinct from success(FactoryIntroEntity).
     */
    void success();

    /**
     * Returns both the uploaded URL and the local picture path.
     */
    void uploadPicSuccess(String picUrl, String picPath);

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
