/*
 * Declares the callbacks for a screen showing a banner list and sub-titles. Sub-title content
 * arrives as a GoodsList, and loadSubTitleDataFail carries no detail.
 */
package com.milario.view.home.good.oversea;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.BannerEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.OverSeaTitle;

import java.util.List;

public interface IOverSeaView extends IBaseView {

    void bindBannerView(List<BannerEntity> data);

    void bindSubTitle(List<OverSeaTitle> data);

    void loadSubTitleData(GoodsList data);

    void loadSubTitleDataFail();

}
