/*
 * Checks the donor name and amount, then asks the server for a donation order number. On success
 * it hands that number back to the view together with the name, amount and pay type it was given.
 * Any failure, whether an empty number, a parse error or a failed request, ends in
 * getOrderNumberFail.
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
import com.milario.view.home.huo.IDonateMoneyView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DonateMoneyPresenter implements IBasePresenter {

    IDonateMoneyView mView;
    HuoModel model;

    public DonateMoneyPresenter(IDonateMoneyView view) {
        mView = view;
        model = new HuoModel();
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length, so a name made only of spaces
     * passes.
     */
    public boolean checkName(String name) {
        return !TextUtils.isEmpty(name);
    }

    /**
     * Returns true only when the text parses as an int. "0" and "-5" pass; "12.5", "abc" and
     * values outside int range fail.
     */
    public boolean checkMoney(String money) {
        boolean valid = false;
        if (TextUtils.isEmpty(money)) {
            return valid;
        } else {
            try {
                int i = Integer.parseInt(money);
                valid = true;
            } catch (Exception e) {
                return valid;
            }
        }
        return valid;
    }


    /**
     * money must pass checkMoney first, or Integer.parseInt throws NumberFormatException before
     * the request is built.
     */
    public void donate(final String name, final String money, final int payType) {
        if (model == null) {
            model = new HuoModel();
        }
        mView.showProgress();
        int switchBranch = 1;   // 1：捐赠
        String uid = String.valueOf(UserInfoManager.getUser().uid);
        // Multiplying by 100L makes the product a long, so no int overflow occurs. For example
        // "50" becomes "5000", and 30000000 becomes 3000000000, which is beyond int range.
        String totalFee = String.valueOf(Integer.parseInt(money) * 100L);
        model.createOrderNumber(uid, String.valueOf(switchBranch), totalFee)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            DonationEntity entity = GsonUtils.getInstance().fromJson(json, DonationEntity.class);
                            // A non-null entity alone is not enough: the order number must also be
                            // non-empty to count as success.
                            if (entity != null && !TextUtils.isEmpty(entity.orderNumber)) {
                                mView.getOrderNumberSuccess(entity.orderNumber, name, money, payType);
                                return;
                            }
                            mView.getOrderNumberFail();
                        } catch (Exception e) {
                            mView.getOrderNumberFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getOrderNumberFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
