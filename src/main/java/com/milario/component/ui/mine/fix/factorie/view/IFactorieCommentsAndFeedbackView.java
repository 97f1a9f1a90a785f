/*
 * Callbacks for opinion submission: one on success, plus goLogin, which is redeclared from
 * IBaseView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieCommentsAndFeedbackView extends IBaseView {
    //添加意见成功
    void addOpinionSuccess();
    //用户未登录
    @Override
    void goLogin();
}
