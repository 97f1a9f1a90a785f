/*
 * Declares the callbacks for a home tab. Banners, news articles and icons each arrive separately,
 * and showRed delivers a RedEntity together with a tab list in one call.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.HuoEntity;
import com.milario.model.bean.RedEntity;
import com.milario.model.entity.HomeIcon;

import java.util.List;

public interface IHuoView extends IBaseView {

    void getBannerSuccess(List<HuoEntity.BannerEntity> data);

    void getNewsSuccess(List<HuoEntity.Articles> data);

    void getBannerFail();

    void getNewsFail();

    void getHuoIcon(List<HomeIcon> data);

    void showRed(RedEntity result, List<HuoEntity.Tabs> data);

}
