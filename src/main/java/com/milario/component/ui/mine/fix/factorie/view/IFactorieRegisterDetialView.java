/*
 * View contract for a detail screen: it receives FactorieUserDataEntity data, a no-data success
 * callback, upload results and a token string, and it carries two permission arrays.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserDataEntity;

public interface IFactorieRegisterDetialView extends IBaseView {

    /**
     * Holds the two storage permissions only; needPermission on the next constant adds CAMERA, and
     * the names differ by one letter.
     */
    String[] needPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE };

    String[] needPermission = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA };

    void factorieUserData(FactorieUserDataEntity data);
    void factorieDatumSuccess();
    /**
     * The int type is handed back on success and on error, so one implementer can tell several
     * uploads apart.
     */
    void uploadPicSuccess(String data, int type);
    void uploadPicError(int type);
    void upToQiNiuTokenSuccess(String data);
}
