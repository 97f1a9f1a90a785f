/*
 * Drives the add/edit shipping address screen: it loads the province, city and area tree and
 * shapes it into the nested lists a three-level picker uses. It also checks the phone number and
 * submits the address through addAddress or updateAddress. getCitys stores the parsed tree in
 * citysList, and the three list getters read that field. isdefault holds the default-address flag
 * set by the view, and the presenter never adds it to a request map itself. Each request is bound
 * to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCitysEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieAddShippingAddressView;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FactorieAddShippingAddressPresenter implements IBasePresenter {

    IFactorieAddShippingAddressView mView;
    FactorieApiModel model;

    /**
     * Starts at 0. Neither addAddress nor updateAddress reads it, so any request that needs it has
     * to get it through the caller's map.
     */
    public int isdefault = 0;

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    //获取选择的默认状态
    public int getIsdefault(){
        return this.isdefault;
    }

    public FactorieAddShippingAddressPresenter(IFactorieAddShippingAddressView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * Null until getCitys parses a code-1 reply; each getter below iterates it directly and throws
     * while it is null.
     */
    List<FactorieCitysEntity> citysList;

    /**
     * Gives one name per province in server order, and that index p is the province index used by
     * getCityList and getAreaList.
     */
    public List<String> getProvinceList(){
        List<String> citys = new ArrayList<>();
        for(FactorieCitysEntity entity:citysList){
            citys.add(entity.name);
        }
        return citys;
    }

    /**
     * Result[p] holds the city names of province p. For one province with cities C0 and C1, the
     * result is [[C0, C1]].
     */
    public List<List<String>> getCityList() {

        List<List<String>> citys = new ArrayList<>();
        for(FactorieCitysEntity entity:citysList){
            //省包含多个市
            List<String> bean = new ArrayList<>();
            for(FactorieCitysEntity.CityBean bean1:entity.city){
                bean.add(bean1.name);
            }
            citys.add(bean);
        }
        return citys;
    }

    /**
     * Result[p][c] is the area list of city c in province p. It is the entity's own list, not a
     * copy, so changing it changes citysList too.
     */
    public List<List<List<String>>> getAreaList() {
        List<List<List<String>>> citys = new ArrayList<>();
        for(FactorieCitysEntity entity:citysList){
            //省包含多个市
            List<List<String>> bean = new ArrayList<>();
            for(FactorieCitysEntity.CityBean bean1:entity.city){
                //市包含多个区
                bean.add(bean1.area);
            }
            citys.add(bean);
        }
        return citys;
    }

    /**
     * 验证手机
     */
    public boolean checkPhone(String phone) {
        if(TextUtils.isEmpty(phone)){
            return false;
        }
        return StringUtils.isMobileNo(phone);
    }

    /**
     * OnSuccess does not hide progress; OnFail and OnCompleted do.
     */
    public void getCitys() {
        mView.showProgress();
        model.getCitys()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        // A non-1 code or a parse error shows bindUiStatus(LOAD_ERROR), and the
                        // picker getters must not be used then.
                        if(data.code == 1){
                            try {
                                String s1 = GsonUtils.getInstance().toJson(data.data);
                                // If parsing throws, the assignment is skipped, so citysList keeps
                                // its previous value, which is null on the first load.
                                citysList = GsonUtils.getInstance().fromJson(s1,new TypeToken<List<FactorieCitysEntity>>(){}.getType());
                            }catch (Exception e) {
                                e.printStackTrace();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }else {
                            // msg is passed as is here, while addAddress and updateAddress wrap it
                            // in String.valueOf.
                            mView.toast(data.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * addAddress and updateAddress handle replies the same way: code == 1 reports success and sets
     * CONTENT; anything else sets LOAD_ERROR.
     */
    public void addAddress(Map<String,String> map) {
        // The caller's map is sent unchanged, so it must already hold every field the server
        // expects.
        mView.showProgress();
        model.addAddress(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try {
                            if(data.code == 1){
                                mView.addAddressSuccess();
                                // Setting CONTENT replaces any LOAD_ERROR state that an earlier
                                // rejected reply left on the screen.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else {
                                mView.toast(String.valueOf(data.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }catch (Exception e) {
                            // No parsing happens in this block, so only an exception from the view
                            // callbacks above ends here.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Transport or API failures only hide progress and toast, and the status
                        // view is left as it was.
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Success here also goes to addAddressSuccess, so the view gets no separate callback for an
     * update.
     */
    public void updateAddress(Map<String,String> map) {
        mView.showProgress();
        model.updateAddress(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try {
                            if(data.code == 1){
                                mView.addAddressSuccess();
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else {
                                mView.toast(String.valueOf(data.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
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
