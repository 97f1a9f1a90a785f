/*
 * Loads one page of videos found by keyword, together with the banners that come with it, for a
 * video list view. getVideo sends openid, keywords, page, a fixed page size of 10 and is_recommend
 * 0 through MineModel. It then gives the parsed VideoList to the view, banners first and videos
 * second, and sets the view's UI status. The banners field is only read and written through its
 * accessors; getVideo passes banners straight to the view and does not store them.
 */
package com.milario.presenter.home;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.entity.VideoList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.IVideoListView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoListPresenter implements IBasePresenter {
    IVideoListView mView;
    /**
     * Created lazily on the first getVideo call.
     */
    MineModel model;
    /**
     * Starts as an empty list; setBanners replaces the list reference instead of copying into it.
     */
    List<SeckillTimeListEntity.BannerBean> banners = new ArrayList<>();

    public VideoListPresenter(IVideoListView mView) {
        this.mView = mView;

    }

    public List<SeckillTimeListEntity.BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<SeckillTimeListEntity.BannerBean> banners) {
        this.banners = banners;
    }

    /**
     * page and keyword go into the params unchanged, so the caller decides where paging starts.
     */
    public void getVideo(int page, String keyword) {
        if (model == null) model = new MineModel();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("openid", UserInfoManager.getUser().openId);
        paramsMap.put("keywords", keyword);
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("is_recommend", "0");
        paramsMap.put("pagesize", String.valueOf(10));
        MediaType formDataType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = FormBody.create(formDataType, NetUtils.encrypt(paramsMap));
        // Logs the encoded params at error level; encrypt runs a second time to produce this log
        // line.
        KLog.e(NetUtils.encrypt(paramsMap));
        // Bound to DESTROY, so a late response does not reach a destroyed view.
        model.getIntroVideo(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            // A null payload parses to null, so reading entity.banner throws and
                            // the catch reports failure.
                            VideoList entity = GsonUtils.getInstance().fromJson(data, VideoList.class);
                            // Banners are delivered before the videos. CONTENT is set only if
                            // both view callbacks return. An exception anywhere in this block,
                            // including inside the view, sends both fail callbacks and LOAD_ERROR.
                            mView.getBannerSuccess(entity.banner);
                            mView.getVideoSuccess(entity);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getBannerFail();
                            mView.getVideoFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request ends in the same LOAD_ERROR as an unreadable response.
                        mView.getVideoFail();
                        mView.getBannerFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }
}
