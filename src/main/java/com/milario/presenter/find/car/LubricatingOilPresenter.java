/*
 * Presenter for the fixed-point (oil) screen, which has category tabs and a paged item list.
 * loadOilType fetches the categories and always hands the view a list whose first entry is an
 * "All" (全部) item with cateid "0". It does so whether the request succeeds, fails or cannot be
 * parsed, so the tab list has at least one entry. loadOilData fetches one page of 10 items for a
 * category, and the view receives null on any failure. The titles and index fields only hold
 * values for the view through their getters and setters; the presenter never reads them itself.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CarMarketModel;
import com.milario.model.entity.OilDataList;
import com.milario.model.entity.OilTitleEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.find.car.ILubricatingOilView;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *  加油站-定点（油）
 */

public class LubricatingOilPresenter implements IBasePresenter{

    ILubricatingOilView mView;
    CarMarketModel model;
    /**
     * Set only through setTitles; loadOilType passes its list straight to the view and never
     * stores it here.
     */
    List<OilTitleEntity> titles;
    /**
     * Starts at 0, which is the position of the "All" entry that loadOilType puts first.
     */
    int index=0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<OilTitleEntity> getTitles() {
        return titles;
    }

    public void setTitles(List<OilTitleEntity> data) {
        this.titles = data;
    }

    public LubricatingOilPresenter(ILubricatingOilView view){
        mView=view;
        model=new CarMarketModel();
    }


    public void loadOilType(){
        if(model==null)
            model=new CarMarketModel();
        // Only openid is sent; the map is encrypted into a form-urlencoded body.
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        model.loadOilType(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try{
                    String result=GsonUtils.getInstance().toJson(responseBean.data);
                    // A TypeToken is needed because the target is a generic list. A null payload
                    // serialises to "null", which Gson parses back to null, and that case is
                    // handled just below.
                    List<OilTitleEntity> list=GsonUtils.getInstance().fromJson(
                            result,new TypeToken<ArrayList<OilTitleEntity>>(){}.getType());
                    if(list==null)
                        list=new ArrayList<OilTitleEntity>();
                    OilTitleEntity titleEntity=new OilTitleEntity();
                    titleEntity.cateid="0";
                    titleEntity.name="全部";
                    // Inserting at index 0 puts "All" ahead of the server's categories. For
                    // example, three categories from the server give the view four tabs, with
                    // "All" first.
                    list.add(0,titleEntity);
                    mView.loadTitleSuccess(list);
                }catch (Exception e){
                    // The catch and OnFail build the same one-entry list, so any error leaves only
                    // the "All" tab and nothing is shown to the user.
                    List<OilTitleEntity> list=new ArrayList<OilTitleEntity>();
                    OilTitleEntity titleEntity=new OilTitleEntity();
                    titleEntity.cateid="0";
                    titleEntity.name="全部";
                    list.add(0,titleEntity);
                    mView.loadTitleSuccess(list);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                List<OilTitleEntity> list=new ArrayList<OilTitleEntity>();
                OilTitleEntity titleEntity=new OilTitleEntity();
                titleEntity.cateid="0";
                titleEntity.name="全部";
                list.add(0,titleEntity);
                mView.loadTitleSuccess(list);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * typeId goes through FixValues.fixStr2 before it is sent, pageNo is sent as given, and the
     * page size is fixed at 10. showLoading only decides whether progress is shown, while
     * hideProgress runs on both outcomes either way.
     */
    public void loadOilData(String typeId,int pageNo,boolean showLoading){
        if(model==null)
            model=new CarMarketModel();
        if(showLoading)
            mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("cateid",FixValues.fixStr2(typeId));
        map.put("page", String.valueOf(pageNo));
        map.put("pagesize", String.valueOf(10));
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        // Logs the parameter map as JSON at error level, before it is encrypted.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.loadOilData(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                try{
                    String result=GsonUtils.getInstance().toJson(responseBean.data);
                    OilDataList list=GsonUtils.getInstance().fromJson(result,OilDataList.class);
                    mView.loadOilDataSuccess(list);
                    mView.bindBaseView();
                }catch (Exception e){
                    // On a parse failure the view gets null, the same signal a failed request
                    // gives, and bindBaseView is not called.
                    mView.loadOilDataSuccess(null);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // No toast is shown on failure; the view learns of it only through the null.
                mView.loadOilDataSuccess(null);
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

}
