/*
 * Builds the account requests as RxJava Flowables: profile fetch and edit, login with a phone and
 * password or through a third party, phone binding, the privacy policy, and identity and health
 * lookups. Each method gets the Retrofit service from the RetrofitManager singleton and passes it
 * a full URL. For shop routes that URL is NetUtils.getBaseUrl() followed by a fixed relative path
 * whose r parameter picks the route, so the base URL must end with a separator. The shop calls
 * through alterUserInfo compose io_main and then handleResultErr. The WeChat calls and the last
 * two compose only io_main. No state is held, so the methods can be called in any order.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.model.entity.ResponseWx;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

public class AccountModel implements IBaseModel {

    /**
     * 获取用户信息
     *
     * @param sessionData
     */
    public Flowable<ResponseBean> getPersonInfo(String sessionData) {
        return RetrofitManager.getSingleton().Apiservice()
                .getPersonInfo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=mine.information.getInfo", sessionData)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * 登录
     */
    public Flowable<ResponseBean> login(String mobile, String password, String state, String openId, String username, String pic, String uuid) {
        // Arguments go through by position in their declared order after the URL, so any change to
        // this signature must keep the same order as the service method's parameters.
        return RetrofitManager.getSingleton().Apiservice()
                .login(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=api.login", mobile,password,state,openId,username,pic,uuid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /*
     * 绑定手机号
     */
    public Flowable<ResponseBean> bindPhone(RequestBody requestBody) {
        // bindPhone, loginwx and loginqq all use the generic common service method and differ only
        // in the r route. The caller builds the whole RequestBody, so its field names are set
        // outside this class.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=api.login.wxBindMobile",requestBody)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /*
     *    微信登陆
     */
    public Flowable<ResponseBean> loginwx(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=api.login.wechat",requestBody)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /*
     *    QQ登陆
     */
    public Flowable<ResponseBean> loginqq(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=api.login.qqlogin",requestBody)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /*
     *    隐私政策
     */
    public Flowable<ResponseBean> getPrivate() {
        // No session value or body is sent, so the URL alone identifies this request.
        return RetrofitManager.getSingleton().Apiservice()
                .getPrivate(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=common.privacypolicy")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> alterUserInfo(String uid, String avatar, String nickname, String sex, String birth, String province) {
        // Uses the same route prefix as getPersonInfo but the edit route, and forwards uid and the
        // five profile fields by position.
        return RetrofitManager.getSingleton().Apiservice()
                .alterUserInfo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=mine.information.edit", uid, avatar, nickname, sex, birth, province)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseWx> getOpenId(String code) {
        // This request goes directly to the WeChat OAuth endpoint rather than the shop base URL
        // (or to the host that the system property milario.wechat names, the stand-in in tests).
        // The code is inserted into the query as given.
        String url = System.getProperty("milario.wechat", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code";
        return RetrofitManager.getSingleton().Apiservice()
                .getOpenId(url)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseWx> getWeChatInfo(String openid, String accessToken) {
        // Reuses the getOpenId service method with the userinfo path, so this reply is also read
        // as ResponseWx. openid and accessToken are joined into the query without encoding, and
        // the milario.wechat property overrides the host as it does in getOpenId.
        String url = System.getProperty("milario.wechat", "https://api.weixin.qq.com") + "/sns/userinfo?access_token="+accessToken+"&openid="+openid;
        return RetrofitManager.getSingleton().Apiservice()
                .getOpenId(url)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> loadUserStatus(RequestBody requestBody) {
        // loadUserStatus and loadHealth build the URL first and, unlike the shop calls above,
        // compose only io_main, with no handleResultErr stage.
        String url = NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=mine.information.identity";
        return RetrofitManager.getSingleton().Apiservice()
                .common(url,requestBody)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> loadHealth(RequestBody requestBody) {
        String url = NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=bodycheck.getMedical";
        return RetrofitManager.getSingleton().Apiservice()
                .common(url,requestBody)
                .compose(RxSchedulerHelper.io_main());
    }
}
