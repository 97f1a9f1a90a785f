/*
 * Promotion screen callbacks: a CommonEntity for the page data, and an IntroEntity to fill a
 * dialog.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.IntroEntity;

public interface IPromotionView extends IBaseView{
    void getDataSuccess(CommonEntity commonEntity);
    void bindDialogContent(IntroEntity introEntity);
}
