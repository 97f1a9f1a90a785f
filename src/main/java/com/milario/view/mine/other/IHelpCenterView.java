/*
 * Help center callbacks: a CommonEntity on success, and nothing on failure.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CommonEntity;

public interface IHelpCenterView extends IBaseView{
    void success(CommonEntity commonEntity);
    void fail();
}
