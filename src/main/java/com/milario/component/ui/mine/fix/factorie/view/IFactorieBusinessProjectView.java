/*
 * Callbacks for a business project screen: loading its entity, confirming an add with a message
 * string, and returning the URL of an uploaded picture.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBusinessProjectEntity;

public interface IFactorieBusinessProjectView extends IBaseView {
    void meGoodFactorieSuccess(FactorieBusinessProjectEntity factorieBusinessProjectEntity);

    void addGoodMeSuccess(String message);

    void uploadPicSuccess(String picUrl);
    String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * CAMERA plus the storage pair in needPermissions; unlike IFactorieApplyInvoiceView, this
     * interface has no upload error callback.
     */
    String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
}
