/*
 * View contract whose success callback gets the old and new password strings back.
 */
package com.milario.view.mine.setting;

import com.milario.common.base.IBaseView;

public interface ISettingView extends IBaseView {

    void success(String oldPw, String newPw);

    void fail();
}
