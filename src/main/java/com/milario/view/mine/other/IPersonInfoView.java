/*
 * Profile callbacks, plus string codes for which field is being altered and two permission sets
 * for storage access.
 */
package com.milario.view.mine.other;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.User;

public interface IPersonInfoView extends IBaseView{
    String ALTER_HEAD = "1";
    String ALTER_NICKNAME = "2";
    String ALTER_GENDER = "3";
    String ALTER_BIRTH = "4";

    /**
     * Interface fields are implicitly static and final, so every implementer shares these same
     * arrays.
     */
    String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * These are the same storage permissions as needPermissions, with CAMERA added.
     */
    String[] needPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

    void success(User user);
    void fail();
    void alterSuccess(User user);
    void alterFail();
}
