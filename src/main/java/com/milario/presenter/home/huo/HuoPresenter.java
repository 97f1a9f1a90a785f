/*
 * Loads the home feed for a category and branch. One request brings tabs, banners and a first page
 * of articles, and a follow-up request brings red-point data that the view draws against those
 * tabs. Each request is bound to the view's DESTROY event and turns the response's data field into
 * an entity by a JSON round trip through GsonUtils. It then calls success or fail methods on
 * IHuoView. The presenter keeps the last tabs, banners and articles for the view to read back, and
 * getSelectIndex can only match a tab after getBannerAndNews has filled mTabs.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.HuoEntity;
import com.milario.model.bean.RedEntity;
import com.milario.model.entity.HomeIcon;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IHuoView;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class HuoPresenter implements IBasePresenter {
    HuoModel mModel;
    IHuoView mView;
    /**
     * Last category and branch requested. Both fetch methods overwrite them before sending the
     * request; branchId can also be read and set through its getter and setter.
     */
    int cateId = 1;
    int branchId = 1;
    /**
     * Index into mTabs. It is changed by setCurrentSelected, or as a side effect when
     * getSelectIndex finds a match.
     */
    int currentSelected = 0;

    /**
     * Articles from the last getBannerAndNews response that had a non-empty list. It is null until
     * then, and getNews never updates it.
     */
    List<HuoEntity.Articles> datas;

    public List<HuoEntity.Articles> getDatas() {
        return datas;
    }

    /**
     * Starts empty and is replaced on every parsed getBannerAndNews response, even one whose
     * banners and articles are empty.
     */
    private List<HuoEntity.Tabs> mTabs = new ArrayList<>();

    public List<HuoEntity.BannerEntity> getmBanners() {
        return mBanners;
    }

    /**
     * Replaced only when a response has a non-empty banner list, so an empty response keeps the
     * previous banners.
     */
    List<HuoEntity.BannerEntity> mBanners = new ArrayList<>();

    public HuoPresenter(IHuoView view) {
        this.mView = view;
        mModel = new HuoModel();
    }


    public List<HuoEntity.Tabs> getmTabs() {
        return mTabs;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * Compares name case-insensitively with each tab's cateName and returns the first match, which
     * also becomes currentSelected. For example, with tabs News and Video, "video" returns 1. No
     * tabs or no match returns 0 without touching currentSelected, so 0 does not tell the first
     * tab apart from not found.
     */
    public int getSelectIndex(String name) {
        if (mTabs == null || mTabs.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < mTabs.size(); i++) {
            if (name.equalsIgnoreCase(mTabs.get(i).cateName)) {
                currentSelected = i;
                return i;
            }
        }
        return 0;
    }

    /**
     * Fetches one page of articles with the current user's fedId and huoToken. showAnim only
     * decides whether progress is shown; hideProgress is called first in both callbacks either
     * way. An empty article list reports getNewsFail, just like a parse error or a request
     * failure.
     */
    public void getNews(int cateId, int branchId, int index, boolean showAnim) {
        this.cateId = cateId;
        this.branchId = branchId;
        if (mModel == null) {
            mModel = new HuoModel();
        }
        if (showAnim) {
            mView.showProgress();
        }
        mModel.getNews(cateId, branchId, index, UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            // The JSON round trip turns the data field into a HuoEntity; any
                            // exception from it or from the checks below lands in the catch.
                            String st = GsonUtils.getInstance().toJson(t.data);
                            HuoEntity huoEntity = GsonUtils.getInstance().fromJson(st, HuoEntity.class);
                            if (huoEntity == null) {
                                mView.getNewsFail();
                                return;
                            }
                            if (huoEntity.articles.isEmpty()) {
                                mView.getNewsFail();
                            } else {
                                mView.getNewsSuccess(huoEntity.articles);
                            }
                        } catch (Exception e) {
                            mView.getNewsFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getNewsFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Loads tabs, banners and articles in one request, with no progress shown and no user
     * credentials sent. Each handled outcome ends in a showRed call. It passes null directly for a
     * null entity, no articles, a parse error or a request failure; otherwise getHomeRed makes the
     * call once red points load.
     */
    public void getBannerAndNews(int cateId, int branchId, int index) {
        this.cateId = cateId;
        this.branchId = branchId;
        if (mModel == null) {
            mModel = new HuoModel();
        }
        mModel.getBannerAndNews(cateId, branchId, index).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        String st = null;
                        try {
                            st = GsonUtils.getInstance().toJson(t.data);
                            HuoEntity huoEntity = GsonUtils.getInstance().fromJson(st, HuoEntity.class);
                            if (huoEntity == null) {
                                mView.getBannerFail();
                                mView.getNewsFail();
                                mView.hideProgress();
                                mView.showRed(null, mTabs);
                                return;
                            }
                            // Tabs are replaced before the banner and article checks so that every
                            // showRed call below gets this response's tabs. A null tabs field
                            // makes the copy throw and go to the catch.
                            mTabs = new ArrayList<>(huoEntity.tabs);
                            if (huoEntity.banner.isEmpty()) {
                                mView.getBannerFail();
                            } else {
                                mBanners = huoEntity.banner;
                                mView.getBannerSuccess(huoEntity.banner);
                            }
                            if (huoEntity.articles.isEmpty()) {
                                mView.getNewsFail();
                                mView.showRed(null, mTabs);
                            } else {
                                // showRed is deferred here: it runs only when the red-point
                                // request in getHomeRed returns.
                                datas = huoEntity.articles;
                                getHomeRed(huoEntity.articles, mTabs);
                            }
                        } catch (Exception e) {
                            mView.getBannerFail();
                            mView.getNewsFail();
                            mView.showRed(null, mTabs);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getBannerFail();
                        mView.getNewsFail();
                        mView.showRed(null, mTabs);
                        // Of the requests in this presenter, only this one also shows the server's
                        // message in a toast.
                        mView.toast(e.getMsg());

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }

    /**
     * Requests red points for the current user. The mTabs parameter shadows the field, so showRed
     * receives the list passed in, not whatever the field holds when the response arrives.
     * hideProgress runs on both outcomes.
     */
    public void getHomeRed(List<HuoEntity.Articles> articles, List<HuoEntity.Tabs> mTabs) {
        if (mModel == null) {
            mModel = new HuoModel();
        }
        mModel.allRedPoints(UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            String st = GsonUtils.getInstance().toJson(t.data);
                            RedEntity redEntity = GsonUtils.getInstance().fromJson(st, RedEntity.class);
                            mView.showRed(redEntity, mTabs);
                        } catch (Exception e) {
                            // A parse failure here calls showRed with null, like a request
                            // failure.
                            mView.showRed(null, mTabs);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.showRed(null, mTabs);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * This request is composed with bindUntilEvent, so it is cut off on DESTROY. Request
     * failures and empty icon lists are dropped without telling the view.
     */
    public void getHuoMiddle() {
        if (mModel == null) {
            mModel = new HuoModel();
        }
        mModel.homeIcon().compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {

            }

            @Override
            public void OnSuccess(ResponseBean t) {
                try {
                    String st = GsonUtils.getInstance().toJson(t.data);
                    // The TypeToken carries the full generic type so that Gson builds HomeIcon
                    // objects rather than plain maps.
                    List<HomeIcon> homeIcons = GsonUtils.getInstance().fromJson(st, new TypeToken<ArrayList<HomeIcon>>() {
                    }.getType());
                    if (homeIcons == null || homeIcons.size() == 0) {
                        return;
                    } else {
                        mView.getHuoIcon(homeIcons);

                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the view gets no callback.
                    e.printStackTrace();
                }


            }
        });


    }


}
