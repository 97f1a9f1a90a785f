/*
 * Runs a keyword article search and reports the result to ISearchNewsView. The data field becomes
 * a list of articles through a GsonUtils JSON round trip. A non-empty list goes to searchSuccess,
 * and anything else goes to searchFail. Results are not kept in the presenter.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.HuoEntity;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.ISearchNewsView;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsPresenter implements IBasePresenter {
    private HuoModel model;
    ISearchNewsView mView;


    public SearchNewsPresenter(ISearchNewsView view) {
        this.mView = view;
        model = new HuoModel();
    }

    /**
     * key is passed to the model as given. model is set only in the constructor and is not
     * rechecked here.
     */
    public void searchByKey(String key) {
        model.searchByKey(key).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            List<HuoEntity.Articles> datas;
                            String st = GsonUtils.getInstance().toJson(t.data);
                            // The TypeToken keeps the element type, so Gson builds Articles
                            // objects rather than plain maps.
                            datas = GsonUtils.getInstance().fromJson(st, new TypeToken<ArrayList<HuoEntity.Articles>>() {
                            }.getType());
                            // No matches are reported through searchFail, exactly like a parse
                            // error or request failure, so the view cannot tell them apart.
                            if (datas == null || datas.size() == 0) {
                                mView.searchFail();
                            } else {
                                mView.searchSuccess(datas);
                            }
                        } catch (Exception e) {
                            mView.searchFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.searchFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
