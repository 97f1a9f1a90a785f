/*
 * Loads the overseas goods section for an activity-hosted view: category titles, a banner with its
 * categories, and paged goods for one category. Each request goes through a MainModel and is bound
 * to the activity's DESTROY event. Titles can reach bindSubTitle by two paths: loadSeaSubTitles,
 * and loadBanner through the cate field of the banner entity. The goods request is built here as a
 * form body made from encrypted parameters, with loading progress shown or hidden around it. The
 * titles and index fields are plain holders with accessors; nothing in this class reads them.
 */
package com.milario.presenter.home.good.oversea;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.OverSeaEntity;
import com.milario.model.entity.OverSeaTitle;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.oversea.IOverSeaView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OverSeaPresenter implements IBasePresenter {
    IOverSeaView mView;
    MainModel model;

    public OverSeaPresenter(IOverSeaView view) {
        this.mView = view;
        model = new MainModel();
    }

    List<OverSeaTitle> titles;

    public List<OverSeaTitle> getTitles() {
        return titles;
    }

    public void setTitles(List<OverSeaTitle> titles) {
        this.titles = titles;
    }

    int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Each loader re-creates the model if the package-visible field has been set to null, so a
     * request always has a model to call.
     */
    public void loadSeaSubTitles() {
        if (model == null) {
            model = new MainModel();
        }

        model.loadSeaSubTitles()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);

                            // The TypeToken keeps the ArrayList<OverSeaTitle> element type at
                            // runtime, which a plain Class argument cannot express. A null data
                            // field yields a null list, which is passed to bindSubTitle as is.
                            List<OverSeaTitle>  tt = GsonUtils.getInstance().fromJson(data,new TypeToken<ArrayList<OverSeaTitle>>(){}.getType());
                            mView.bindSubTitle(tt);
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
     * showLoading only decides whether the spinner is shown; hideProgress runs in both callbacks
     * regardless, so a request made without loading still issues a hide.
     */
    public void loadSubTitleData(String seaId, int currentPage,boolean showLoading) {
        if (model == null) {
            model = new MainModel();
        }

        if (showLoading){
            mView.showProgress();
        }
        // Form parameters are all strings: for seaId "5" and currentPage 2 the map holds openid,
        // cateid=5, page=2 and pagesize=10, with the page size fixed at 10.
        Map<String,String> map = new HashMap<>();
        map.put("openid",UserInfoManager.getUser().openId);
        map.put("cateid",seaId);
        map.put("page",String.valueOf(currentPage));
        map.put("pagesize",String.valueOf(10));

        // The body carries NetUtils.encrypt's output for the whole map, not the map's pairs
        // directly, sent as a UTF-8 form-urlencoded request.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.loadSubTitleData(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // Progress is hidden before parsing, so a parse failure in the try block
                        // cannot leave the spinner showing.
                        mView.hideProgress();
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            // A shape mismatch in data throws into the catch, which reports the
                            // failure and sets LOAD_ERROR.
                            GoodsList list = GsonUtils.getInstance().fromJson(data,GoodsList.class);
                            mView.loadSubTitleData(list);
                            // bindBaseView runs only after loadSubTitleData returns normally; a
                            // thrown exception skips it and goes to the failure path.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.loadSubTitleDataFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A server failure calls loadSubTitleDataFail, the same hook the
                        // parse-error path uses, so the view learns of either failure the same
                        // way.
                        mView.loadSubTitleDataFail();
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void loadBanner(){
        if (model == null){
            model = new MainModel();
        }
        // One response fills both the category titles and the banner.
        model.loadSeaBanner()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String data = GsonUtils.getInstance().toJson(responseBean.data);
                            // If data is null, Gson yields a null entity. Reading cate then throws
                            // and lands in the catch with LOAD_ERROR.
                            OverSeaEntity entity = GsonUtils.getInstance().fromJson(data,OverSeaEntity.class);
                            // Titles are bound before the banner; if bindSubTitle throws, the
                            // banner is skipped and LOAD_ERROR is set instead.
                            mView.bindSubTitle(entity.cate);
                            mView.bindBannerView(entity.banner);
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
}
