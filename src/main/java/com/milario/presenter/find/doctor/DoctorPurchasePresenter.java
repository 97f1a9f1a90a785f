/*
 * Drives the doctor purchase screen through three server calls. loadPre fetches the doctor entry
 * for an id, openDikou sends a use flag for the same id, and toPay places the payment. Each call
 * puts the current user's openId and the id into a map, passes it through NetUtils.encrypt, and
 * posts the result as a form-urlencoded body through DoctorModel. Results go back to
 * IDoctorPurchaseView. toPay reads the diKou value set through setDiKou, so setDiKou must be
 * called before toPay for the payment to carry that value.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.VideoDoctorEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorPurchaseView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorPurchasePresenter implements IBasePresenter {


    DoctorModel model;
    IDoctorPurchaseView mView;
    /**
     * Kept for the view through its getter and setter; none of the request methods in this class
     * read or write it.
     */
    String orderNo;

    /**
     * Sent as the "currency" field by toPay. It starts as "0" until setDiKou replaces it and is
     * not reset after a payment, so a later toPay reuses the last value set.
     */
    String diKou = "0";

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }

    /**
     * Held for the view with a default of "0"; like orderNo, no request in this class touches it.
     */
    String backMoney = "0";

    public DoctorPurchasePresenter(IDoctorPurchaseView view) {
        this.mView = view;
        this.model = new DoctorModel();
    }

    public void setDiKou(String diKou) {
        this.diKou = diKou;
    }

    /**
     * Fetches the purchase preview for a doctor id without a progress dialog. body.data arrives
     * untyped, so it is written back to JSON and parsed again as VideoDoctorEntity. The view gets
     * the entity before bindBaseView is called.
     */
    public void loadPre(String id) {
        if (model == null) {
            model = new DoctorModel();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", id);
        // The same map is encrypted a second time on the next line only for logging.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        // Binding to the activity's DESTROY event ends the subscription when the screen is
        // destroyed, so no callback reaches a destroyed view.
        model.loadDoctorPre(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        // A request failure and a failure to parse or hand over the data both end
                        // in bindUiStatus(LOAD_ERROR), so the view shows one error state for
                        // either.
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            VideoDoctorEntity entity = GsonUtils.getInstance().fromJson(json, VideoDoctorEntity.class);
                            mView.loadDoctorSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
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
     * Sends the use flag for a doctor id behind a progress dialog. hideProgress runs first in both
     * callbacks, so the dialog is gone before openSuccess or openError. A parse failure and a
     * request failure both end in openError; the request failure also toasts the server message.
     */
    public void openDikou(String id, String use) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", id);
        map.put("use", use);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.openDiKou(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            VideoDoctorEntity entity = GsonUtils.getInstance().fromJson(json, VideoDoctorEntity.class);
                            mView.openSuccess(entity);
                        } catch (Exception e) {
                            mView.openError();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        mView.openError();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Places a payment for id with payType and the current diKou as the currency. payType is
     * captured by the callback and handed back to paySuccess together with the parsed PayOrderNo.
     * If data is null, Gson turns it into "null" and back into a null PayOrderNo, which goes to
     * payFail, as does a parse exception. A request failure only hides the dialog and toasts the
     * message.
     */
    public void toPay(String id, String payType) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", id);
        map.put("paytype", payType);
        map.put("currency", diKou);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.toPayDoctor(requestBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            PayOrderNo no = GsonUtils.getInstance().fromJson(json, PayOrderNo.class);
                            if (no != null) {
                                mView.paySuccess(no, payType);
                            } else {
                                mView.payFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.payFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
