/*
 * Declares the callbacks a fragment view implements to receive car data as a CarVINEntity, plus
 * two permission sets. One callback is keyed by a VIN string and the other by a file path.
 */
package com.milario.component.ui.find.client.view;

import android.Manifest;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.find.client.model.entity.CarVINEntity;

public interface IClientAddCarByNumView extends IBaseFragmentView {

    /**
     * Storage-only permission set: write and read external storage.
     */
    public static final String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The same two storage permissions as needPermissions, with CAMERA added as a third entry.
     */
    public static final String[] needPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Receives the car data together with the VIN string it was resolved from.
     */
    void carVINSuccess(CarVINEntity carVINEntity,String vin);

    /**
     * Receives the car data together with a path string rather than a VIN.
     */
    void vinOcrIndexSuccess(CarVINEntity carVINEntity,String path);
}
