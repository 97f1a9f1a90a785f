/*
 * Drives broker registration through BrokerApiModel. It loads the province/city/area tree, checks
 * a chosen region, looks up brokers and regional agents, fetches a user by phone or by token, and
 * submits either brokerRegister or cooRegister. Every request is bound to the activity's DESTROY
 * event and reports back through IBrokerRegisterView, and most of them are wrapped in
 * showProgress/hideProgress. Apart from getRegionalList, a response counts as successful only when
 * its code is 1, and its data is turned into a typed entity by a Gson serialise-then-parse round
 * trip. Three lists are cached from responses and read by getters, so each getter returns null or
 * throws until its request has succeeded.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.BrokerUserEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerRegisterEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.PhoneUserEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerRegisterView;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgentEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCitysEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserEntity;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokerRegisterPresenter implements IBasePresenter {
    /**
     * Brokers from the last successful getBrokers call, returned by getLocalAgents; null until
     * then.
     */
    List<BrokerAgent> agents;
    /**
     * Province tree from getCitys; the province, city and area getters iterate it directly, so
     * calling them before getCitys succeeds throws a NullPointerException.
     */
    List<FactorieCitysEntity> citysList;
    IBrokerRegisterView mView;
    BrokerApiModel model;
    /**
     * Filled by getRegionalList and returned by getRegionalAgents; null until that request has
     * parsed.
     */
    List<BrokerAgent> regionalAgents;

    public BrokerRegisterPresenter(IBrokerRegisterView mView) {
        this.mView = mView;
        this.model = new BrokerApiModel();
    }

    /**
     * Progress is hidden first on every path. A code of 1 is parsed into BrokerRegisterEntity for
     * brokerRegisterSuccess, and any other code toasts the message. A parse exception is only
     * printed, so the view gets neither success nor a toast.
     */
    public void brokerRegister(Map<String, String> map) {
        this.mView.showProgress();
        this.model.brokerRegister(map).compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix t) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                try {
                    if (t.code == 1) {
                        String responStr = GsonUtils.getInstance().toJson(t.data);
                        BrokerRegisterPresenter.this.mView.brokerRegisterSuccess(GsonUtils.getInstance().fromJson(responStr, BrokerRegisterEntity.class));
                        return;
                    }
                    BrokerRegisterPresenter.this.mView.toast(t.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void OnFail(ApiException e) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                BrokerRegisterPresenter.this.mView.toast(String.valueOf(e.getMsg()));
            }

            public void OnCompleted() {
            }
        });
    }

    /**
     * Loads the region tree into citysList and switches the view's UI status to CONTENT on success
     * or LOAD_ERROR otherwise. Progress is hidden in OnCompleted or OnFail rather than in
     * OnSuccess.
     */
    public void getCitys() {
        this.mView.showProgress();
        this.model.getCitys().compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix t) {
                if (t.code == 1) {
                    try {
                        String cityStrs = GsonUtils.getInstance().toJson(t.data);
                        // The TypeToken keeps the generic element type at runtime; with a plain
                        // List.class Gson would build maps instead of FactorieCitysEntity objects.
                        BrokerRegisterPresenter.this.citysList = (List) GsonUtils.getInstance().fromJson(cityStrs, new TypeToken<List<FactorieCitysEntity>>() {
                        }.getType());
                        BrokerRegisterPresenter.this.mView.bindUiStatus(UiStatusController.CONTENT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BrokerRegisterPresenter.this.mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                } else {
                    BrokerRegisterPresenter.this.mView.toast(t.msg);
                    // A non-1 code both toasts and marks the load as failed, while citysList keeps
                    // its earlier value, which may be null.
                    BrokerRegisterPresenter.this.mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            public void OnFail(ApiException e) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                BrokerRegisterPresenter.this.mView.toast(e.getMsg());
                BrokerRegisterPresenter.this.mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            public void OnCompleted() {
                BrokerRegisterPresenter.this.mView.hideProgress();
            }
        });
    }

    /**
     * Sends the phone under key "phone" without a progress indicator. A non-1 code or a parse
     * error is silently ignored, and only a request failure is shown as a toast.
     */
    public void getPhoneUser(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        this.model.getPhoneUser(map).compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix response) {
                try {
                    if (response.code == 1) {
                        String s = GsonUtils.getInstance().toJson(response.data);
                        BrokerRegisterPresenter.this.mView.setPhoneUser(GsonUtils.getInstance().fromJson(s, PhoneUserEntity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void OnFail(ApiException e) {
                BrokerRegisterPresenter.this.mView.toast(String.valueOf(e.getMsg()));
            }

            public void OnCompleted() {
            }
        });
    }

    /**
     * The three region names are final so the callback can echo them back to verifyCitySuccess
     * unchanged; for example, ("A", "B", "C") comes back as the same three strings if the server
     * answers with code 1.
     */
    public void verifyCity(final String province, final String city, final String county) {
        Map<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        this.mView.showProgress();
        this.model.verifyCity(map).compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix response) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                try {
                    if (response.code == 1) {
                        BrokerRegisterPresenter.this.mView.verifyCitySuccess(province, city, county);
                        return;
                    }
                    // verifyCityFail runs before the message on every failure path, including a
                    // parse exception and request failure, so the view can reset the selection
                    // even when no server message exists.
                    BrokerRegisterPresenter.this.mView.verifyCityFail();
                    BrokerRegisterPresenter.this.mView.toast(response.msg);
                } catch (Exception e) {
                    BrokerRegisterPresenter.this.mView.verifyCityFail();
                    BrokerRegisterPresenter.this.mView.toast("出错了，请稍后重试");
                }
            }

            public void OnFail(ApiException e) {
                BrokerRegisterPresenter.this.mView.verifyCityFail();
                BrokerRegisterPresenter.this.mView.hideProgress();
                BrokerRegisterPresenter.this.mView.toast(String.valueOf(e.getMsg()));
            }

            public void OnCompleted() {
            }
        });
    }

    /**
     * Fetches brokers for one province and echoes that province to loadAgentSuccess. hideProgress
     * runs here and again in OnCompleted, so repeated calls must be harmless for the view.
     */
    public void getBrokers(final String province) {
        this.mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("province", province);
        this.model.factorieRegisterGetBroker(map).compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix t) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                if (t.code == 1) {
                    String responStr = GsonUtils.getInstance().toJson(t.data);
                    try {
                        BrokerAgentEntity agentEntity = GsonUtils.getInstance().fromJson(responStr, BrokerAgentEntity.class);
                        // Stored before the view is notified, so loadAgentSuccess can already read
                        // getLocalAgents.
                        BrokerRegisterPresenter.this.agents = agentEntity.list;
                        BrokerRegisterPresenter.this.mView.loadAgentSuccess(agentEntity, province);
                    } catch (Exception e) {
                        // A parse failure shows a fixed message instead of the server's, and
                        // agents keeps its previous value.
                        BrokerRegisterPresenter.this.mView.toast("操作频繁，请稍后重试");
                        e.printStackTrace();
                    }
                } else {
                    BrokerRegisterPresenter.this.mView.toast(t.msg);
                }
            }

            public void OnFail(ApiException e) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                BrokerRegisterPresenter.this.mView.toast(String.valueOf(e.getMsg()));
            }

            public void OnCompleted() {
                BrokerRegisterPresenter.this.mView.hideProgress();
            }
        });
    }

    /**
     * Same pattern as getPhoneUser, but the token is passed straight to the model and the result
     * is read as BrokerUserEntity for setTokenUser.
     */
    public void getTokenUser(String token) {
        this.model.getTokenUser(token).compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix response) {
                try {
                    if (response.code == 1) {
                        String s = GsonUtils.getInstance().toJson(response.data);
                        BrokerRegisterPresenter.this.mView.setTokenUser(GsonUtils.getInstance().fromJson(s, BrokerUserEntity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void OnFail(ApiException e) {
                BrokerRegisterPresenter.this.mView.toast(String.valueOf(e.getMsg()));
            }

            public void OnCompleted() {
            }
        });
    }

    /**
     * Submits the map and, on success, echoes it with year, month and date to cooRegisterSuccess;
     * the three date strings are never sent and exist only for that callback.
     */
    public void cooRegister(final Map<String, String> map, final String year, final String month, final String date) {
        this.mView.showProgress();
        this.model.cooRegister(map).compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix response) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                try {
                    if (response.code == 1) {
                        String s = GsonUtils.getInstance().toJson(response.data);
                        FactorieUserEntity userEntity = GsonUtils.getInstance().fromJson(s, FactorieUserEntity.class);
                        // The token and user type "2" are written to shared preferences before
                        // cooRegisterSuccess runs, so the view already sees the stored session
                        // inside that callback.
                        SharedPreferencesHelper.getInstance().put("car_token", userEntity.token);
                        SharedPreferencesHelper.getInstance().put("userType", "2");
                        BrokerRegisterPresenter.this.mView.cooRegisterSuccess(map, year, month, date);
                        return;
                    }
                    BrokerRegisterPresenter.this.mView.toast(response.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void OnFail(ApiException e) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                BrokerRegisterPresenter.this.mView.toast(String.valueOf(e.getMsg()));
            }

            public void OnCompleted() {
            }
        });
    }

    /**
     * Province names in citysList order; this index is the first index of getCityList and
     * getAreaList.
     */
    public List<String> getProvinceList() {
        List<String> plist = new ArrayList<>();
        for (FactorieCitysEntity entity : this.citysList) {
            plist.add(entity.name);
        }
        return plist;
    }

    public List<BrokerAgent> getLocalAgents() {
        return this.agents;
    }

    /**
     * Builds a list parallel to getProvinceList: clist.get(p) holds the city names of province p
     * in the same order as entity.city.
     */
    public List<List<String>> getCityList() {
        List<List<String>> clist = new ArrayList<>();
        for (FactorieCitysEntity entity : this.citysList) {
            List<String> l = new ArrayList<>();
            for (FactorieCitysEntity.CityBean bean : entity.city) {
                l.add(bean.name);
            }
            clist.add(l);
        }
        return clist;
    }

    /**
     * Nested one level deeper than getCityList: alist.get(2).get(0) is the area list of the first
     * city of the third province. Each inner list is bean.area itself, added by reference.
     */
    public List<List<List<String>>> getAreaList() {
        List<List<List<String>>> alist = new ArrayList<>();
        for (FactorieCitysEntity entity : this.citysList) {
            List<List<String>> l = new ArrayList<>();
            for (FactorieCitysEntity.CityBean bean : entity.city) {
                l.add(bean.area);
            }
            alist.add(l);
        }
        return alist;
    }

    public List<BrokerAgent> getRegionalAgents() {
        return this.regionalAgents;
    }

    /**
     * The code field is not checked here: the data is parsed whatever the code is, and only a
     * parse exception falls back to showing the server message.
     */
    public void getRegionalList() {
        this.mView.showProgress();
        this.model.getRegionalList().compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix response) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                try {
                    BrokerUserEntity userEntity = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(response.data), BrokerUserEntity.class);
                    BrokerRegisterPresenter.this.regionalAgents = userEntity.list;
                    BrokerRegisterPresenter.this.mView.getRegionalListSuccess(userEntity);
                } catch (Exception e) {
                    BrokerRegisterPresenter.this.mView.toast(response.msg);
                }
            }

            public void OnFail(ApiException e) {
                BrokerRegisterPresenter.this.mView.hideProgress();
                BrokerRegisterPresenter.this.mView.toast(e.getMsg());
            }

            public void OnCompleted() {
            }
        });
    }
}
