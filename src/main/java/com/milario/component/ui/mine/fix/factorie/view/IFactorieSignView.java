/*
 * Signing view contract: it declares one permission array and one callback that delivers an
 * ESignTemp with a name string.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.ESignTemp;

public interface IFactorieSignView extends IBaseView {

    /**
     * Lists READ before WRITE, the reverse of the order used by the other permission arrays in
     * this package.
     */
    String[] wpermissions = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    void loadPdfUrlSuccess(ESignTemp data, String name);
}
