/*
 * Drives an address edit screen: it loads the full province/city/area tree for pickers, holds the
 * user's picked region and default flag, and sends add, edit and delete requests for
 * IAddAddressView. getAllPlace stores the fetched tree in parent and then calls bindBaseView
 * whether or not the fetch worked, so getParent can still return null afterwards. addAddress and
 * deleteAddress both build a parameter map holding the current user's openid, pass it through
 * NetUtils.encrypt into a form-encoded body, and report back through the view's progress, toast
 * and result callbacks. Every request is bound to the activity's DESTROY event, so callbacks stop
 * once the screen is destroyed.
 */
package com.milario.presenter.mine.setting;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.MineModel;
import com.milario.model.entity.AddressEntity;
import com.milario.model.entity.AddressParent;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.setting.IAddAddressView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddAddressPresenter implements IBasePresenter {

    IAddAddressView mView;
    CommonModel commonModel;
    MineModel model;

    /**
     * Region tree from getAllPlace; it stays null until a fetch succeeds, and a failed fetch
     * leaves any earlier value in place.
     */
    AddressParent parent;

    public AddAddressPresenter(IAddAddressView mView) {
        this.mView = mView;
        commonModel = new CommonModel();
        model = new MineModel();
    }


    public AddressParent getParent() {
        return parent;
    }

    /**
     * Default-address flag kept for the view, starting at 0; addAddress does not read it but takes
     * its own isdefault string.
     */
    int isdefault = 0;

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    /**
     * Region picked by the user, stored by set and read back by the getters; addAddress sends its
     * own arguments rather than these fields.
     */
    String province,city,area;

    public void set(String province,String city,String area){
        this.province = province;
        this.city=city;
        this.area=area;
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

    /**
     * A null or empty id means a new address and a non-empty id means an edit of that address; the
     * same test picks the toast text in both callbacks, which is why id is final.
     */
    public void addAddress(final String id, String realname, String mobile, String province, String city, String area, String address, String areas, String isdefault) {
        if (model == null) model = new MineModel();

        mView.showProgress();

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        jsonParams.put("realname", realname);
        jsonParams.put("mobile", mobile);
        jsonParams.put("province", province);
        jsonParams.put("city", city);
        jsonParams.put("area", area);
        jsonParams.put("address", address);
        jsonParams.put("areas", areas);
        // UserInfoManager.getUser() must return a logged-in user here, because its openId is read
        // without a check.
        jsonParams.put("openid", UserInfoManager.getUser().openId);
        jsonParams.put("isdefault", isdefault);

        // The whole parameter map goes through NetUtils.encrypt, and the result is sent as a
        // form-urlencoded UTF-8 body.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(jsonParams));
        model.addAddress(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        // The response data is turned back into JSON and parsed as AddressEntity;
                        // if that parse throws, the no-argument addSuccess still reports success,
                        // so a request the server accepted is never shown as failed.
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            AddressEntity addressEntity = GsonUtils.getInstance().fromJson(json, AddressEntity.class);
                            mView.addSuccess(addressEntity);
                        } catch (Exception e) {
                            mView.addSuccess();
                        }
                        // Example: id "" gives the "added" message and id "12" gives the
                        // "modified" message, on success and on failure alike.
                        if (TextUtils.isEmpty(id)) {
                            mView.toast("添加成功");
                        } else {
                            mView.toast("修改成功");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.addFail();
                        if (TextUtils.isEmpty(id)) {
                            mView.toast("添加失败，请稍后尝试");
                        } else {
                            mView.toast("修改失败，请稍后尝试");
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    public void getAllPlace() {
        mView.showProgress();
        commonModel.getAllAreas()
                .compose(mView.<AddressParent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<AddressParent>() {
                    @Override
                    public void OnSuccess(AddressParent addressParent) {
                        mView.hideProgress();
                        // Stored before bindBaseView so the view can read getParent while it
                        // binds.
                        parent = addressParent;
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // The view is bound even without region data; getParent then returns null
                        // or the earlier tree.
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Sends only the id and openid; on failure it shows just a toast and calls no fail method on
     * the view, unlike addAddress.
     */
    public void deleteAddress(String id) {
        if (model == null) model = new MineModel();

        mView.showProgress();

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        jsonParams.put("openid", UserInfoManager.getUser().openId);

        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(jsonParams));
        model.deleteAddress(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        mView.deleteSuccess();
                        mView.toast("删除成功");
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast("删除失败，请稍后尝试");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

}
