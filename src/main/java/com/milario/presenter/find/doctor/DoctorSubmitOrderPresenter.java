/*
 * Submits a prescription order and then requests the payment parameters for it, chaining the two
 * calls so that one progress indicator spans both. submitOrder builds the request bean and checks
 * that the response carries both an order number and an order id. It passes them to
 * loadWeChatPayInfo, which hands the pay info and the order number to the view. Every failure path
 * calls submitOrderFail, ends with progress hidden, and shows a toast.
 */
package com.milario.presenter.find.doctor;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorPayInfo;
import com.milario.model.entity.DoctorSubmitOrderBean;
import com.milario.model.entity.DoctorWeChatBean;
import com.milario.model.entity.SubmitOrderNo;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorSubmitOrderView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorSubmitOrderPresenter implements IBasePresenter {

    IDoctorSubmitOrderView mView;
    DoctorModel model;

    public DoctorSubmitOrderPresenter(IDoctorSubmitOrderView mView) {
        this.mView = mView;
        model = new DoctorModel();
    }

    public void submitOrder(final String token, String prescriptionId, String patientId, String patientAddressId){
        if(model == null)model = new DoctorModel();
        mView.showProgress();
        // businessNotifyUrl and businessNo are always sent as empty strings; only the three ids
        // vary per call.
        DoctorSubmitOrderBean bean = new DoctorSubmitOrderBean();
        bean.prescriptionId = prescriptionId;
        bean.patientId = patientId;
        bean.patientAddressId = patientAddressId;
        bean.businessNotifyUrl = "";
        bean.businessNo = "";
        model.submitDoctorOrder(token,bean)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        // progress stays visible while the pay info is loaded
                        try{

                            String json = GsonUtils.getInstance().toJson(responseOne.data);
                            SubmitOrderNo order = GsonUtils.getInstance().fromJson(json,SubmitOrderNo.class);
                            // Both fields are required: orderId keys the payment request, and no
                            // is handed back with the pay info. A response missing either is
                            // treated as a failed submit.
                            if(order == null || TextUtils.isEmpty(order.no) || TextUtils.isEmpty(order.orderId)){
                                mView.submitOrderFail();
                                mView.hideProgress();
                                mView.toast("出错了，请稍后尝试");
                                return;
                            }
                            // load is false because progress is already showing from submitOrder;
                            // the pay info callbacks hide it.
                            loadWeChatPayInfo(token,order.orderId,order.no,false);
                        }catch(Exception e){
                            mView.submitOrderFail();
                            mView.hideProgress();
                            mView.toast("出错了，请稍后尝试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.submitOrderFail();
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Pass load as true when calling this on its own, so it shows progress that its callbacks then
     * hide. orderNo is not sent to the server; it is only handed back to the view on success.
     */
    public void loadWeChatPayInfo(String token, String orderId,String orderNo,boolean load){
        if(model == null)model = new DoctorModel();
        DoctorWeChatBean bean = new DoctorWeChatBean();
        bean.orderId = orderId;
        bean.appId = "YOUR_WECHAT_APP_ID";

        if(load){
            mView.showProgress();
        }

        model.loadWeChatPayInfo(token,bean)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        mView.hideProgress();
                        try{
                            String json = GsonUtils.getInstance().toJson(responseOne.data);
                            DoctorPayInfo info = GsonUtils.getInstance().fromJson(json,DoctorPayInfo.class);
                            // An empty appid counts as unusable pay info. Progress was already
                            // hidden above, so this path only shows a toast and signals failure.
                            if(info == null || TextUtils.isEmpty(info.appid)){
                                mView.toast("出错了，请稍后尝试");
                                mView.submitOrderFail();
                                return;
                            }

                            // orderNo comes from the submit response, not from the pay info.
                            mView.getPayInfoSuccess(info,orderNo);
                        }catch (Exception e){
                            mView.submitOrderFail();
                            mView.toast("出错了，请稍后尝试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On a server failure progress is hidden here, because the hide at the top
                        // of OnSuccess never ran.
                        mView.submitOrderFail();
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
