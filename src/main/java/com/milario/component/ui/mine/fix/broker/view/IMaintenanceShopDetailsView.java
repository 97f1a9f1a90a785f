/*
 * View contract for shop detail editing, covering picture uploads, audit updates and the loaded
 * shop details.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryShowEntity;

public interface IMaintenanceShopDetailsView extends IBaseView {
    /**
     * Storage permissions only; needPermission below is the same set plus CAMERA.
     */
    String[] needPermissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    String[] needPermission = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };


    /**
     * Returns the uploaded image URL; failures go to uploadPicError with no data.
     */
    void uploadPicSuccess(String imgUrl);

    void uploadPicError();

    void updateAuditSuccess();

    void factoryShowSuccess(BrokerFactoryShowEntity brokerFactoryShowEntity);
}
