/*
 * Withdrawal view contract with two permission arrays and seven callbacks covering the withdrawal
 * result, invoice company data, password binding, picture upload and verification. The success and
 * failure outcomes arrive through separate methods.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceCompanyEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;
import com.milario.model.entity.CommentEntity;

public interface IFactorieWithdrawalView extends IBaseView {

    /**
     * Holds storage permissions only; needPermission adds CAMERA.
     */
    String[] needPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE };

    String[] needPermission = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA };

    void withdrawSuccess(FactorieWithdrawEntity data);

    void invoiceCompanySuccess(FactorieInvoiceCompanyEntity data);

    /**
     * password and typeId are handed back with the CommentEntity, so the implementer can continue
     * with the same values it submitted.
     */
    void bindSetPwView(CommentEntity data, String password, int typeId);

    /**
     * Takes no type argument, unlike IFactorieRegisterDetialView's version, so this contract
     * assumes one kind of upload at a time.
     */
    void uploadPicError();

    void uploadPicSuccess(String data);

    /**
     * servType, smsCode and name are returned on success for the implementer's next step.
     */
    void verifySuccess(int servType, String smsCode, String name);

    /**
     * Failure is signalled without details.
     */
    void verifyFail();


}
