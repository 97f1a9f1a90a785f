/*
 * Backs an introduction screen: it loads an item list and a recommended-video banner, and runs two
 * service entry flows. In the first flow, checkIsPurchase asks whether the user has bought a
 * service and, if so, gives the view the dates and order number. authForLoginDoctor takes those
 * values, sends a signed auth request, and passes the returned access token to noticeServerToken,
 * which reports it to the app server before the view opens the service screen. In the second flow,
 * loginCarClient logs in to a client API and stores its token in shared preferences. Every request
 * is bound to the fragment's DESTROY event.
 */
package com.milario.presenter.find;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserEntity;
import com.milario.component.widget.photo.util.AbMd5;
import com.milario.model.DoctorModel;
import com.milario.model.MineModel;
import com.milario.model.entity.AuthBody;
import com.milario.model.entity.AuthDoctorEntity;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.IntroItemList;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.entity.UserAuthEntity;
import com.milario.model.entity.VideoList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.view.find.IIntroduceFragmentView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntroPresenter implements IBasePresenter {

    IIntroduceFragmentView mView;

    MineModel model;

    DoctorModel doctorModel;

    ClientApiModel clientApiModel;

    /**
     * Starts empty and is replaced only through setBanners; nothing in this class fills it.
     */
    List<SeckillTimeListEntity.BannerBean> banners = new ArrayList<>();

    public List<SeckillTimeListEntity.BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<SeckillTimeListEntity.BannerBean> banners) {
        this.banners = banners;
    }

    public String getCheck() {
        return mCheck;
    }

    public void setCheck(String check) {
        this.mCheck = check;
    }

    /**
     * Defaults to "0" and is read and written only through getCheck and setCheck.
     */
    String mCheck = "0";

    public IntroPresenter(IIntroduceFragmentView mView) {
        this.mView = mView;
        model = new MineModel();
        doctorModel = new DoctorModel();
        clientApiModel = new ClientApiModel();
    }

    /**
     * Sends an empty parameter map, so the encrypted body carries no user fields. A parse error
     * shows a generic "something went wrong, try again later" toast, while a server failure shows
     * the server's own message.
     */
    public void loadIntroItem(){
        if(model == null){
            model = new MineModel();
        }
        Map<String,String> map = new HashMap<>();
        RequestBody body = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.loadIntroItem(body).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // The untyped data is serialized back to JSON and parsed as
                            // IntroItemList; this pattern repeats in each callback below.
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            IntroItemList list = GsonUtils.getInstance().fromJson(json,IntroItemList.class);
                            mView.loadItemSuccess(list);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.toast("出错了，请稍后重试");
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                    }
                });
    }


    /**
     * Requests one page of recommended videos matching keyword, with a fixed page size of 10. Only
     * the banner part of the reply reaches the view, together with the content or error UI state.
     */
    public void getVideo(int page,String keyword){
        if(model == null){
            model = new MineModel();
        }
        Map<String,String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("keywords",keyword);
        map.put("page",String.valueOf(page));
        map.put("is_recommend","1");
        map.put("pagesize",String.valueOf(10));
        RequestBody body = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.getIntroVideo(body).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            VideoList video = GsonUtils.getInstance().fromJson(json,VideoList.class);
                            // A null parse result throws when banner is read, so it ends in the
                            // error state below.
                            mView.getBannerSuccess(video.banner);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.getBannerFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The server message "暂无数据" (no data) is treated as an empty result: the
                        // view gets a null banner list and the content state. Any other failure
                        // shows the load error state.
                        if ("暂无数据".equalsIgnoreCase(e.getMsg())) {
                            //无数据
                            mView.getBannerSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }else{
                            mView.getBannerFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }
                });
    }


    /**
     * Shows progress, which stays visible on the bought path, because the later auth and token
     * steps hide it.
     */
    public void checkIsPurchase(){
        if(doctorModel==null){
            doctorModel = new DoctorModel();
        }
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("openid",UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        doctorModel.checkIsPurchase(body).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            CommonEntity common = GsonUtils.getInstance().fromJson(json,CommonEntity.class);
                            //"is_buy":1 已经购买,is_buy:0 未购买
                            String is_buy = FixValues.fixStr2(common.is_buy);
                            if ("1".equalsIgnoreCase(is_buy)) {
                                //已经购买，开始请求token
                                mView.checkLocalToken(common.start_date,common.end_date,common.orderno);
                            }else{
                                mView.hideProgress();
                                mView.toBuyService();
                            }
                        }catch (Exception e){
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void OnCompleted() {


                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }
                });
    }


    /**
     * Takes the start date, end date and order number from checkIsPurchase's reply. The order
     * number fills both policyNo and businessNo.
     */
    public void authForLoginDoctor(final String start_date, final String end_date,final String orderno){
        if(doctorModel==null){
            doctorModel = new DoctorModel();
        }
        final AuthDoctorEntity auth = new AuthDoctorEntity();
        auth.appkey = NetUtils.getBaseDoctorKey();
        auth.v = NetUtils.getBaseDoctorVersion();
        auth.timestamp = NetUtils.getTimeStamp();
        final AuthBody authBody = new AuthBody();
        authBody.customerId = UserInfoManager.getUser().openId;
        authBody.startDate = start_date;
        authBody.endDate = end_date;
        authBody.packageCode = NetUtils.getBaseDoctorCode();
        authBody.policyNo = orderno;
        authBody.businessNo = orderno;
        authBody.userName = UserInfoManager.getUser().nickname;
        auth.body = authBody.toString();
        // The sign string is each key name followed by its value, in the order appkey, body,
        // timestamp, v, with the secret appended without a key. It is then MD5-hashed and
        // uppercased. For example, appkey K, body B, timestamp T, version V and secret S give
        // "appkeyKbodyBtimestampTvVS". The body text must be the same authBody.toString() stored
        // in auth.body, or the sign will not match the body that is sent.
        StringBuffer sb = new StringBuffer("appkey");
        sb.append(auth.appkey);
        sb.append("body");
        sb.append(authBody.toString());
        sb.append("timestamp");
        sb.append(auth.timestamp);
        sb.append("v");
        sb.append(NetUtils.getBaseDoctorVersion());
        sb.append(NetUtils.getBaseDoctorSecret());
        auth.sign = AbMd5.MD5(sb.toString()).toUpperCase();
        KLog.e(GsonUtils.getInstance().toJson(auth));
        doctorModel.auth(auth).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    // Success chains straight into noticeServerToken without hiding progress; that
                    // call's callbacks hide it.
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        try{
                            String json = GsonUtils.getInstance().toJson(responseOne.data);
                            UserAuthEntity entity = GsonUtils.getInstance().fromJson(json,UserAuthEntity.class);
                            noticeServerToken(entity,start_date, end_date, orderno);
                        }catch (Exception e){
                            mView.hideProgress();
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
     * Reports the access token to the app server with type "4". A null entity throws at
     * entity.accessToken; when called from authForLoginDoctor's OnSuccess, that lands in its
     * catch, which hides progress.
     */
    public void noticeServerToken(final UserAuthEntity entity, final String start_date, final String end_date,final String orderno){
        if(model==null){
            model = new MineModel();
        }
        Map<String,String> map = new HashMap<>();
        map.put("openid",UserInfoManager.getUser().openId);
        map.put("access_token",entity.accessToken);
        map.put("type","4");
        RequestBody body = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.noticeServerToken(body).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        // The dates and order number reach the view unchanged from
                        // checkIsPurchase's reply.
                        mView.toMyDoctorService(entity,start_date,end_date,orderno);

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
     * Passes the plain map to the model; no encryption or form body is built here, unlike the
     * other requests.
     */
    public void loginCarClient(){
        Map<String,String> map = new HashMap<>();
        map.put("openid",UserInfoManager.getUser().openId);
        mView.showProgress();
        clientApiModel.loginCarClient(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try{
                            // Only code 1 counts as success; any other code shows the retry toast.
                            if(responseBeanFix.code==1){
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FactorieUserEntity entity = GsonUtils.getInstance().fromJson(json,FactorieUserEntity.class);
                                // An empty token is not stored, but loginCarClientSuccess is still
                                // called, so any earlier user_token value stays in place.
                                if(!TextUtils.isEmpty(entity.token)){
                                    SharedPreferencesHelper.getInstance().put("user_token",entity.token);
                                }
                                mView.loginCarClientSuccess();
                            }else{
                                mView.toast("出错了，请稍后重试");
                            }

                        }catch (Exception e){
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
