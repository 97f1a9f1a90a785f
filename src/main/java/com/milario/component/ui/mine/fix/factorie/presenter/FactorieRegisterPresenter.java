/*
 * Presenter for the factory registration screen. Each request method calls FactorieApiModel or
 * BrokerApiModel, binds the call to the view's DESTROY event so callbacks stop once the screen is
 * destroyed, and reports back through IFactorieRegisterView. getCitys, factorieRegister and
 * getRegionalList show a progress indicator, but checkSuperior does not. Two results are kept in
 * fields for later synchronous reads: the city list from getCitys feeds getProvinceList, and the
 * agent list from getRegionalList is returned by getRegionalAgents. A successful registration also
 * writes the returned token and a user type to SharedPreferences.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.BrokerUserEntity;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.entity.FacCommonEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCitysEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieRegisterView;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FactorieRegisterPresenter implements IBasePresenter {
    /**
     * Every callback goes to this view, and it also supplies the lifecycle binding used by each
     * request.
     */
    IFactorieRegisterView mView;
    FactorieApiModel model;
    BrokerApiModel brokerApiModel;
    /**
     * This is null until getCitys parses a reply, and each successful load replaces it as a whole.
     */
    List<FactorieCitysEntity> citysList;
    /**
     * This is null until getRegionalList parses a reply, and then holds the list field of the
     * parsed BrokerUserEntity.
     */
    List<BrokerAgent> regionalAgents;

    public FactorieRegisterPresenter(IFactorieRegisterView view) {
        this.mView = view;
        this.model = new FactorieApiModel();
        this.brokerApiModel = new BrokerApiModel();
    }


    /**
     * Maps each loaded city entry to its name in the same order, so entries named A and B give [A,
     * B]. getCitys must have succeeded first, because the loop dereferences citysList directly.
     */
    public List<String> getProvinceList() {
        List<String> list = new ArrayList<>();
        for (FactorieCitysEntity city : citysList) {
            list.add(city.name);
        }
        return list;
    }

    /**
     * Null or empty input returns false before the format check, so StringUtils.isMobileNo only
     * ever sees non-empty text.
     */
    public boolean checkPhone(String content) {
        if (TextUtils.isEmpty(content)) return false;
        return StringUtils.isMobileNo(content);
    }

    public void getCitys() {
        mView.showProgress();
        // The success branch does not hide the progress indicator itself; it leaves that to
        // OnCompleted, while OnFail hides it directly.
        model.getCitys()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        if (data.code == 1) {
                            try {
                                // data.data is re-serialised to JSON and read back with a generic
                                // TypeToken, so each element becomes a FactorieCitysEntity rather
                                // than a plain map.
                                String str = GsonUtils.getInstance().toJson(data.data);
                                citysList = GsonUtils.getInstance().fromJson(str, new TypeToken<List<FactorieCitysEntity>>() {
                                }.getType());
                                // CONTENT marks the cities as loaded. LOAD_ERROR covers parse
                                // errors, non-1 codes and request failures.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }

                        } else {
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
     * content is sent unchanged as the registration form, and nothing here validates it, so field
     * checks such as checkPhone are up to the caller.
     */
    public void factorieRegister(Map<String, String> content) {
        mView.showProgress();
        model.factorieNewRegister(content)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        if (data.code == 1) {
                            String json = GsonUtils.getInstance().toJson(data.data);
                            try {
                                JSONObject dataObj = new JSONObject(json);
                                // The view is told of success before the token is stored, and it
                                // is told even when the token is an empty string. A reply without
                                // a token key makes getString throw, which lands in the catch and
                                // shows a fixed message instead.
                                mView.factorieRegisterSuccess(dataObj.getString("token"));
                                // Only a non-empty token is stored, as car_token, together with
                                // userType set to "1". An empty token leaves the stored values as
                                // they were.
                                if(!TextUtils.isEmpty(dataObj.getString("token"))){
                                    SharedPreferencesHelper.getInstance().put("car_token", dataObj.getString("token"));
                                    SharedPreferencesHelper.getInstance().put("userType", "1");
                                }

                            } catch (JSONException e) {
                                mView.toast("操作频繁，请稍后重试");
                                e.printStackTrace();
                            }

                        } else {
                            mView.toast(data.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null to toast.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Runs without a progress indicator and ignores the reply code. UserInfoManager.getUser() is
     * dereferenced directly, so a current user must exist. Each outcome (a parsed entity, a parse
     * failure or a request failure) ends with checkSuperiorSuccess followed by bindBaseView, so
     * the view always builds its base layout; a null entity means no usable data.
     */
    public void checkSuperior() {
        model.checkSuperior(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        try {
                            String str = GsonUtils.getInstance().toJson(data.data);
                            FacCommonEntity entity = GsonUtils.getInstance().fromJson(str, FacCommonEntity.class);
                            mView.checkSuperiorSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.checkSuperiorSuccess(null);
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.checkSuperiorSuccess(null);
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The reply code is not checked, so any reply whose data parses into a BrokerUserEntity counts
     * as success. A failure in the try block shows the server's message instead and leaves
     * regionalAgents unchanged. This includes a null entity, whose list read throws.
     */
    public void getRegionalList() {
        mView.showProgress();
        brokerApiModel.getRegionalList()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try {
                            String str = GsonUtils.getInstance().toJson(data.data);
                            BrokerUserEntity regionalEntity = GsonUtils.getInstance().fromJson(str, BrokerUserEntity.class);
                            regionalAgents = regionalEntity.list;
                            mView.getRegionalListSuccess(regionalEntity);
                        } catch (Exception e) {
                            mView.toast(data.msg);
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

    /**
     * Returns null before the first successful getRegionalList, and afterwards the list exactly as
     * parsed.
     */
    public List<BrokerAgent> getRegionalAgents() {
        return regionalAgents;
    }
}
