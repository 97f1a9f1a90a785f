/*
 * Loads the current user's donation record. A single request returns both a donation list and a
 * donation count, and the presenter reports each one to the view on its own. A null entity, a
 * parse error or a failed request reports failure for both. index is only stored for the view, and
 * getMyDonationThing sends no request at all.
 */
package com.milario.presenter.home.huo;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.entity.DonationEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IDonateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class DonatePresenter implements IBasePresenter {
    IDonateView mView;
    HuoModel model;

    /**
     * No request method in this class reads it. It holds the view's selected position.
     */
    int index = 0;

    public DonatePresenter(IDonateView view) {
        mView = view;
        model = new HuoModel();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void getMyDonationMoney() {
        if (model == null) {
            model = new HuoModel();
        }
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // The user's uid is the only parameter sent.
        map.put("uid", String.valueOf(UserInfoManager.getUser().uid));
        model.meDonateList(map)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            DonationEntity entity = GsonUtils.getInstance().fromJson(json, DonationEntity.class);
                            // The list and the count are judged separately. A null datalist
                            // reports a list failure, while a non-empty bCount in the same
                            // response still reports success for the count.
                            if (entity != null) {
                                if (entity.datalist == null) {
                                    mView.getDonationMoneyListFail();
                                } else {
                                    mView.getDonationMoneyListSuccess(entity.datalist);
                                }
                                // bCount is a string, so both null and "" count as failure.
                                if (TextUtils.isEmpty(entity.bCount)) {
                                    mView.getDonationMoneyFail();
                                } else {
                                    mView.getDonationMoneySuccess(entity.bCount);
                                }
                                return;
                            }
                            // If the entity is null, both parts are reported as failed, the same
                            // as when a parse exception is thrown.
                            mView.getDonationMoneyFail();
                            mView.getDonationMoneyListFail();
                        } catch (Exception e) {
                            mView.getDonationMoneyFail();
                            mView.getDonationMoneyListFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getDonationMoneyFail();
                        mView.getDonationMoneyListFail();
                        // Both failures are reported before the progress indicator is hidden.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Makes no request. It only reports a donation list failure to the view.
     */
    public void getMyDonationThing() {
        mView.getDonationMoneyListFail();
    }
}
