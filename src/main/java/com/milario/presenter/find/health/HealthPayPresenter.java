/*
 * Places a payment order for a health item and reports the outcome to the pay screen. loadPay
 * shows a progress indicator, then posts the user's openid, the item id and the pay type through
 * MineModel as an encrypted form body. The request is bound to the activity's lifetime, so it is
 * dropped on DESTROY. Each callback hides the progress first, then either passes the parsed order
 * to paySuccess or calls payFail with a toast. The credit and currency values are held here for
 * callers and are not sent with the payment request.
 */
package com.milario.presenter.find.health;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.find.health.IHealthPayView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HealthPayPresenter implements IBasePresenter {

    IHealthPayView mView;
    MineModel model;

    public HealthPayPresenter(IHealthPayView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * Plain holders that callers read and write through the accessors below; loadPay does not
     * touch them.
     */
    String credit;
    String currency;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * method is final because the anonymous subscriber reads it later, when it tells paySuccess
     * which pay type was used.
     */
    public void loadPay(String id, final String method) {
        // The constructor always sets model, so this only rebuilds it if the package-visible field
        // was cleared afterwards.
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id", id);
        params.put("paytype", method);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        KLog.e(NetUtils.encrypt(params));
        model.loadHealthPay(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean value) {
                        mView.hideProgress();
                        try {
                            // value.data is written back to JSON and read as PayOrderNo, which
                            // turns the untyped payload into a typed entity. With Gson a null
                            // payload gives a null entity, and that takes the payFail branch.
                            String body = GsonUtils.getInstance().toJson(value.data);
                            final PayOrderNo entity = GsonUtils.getInstance().fromJson(body, PayOrderNo.class);
                            if (entity != null) {
                                mView.paySuccess(entity, method);
                            } else {
                                mView.payFail();
                                String mess = "支付失败";
                                if (entity != null && entity.payinfo != null && entity.payinfo.message != null)
                                    mess = entity.payinfo.message;
                                mView.toast(mess);
                            }
                        } catch (Exception e) {
                            // Any exception thrown while converting, or inside paySuccess, lands
                            // here and falls back to the server's msg text.
                            e.printStackTrace();
                            mView.payFail();
                            mView.toast(value.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        mView.payFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
