/*
 * Loads the banner header and paged goods lists for the super-value screen and passes the results
 * to an ISuperView. loadTitleAndBanner reads the banner and stores its is_currency flag.
 * getGoodsTypeList sends that flag with each goods page request, so calling it first sends the
 * default "1". Both requests are bound to the activity's DESTROY event, and each maps its outcome
 * onto a UiStatusController state.
 */
package com.milario.component.ui.home.spuer;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.BannerEntity;
import com.milario.model.entity.CateTitleEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SuperValuePresenter implements IBasePresenter {
    MainModel model;
    ISuperView mView;
    /**
     * Category titles and the selected index are only stored and returned here. The presenter
     * holds them for the view, and no method in this class reads them.
     */
    List<CateTitleEntity> titles;
    int index;
    /**
     * Starts as "1" and is overwritten by the banner response. getGoodsTypeList sends whichever
     * value is current at call time.
     */
    String is_currency = "1";

    public SuperValuePresenter(ISuperView view) {
        mView = view;
        model = new MainModel();
    }

    public List<CateTitleEntity> getTitles() {
        return titles;
    }

    public void setTitles(List<CateTitleEntity> titles) {
        this.titles = titles;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public void loadTitleAndBanner() {
        // Recreates the model if it is null. getGoodsTypeList has no such guard and relies on the
        // model built in the constructor.
        if (model == null) model = new MainModel();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback touches mView after that.
        model.loadTitleAndBanner(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // bean.data is turned back into JSON and parsed as BannerEntity. A
                            // parse error or a null entity lands in the catch block and sets UI
                            // LOAD_ERROR.
                            String data = GsonUtils.getInstance().toJson(bean.data);
                            BannerEntity bannerEntity = GsonUtils.getInstance().fromJson(data, BannerEntity.class);
                            mView.bindBannerView(bannerEntity);
                            // The flag is stored before bindBaseView runs. Any goods request
                            // issued from there already carries the server's value.
                            is_currency = bannerEntity.is_currency;
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }


    /**
     * Builds the page request. For example, pageNo=2, type=5 gives page "2", cate "5" and pagesize
     * "10", plus the user's openid and the current is_currency.
     */
    public void getGoodsTypeList(int pageNo, boolean show, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("cate", String.valueOf(type));
        map.put("page", String.valueOf(pageNo));
        map.put("is_currency", is_currency);
        map.put("pagesize", String.valueOf(10));
        // The parameter map goes through NetUtils.encrypt, and the result becomes a
        // form-urlencoded body.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        // show only controls showing the progress indicator. Both callbacks call hideProgress
        // whatever show was, so a silent refresh also hides any visible progress.
        if (show) {
            mView.showProgress();
        }
        model.getGoodsList(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String data = GsonUtils.getInstance().toJson(bean.data);
                            SortGoodsList sortGoodsList = GsonUtils.getInstance().fromJson(data, SortGoodsList.class);
                            // A null result or a zero total passes null to goodsListSuccess. Both
                            // branches end in CONTENT, so the view must accept null.
                            if (sortGoodsList == null || sortGoodsList.total == 0) {
                                mView.goodsListSuccess(null);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.goodsListSuccess(sortGoodsList);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A request failure uses NETWORK_ERROR, which differs from LOAD_ERROR used
                        // for data that cannot be parsed.
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
