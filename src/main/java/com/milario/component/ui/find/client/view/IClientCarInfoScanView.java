/*
 * Declares the scan view callbacks and the permission sets the view needs. A recognition callback
 * returns car data with both the image path and the VIN, and a second callback confirms
 * submission.
 */
package com.milario.component.ui.find.client.view;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.CarVINEntity;

public interface IClientCarInfoScanView extends IBaseView {
    /**
     * Storage-only permission set: write and read external storage.
     */
    public static final String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Extends needPermissions with CAMERA, giving three permissions in total.
     */
    public static final String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Passes both the path and the VIN with the car data, unlike the two separate callbacks in
     * IClientAddCarByNumView.
     */
    void vinOcrIndexSuccess(CarVINEntity carVINEntity, String path, String vin);

    void carSubmitSuccess();
}
