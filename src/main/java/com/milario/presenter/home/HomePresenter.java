/*
 * Drives the home fragment. It loads the banner, hot searches, new-member status, home activities,
 * the category tree with each category's goods, and a privacy text, and it runs three logins that
 * store tokens in SharedPreferences. Requests go through MainModel, GoodsSearchModel,
 * ClassifyModel and ClientApiModel, and every subscription is bound to the fragment's DESTROY
 * event. Each payload is rebuilt as a typed entity by serializing data.data to JSON with Gson and
 * parsing it again. The presenter keeps a little state for the view: the last loaded
 * ClassifyEntity, the category id of the latest goods response, an index, and a HomeActiveEntity
 * set from outside.
 */
package com.milario.presenter.home;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerLoginEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserEntity;
import com.milario.model.ClassifyModel;
import com.milario.model.GoodsSearchModel;
import com.milario.model.MainModel;
import com.milario.model.entity.AboutUsEntity;
import com.milario.model.entity.ClassifyEntity;
import com.milario.model.entity.FixChooseIdentityEntity;
import com.milario.model.entity.HomeActiveEntity;
import com.milario.model.entity.HomeBannerEntity;
import com.milario.model.entity.HomeList;
import com.milario.model.entity.IsNewMemberEntity;
import com.milario.model.entity.SearchHistoricalEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.view.home.IHomeFragmentView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter implements IBasePresenter {
    IHomeFragmentView mView;
    MainModel model;
    GoodsSearchModel goodsSearchModel;
    ClassifyModel classifyModel;
    ClientApiModel clientApiModel;
    /**
     * A plain value read and written by the view; nothing in this class changes it except
     * setIndex.
     */
    int index = 0;
    /**
     * Category id of the latest getClassifyGoods response, empty until one arrives; it is updated
     * on both success and API failure.
     */
    String cateId = "";
    /**
     * Only read and written through its accessors; loadHomeActivities passes its result straight
     * to the view without storing it here.
     */
    HomeActiveEntity homeActiveEntity;

    public String getCateId() {
        return cateId;
    }

    /**
     * Returns the category tree from the last loadClassify that parsed, or null before any; a
     * later parse exception leaves the earlier value in place.
     */
    public ClassifyEntity getEntity() {
        return entity;
    }

    /**
     * Written only by loadClassify's success callback.
     */
    ClassifyEntity entity;

    public HomePresenter(IHomeFragmentView view) {
        this.mView = view;
        model = new MainModel();
        goodsSearchModel = new GoodsSearchModel();
        classifyModel = new ClassifyModel();
        clientApiModel = new ClientApiModel();
    }

    public HomeActiveEntity getHomeActiveEntity() {
        return homeActiveEntity;
    }

    public void setHomeActiveEntity(HomeActiveEntity homeActiveEntity) {
        this.homeActiveEntity = homeActiveEntity;
    }

    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    /**
     * 首页头部
     */
    public void getBanner() {
        Map<String, String> params = new HashMap<>();
        // The banner request works when logged out too: the openid is then sent as an empty string
        // instead of reading the user.
        params.put("openid", UserInfoManager.isLogin() ? UserInfoManager.getUser().openId : "");
        // device_type and type are fixed values sent with every banner request.
        params.put("device_type", "android");
        params.put("type", "1");
        RequestBody formBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        model.getBanner(formBody)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    String json = GsonUtils.getInstance().toJson(data.data);
                    // The content status is set only after the banner is bound; any conversion or
                    // view exception shows the load error status instead.
                    HomeBannerEntity homeBannerEntity = GsonUtils.getInstance().fromJson(json, HomeBannerEntity.class);
                    mView.initHomeBanner(homeBannerEntity);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    public void getSearchHistorical() {
        // Only the hot list from the search history reaches the view; conversion and API errors
        // are dropped.
        goodsSearchModel.getSearchHistorical(UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    String json = GsonUtils.getInstance().toJson(data.data);
                    SearchHistoricalEntity search = GsonUtils.getInstance().fromJson(json, SearchHistoricalEntity.class);
                    // If the payload converts to null, getHot throws and the catch only prints the
                    // trace.
                    mView.searchHotResults(search.getHot());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {

            }
        });
    }

    /**
     * 查询是否新人
     */
    public void appsIsNewMember() {
        Map<String, String> params = new HashMap<>();
        // A single openid field, encrypted into a URL-encoded form the same way as getBanner's.
        params.put("openid", UserInfoManager.getUser().openId);
        RequestBody formBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        model.appsIsNewMember(formBody).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    String str = GsonUtils.getInstance().toJson(data.data);
                    IsNewMemberEntity entity = GsonUtils.getInstance().fromJson(str, IsNewMemberEntity.class);
                    // A conversion error or a failed request leaves the view uncalled, so it keeps
                    // whatever new-member state it had.
                    mView.isNewMember(entity);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {

            }
        });
    }
    /**
     * 获取首页活动数据
     */
    public void loadHomeActivities() {
        // Rebuilds the model if the package-visible field has been set to null after construction.
        if (model == null) {
            model = new MainModel();
        }
        model.loadHomeActivities().compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    String json = GsonUtils.getInstance().toJson(data.data);
                    HomeActiveEntity entity = GsonUtils.getInstance().fromJson(json, HomeActiveEntity.class);
                    mView.bindHomeActivities(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Conversion failure and API failure both end in bindHomeActivitiesFail, so
                    // the view has a single failure path.
                    mView.bindHomeActivitiesFail();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.bindHomeActivitiesFail();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    public void fixChooseIdentity() {
        // The progress shown here is hidden on a non-1 code, an exception or an API failure, but
        // not on success, where it stays up until something else hides it, such as goLogin's
        // callbacks.
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        // Concatenating with an empty string turns mobile into text whatever its type, writing
        // "null" for a null reference.
        params.put("phone", UserInfoManager.getUser().mobile + "");
        // Logs the plain parameter map; unlike the banner request, params is passed to the model
        // as a map, not an encrypted form body.
        KLog.e(GsonUtils.getInstance().toJson(params));
        model.fixChooseIdentity(params).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        try {
                            // Only code 1 counts as success; any other code hides progress and
                            // shows a fixed authorization message.
                            if (data.code == 1) {
                                String json = GsonUtils.getInstance().toJson(data.data);
                                FixChooseIdentityEntity entity = GsonUtils.getInstance().fromJson(json, FixChooseIdentityEntity.class);
                                mView.fixChooseIdentitySuccess(entity);
                            } else {
                                mView.hideProgress();
                                mView.toast("授权问题");
                            }
                        } catch (Exception e) {
                            mView.hideProgress();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Logs in with a caller-built map that must hold "phone" and "weifu", since both are saved on
     * code 1; progress is hidden on success, failure and completion.
     */
    public void goLogin(final Map<String, String> param) {
        model.factorieLoginIn(param).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        // No try block here, so a conversion exception escapes the callback; if
                        // the payload parses to null, the server message is shown and nothing is
                        // stored.
                        String json = GsonUtils.getInstance().toJson(data.data);
                        FactorieUserEntity userEntity = GsonUtils.getInstance().fromJson(json, FactorieUserEntity.class);
                        if (userEntity == null) {
                            mView.toast(String.valueOf(data.msg));
                            return;
                        }
                        // The token, with userType "1", is stored before the code is checked, so
                        // it is saved for codes 2, 3, 5 and 6 as well as 1.
                        if (!TextUtils.isEmpty(userEntity.token)) {
                            SharedPreferencesHelper.getInstance().put("car_token", userEntity.token);
                            SharedPreferencesHelper.getInstance().put("userType", "1");
                        }
                        // Routes by response code: 1 saves phone and type and reports success; 2
                        // or 3 go to the in-charge flow with token, code, error and type; 5 or 6
                        // go to registration, for example code 6 calls goRegisterDetail(token,
                        // type); any other code shows the server message.
                        if (data.code == 1) {
                            SharedPreferencesHelper.getInstance().put("car_phone", param.get("phone"));
                            SharedPreferencesHelper.getInstance().put("car_type", param.get("weifu"));
                            mView.factorieLoginSuccess(userEntity);
                        } else if (data.code == 2 || data.code == 3) {
                            mView.factorieInCharge(userEntity.token, data.code, userEntity.err, userEntity.type);
                        } else if (data.code == 5 || data.code == 6) {
                            mView.goRegisterDetail(userEntity.token, userEntity.type);
                        } else {
                            mView.toast(String.valueOf(data.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        // Completion hides progress again, so the indicator is cleared whichever
                        // branch ran.
                        mView.hideProgress();
                    }
                });
    }

    public void goBrokerLogin(final Map<String, String> map, final int type) {
        // Shows progress itself, unlike goLogin; type is passed back unchanged to the success and
        // failure callbacks.
        mView.showProgress();
        model.brokerLoginIn(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(data.data);
                            BrokerLoginEntity userEntity = GsonUtils.getInstance().fromJson(json, BrokerLoginEntity.class);
                            // A null entity throws here, and the catch shows data.msg without
                            // calling any login callback.
                            if (!TextUtils.isEmpty(userEntity.token)) {
                                SharedPreferencesHelper.getInstance().put("car_token", userEntity.token);
                            }
                            //登录成功
                            if (data.code == 1) {
                                mView.brokerLoginSuccess(userEntity, type);
                            } else if (data.code == 5) {
                                mView.cooSignContract(userEntity.token);
                            } else {
                                // Any code other than 1 and 5 fails with the entity's own msg when
                                // it is non-empty, otherwise the response msg; for example, code 4
                                // with an empty entity msg passes data.msg.
                                mView.brokerLoginFail(type, data.code, TextUtils.isEmpty(userEntity.msg) ? data.msg : userEntity.msg);
                            }
                        }catch (Exception e) {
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
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Loads the category tree for the user and keeps it in the entity field.
     */
    public void loadClassify() {
        classifyModel.getClassifyList(UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    String json = GsonUtils.getInstance().toJson(data.data);
                    // Stored before the view is told, so getEntity returns it from inside
                    // getClassifySuccess onward.
                    entity = GsonUtils.getInstance().fromJson(json, ClassifyEntity.class);
                    mView.getClassifySuccess(entity);
                } catch (Exception e) {
                    mView.getClassifyFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.getClassifyFail();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * first chooses between replacing the list and appending a page, and only a first load shows
     * progress; entity is passed back untouched so the view knows which category the goods belong
     * to.
     */
    public void getClassifyGoods(int page, final String cate, final ClassifyEntity.CategoryBean entity, final boolean first) {
        if(first) {
            mView.showProgress();
        }
        // Every search filter except page and cate is sent empty.
        goodsSearchModel.getSearchGoods(UserInfoManager.getUser().openId, "", "", "", page, cate, "")
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                // Set before the try, so a conversion failure still records the requested
                // category.
                cateId = cate;
                mView.hideProgress();
                try {
                    String json = GsonUtils.getInstance().toJson(data.data);
                    HomeList list = GsonUtils.getInstance().fromJson(json, HomeList.class);
                    if(first) {
                        mView.searchGoods(list, entity);
                    }else {
                        mView.loadMoreClassifyGoods(list, entity);
                    }
                }catch (Exception e) {
                    // On conversion failure the view gets a null list through the same
                    // first-or-more split, so both view methods must accept null.
                    if(first) {
                        mView.searchGoods(null, entity);
                    }else {
                        mView.loadMoreClassifyGoods(null, entity);
                    }
                }
            }

            @Override
            public void OnFail(ApiException e) {
                cateId = cate;
                mView.hideProgress();
                if(first) {
                    mView.searchGoods(null, entity);
                }else {
                    mView.loadMoreClassifyGoods(null, entity);
                }
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Fetches the privacy title and content; every outcome ends in getPrivateSuccess.
     */
    public void getPrivate() {
        if (model == null) {
            model = new MainModel();
        }
        model.getPrivate().compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                // Hides any progress indicator already showing; this method does not show one
                // itself.
                mView.hideProgress();
                try {
                    String json = GsonUtils.getInstance().toJson(data.data);
                    AboutUsEntity entity = GsonUtils.getInstance().fromJson(json, AboutUsEntity.class);
                    // On a conversion or API failure the view still gets getPrivateSuccess, with
                    // empty title and content.
                    mView.getPrivateSuccess(entity.title, entity.content);
                } catch (Exception e) {
                    mView.getPrivateSuccess("", "");
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.getPrivateSuccess("", "");
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 登录车辆客户端
     */
    public void loginCarClient() {
        Map<String, String> param = new HashMap<>();
        // Only the openid is sent, as a plain map.
        param.put("openid", UserInfoManager.getUser().openId);
        mView.showProgress();
        clientApiModel.loginCarClient(param).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix data) {
                mView.hideProgress();
                try {
                    // Only code 1 counts; a non-empty token is stored under user_token, a
                    // different key from the car_token the other two logins write.
                    if (data.code == 1) {
                        String json = GsonUtils.getInstance().toJson(data.data);
                        FactorieUserEntity userEntity = GsonUtils.getInstance().fromJson(json, FactorieUserEntity.class);
                        if (!TextUtils.isEmpty(userEntity.token)) {
                            SharedPreferencesHelper.getInstance().put("user_token", userEntity.token);
                        }
                        // Success is reported even when the token is empty and nothing was stored.
                        mView.loginCarClientSuccess();
                    } else {
                        mView.toast("出错了，请稍后重试");
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown by the view, ends in the same retry
                    // message as a bad code or a failed request.
                    mView.toast("出错了，请稍后重试");

                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast("出错了，请稍后重试");
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
