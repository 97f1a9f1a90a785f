/*
 * Callbacks that deliver a version string and logo on success, or report failure, and that
 * redeclare IBaseView's goLogin.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieAboutUsView extends IBaseView {
    void success(String version, String logo);
    void fail();
    @Override
    void goLogin();
}
