/*
 * Callbacks a bank-card adding screen implements for a recognised card and a finished add, plus
 * two permission sets it can request.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankcardOcrEntity;

public interface IFactorieAddBandCardView extends IBaseView {
    void bankcardOcrSuccess(FactorieBankcardOcrEntity factorieBankcardOcrEntity);

    void addBankCardSuccess();

    String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Same two storage permissions plus CAMERA; it differs from needPermissions only by that last
     * entry, and both are implicitly public static final.
     */
    String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
}
