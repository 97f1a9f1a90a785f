/*
 * Callbacks for an order details screen: the subscription detail entity and a success that carries
 * no data, plus a permission array.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeShowEntity;

public interface IFactorieMyOrderDetailsView extends IBaseView {
    void subscribeShowSuccess(FactorieSubscribeShowEntity factorieSubscribeShowEntity);

    void success();


    /**
     * Camera and storage write only; unlike the arrays in the other views, it has no
     * READ_EXTERNAL_STORAGE.
     */
    String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
