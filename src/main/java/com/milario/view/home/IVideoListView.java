/*
 * Pairs banner loading with video loading, each with a success callback that carries data and a
 * failure callback without arguments; banners arrive as SeckillTimeListEntity.BannerBean items.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.entity.VideoList;

import java.util.List;

public interface IVideoListView extends IBaseView {
     void getBannerSuccess(List<SeckillTimeListEntity.BannerBean> banners);
     void getBannerFail();
     void getVideoSuccess(VideoList videoList);
     void getVideoFail();
}
