/*
 * Callbacks for an invoice application screen: a picture upload reports success with the uploaded
 * URL or failure without detail, and a submission returns the resulting entity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieApplyInvoiceEntity;

public interface IFactorieApplyInvoiceView extends IBaseView {

    void uploadPicSuccess(String picUrl);

    void uploadPicError();

    void submitSuccess(FactorieApplyInvoiceEntity factorieApplyInvoiceEntity);

    String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Adds CAMERA to the two storage permissions of needPermissions; both arrays are implicitly
     * public static final and shared by every implementer.
     */
    String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
}
