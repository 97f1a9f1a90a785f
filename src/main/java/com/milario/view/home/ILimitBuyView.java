/*
 * Declares a banner callback that takes a list of LimitBuyBannerEntity, plus success and failure
 * callbacks for loading the LimitBuyList.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.LimitBuyBannerEntity;
import com.milario.model.entity.LimitBuyList;

import java.util.List;

public interface ILimitBuyView extends IBaseView {
    void setLimitBuyBanner(List<LimitBuyBannerEntity> list);
    void getLimitBuySuccess(LimitBuyList data);
    void getLimitBuyFail();

}
