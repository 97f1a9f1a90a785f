/*
 * Declares one success callback for submitting verification details, and no failure callback.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;

/**
 * 请填写验证资料
 */
public interface IAddIdentifyView extends IBaseView {
    void addVerifySuccess();

}
