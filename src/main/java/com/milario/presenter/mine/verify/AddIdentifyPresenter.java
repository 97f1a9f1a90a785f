/*
 * Drives the verification application screen by loading the region tree used for address picking
 * and submitting the application form. getAllPlace fetches all areas, keeps the result in parent
 * and calls bindBaseView whether or not the fetch succeeded, so the screen is built either way and
 * getParent stays null after a failure. set stores the picked province, city and area for the view
 * to read back, while addVerify takes its own region arguments and reads none of these fields.
 * Both requests are tied to the activity's DESTROY event, so their callbacks stop once it is
 * destroyed.
 */
package com.milario.presenter.mine.verify;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.HuoModel;
import com.milario.model.entity.AddressParent;
import com.milario.model.helper.UserInfoManager;
import com.milario.view.home.huo.IAddIdentifyView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class AddIdentifyPresenter implements IBasePresenter {
    IAddIdentifyView mView;
    HuoModel model;
    /**
     * Region tree from the last successful getAllPlace; null before that, and left as it was when
     * a fetch fails.
     */
    AddressParent parent;
    CommonModel commonModel;
    /**
     * Picked region names, written only by set and returned by the getters; null until set is
     * first called.
     */
    String province;
    String city;
    String area;

    public AddIdentifyPresenter(IAddIdentifyView view) {
        mView = view;
        model = new HuoModel();
        commonModel = new CommonModel();
    }

    public AddressParent getParent() {
        return parent;
    }

    public void set(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;

    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void getAllPlace() {
        // Progress is hidden in both OnSuccess and OnFail, so each shown spinner is paired with
        // one hide.
        mView.showProgress();
        commonModel.getAllAreas()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<AddressParent>() {
                    @Override
                    public void OnSuccess(AddressParent addressParent) {
                        mView.hideProgress();
                        parent = addressParent;
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 申请认证
     *
     * @param type      认证类型
     * @param name      公司名称
     * @param describe  认证描述
     * @param province  选择省
     * @param city      选择市
     * @param area      选择区
     * @param specifics 详细地址
     */
    public void addVerify(int type, String name, String describe, String province, String city, String area, String specifics) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("type", String.valueOf(type));
        params.put("describe", describe);
        // TextUtils.isEmpty is true for null and for "", so a missing province, city, area or
        // address is sent as ""; name and describe are put unchanged.
        params.put("province", TextUtils.isEmpty(province) ? "" : province);
        params.put("city", TextUtils.isEmpty(city) ? "" : city);
        params.put("area", TextUtils.isEmpty(area) ? "" : area);
        params.put("address", TextUtils.isEmpty(specifics) ? "" : specifics);
        mView.showProgress();
        model.addVerify(UserInfoManager.getUser().openId, params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        // Writing the literal first keeps a null code from throwing; any code
                        // other than "1" (e.g. "0") gets the generic retry toast.
                        if ("1".equalsIgnoreCase(responseBean.code)) {
                            mView.addVerifySuccess();
                        } else {
                            mView.toast("出错了，请稍后重试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A network or API failure shows the exception's own message instead of
                        // the generic one.
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
