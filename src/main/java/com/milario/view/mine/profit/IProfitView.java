/*
 * View contract for the profit screen: bindViewSuccess delivers a ProfitEntity, and the intro
 * callbacks report a loaded title and content, or a failure.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ProfitEntity;

public interface IProfitView extends IBaseView {

    void bindViewSuccess(ProfitEntity data);

    //获取介绍成功
    void loadIntroSuccess(String title, String content);

    //获取介绍失败
    void loadIntroFail();
}
