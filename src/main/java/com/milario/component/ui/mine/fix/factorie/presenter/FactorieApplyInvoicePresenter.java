/*
 * Drives an invoice-application screen. It loads a province, city and area tree from the server
 * into citysList and exposes that tree as three nested name lists whose indexes line up, for a
 * three-level picker. It submits the invoice form and checks the phone and duty-paragraph fields.
 * It also uploads a picture file using a token fetched beforehand. Order matters: getCitys must
 * succeed before any of the three list getters is called. upToQiNiuToken must succeed before
 * uploadPic, or the upload is refused with uploadPicError.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieApplyInvoiceEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCitysEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieApplyInvoiceView;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FactorieApplyInvoicePresenter implements IBasePresenter{


    IFactorieApplyInvoiceView mView;

    FactorieApiModel model;

    /**
     * Null until getCitys parses a response, and replaced as a whole on each later success. The
     * three getters walk it in the same order, so index i means the same province in each result.
     */
    List<FactorieCitysEntity> citysList;
    /**
     * Built once from NetUtils.qiniuConfig() and reused for every uploadPic call.
     */
    UploadManager uploadManager;

    public FactorieApplyInvoicePresenter(IFactorieApplyInvoiceView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    /**
     * One name per top-level entry, in server order; this is index i of the picker.
     */
    public List<String> getProvinceList(){
        List<String> list=new ArrayList<>();
        for (FactorieCitysEntity city : citysList) {
            list.add(city.name);
        }
        return list;
    }
    /**
     * Entry [i][j] is the name of city j in province i. For example, provinces with 3 and 1 cities
     * give [[a, b, c], [d]].
     */
    public List<List<String>> getCityList(){
        List<List<String>> lists=new ArrayList<>();
        for (FactorieCitysEntity city : citysList) {
            List<String> list=new ArrayList<>();
            for (FactorieCitysEntity.CityBean cityBean : city.city) {
                list.add(cityBean.name);
            }
            lists.add(list);
        }
        return lists;
    }

    /**
     * Entry [i][j] is the area list of city j in province i. The inner lists are the CityBean.area
     * lists themselves, not new lists, so editing them edits citysList.
     */
    public List<List<List<String>>> getAreaList(){
        List<List<List<String>>> listLists=new ArrayList<>();
        for (FactorieCitysEntity city : citysList) {
            List<List<String>> lists=new ArrayList<>();
            for (FactorieCitysEntity.CityBean cityBean : city.city) {
                lists.add(cityBean.area);
            }
            listLists.add(lists);
        }
        return listLists;
    }

    /**
     * 用来获取所有地址列表
     */
    public void getCitys() {
        // The success path never hides this spinner itself. It relies on OnCompleted, while OnFail
        // hides it directly.
        mView.showProgress();
        model.getCitys()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {

                        if ( t.code == 1) {
                            try {
                                // t.data is written back to JSON and parsed with a TypeToken, so
                                // whatever shape it arrived in becomes a typed
                                // List<FactorieCitysEntity>.
                                String json = GsonUtils.getInstance().toJson(t.data);
                                citysList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<FactorieCitysEntity>>(){}.getType());
                                // bindUiStatus(CONTENT) is sent on success. Every failure path,
                                // whether a bad code, a parse error or a network failure, sends 3.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }

                        }else {
                            // On a refused request, citysList keeps its previous value, which is
                            // null if nothing was loaded yet.
                            mView.toast(t.msg);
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
     * The map is forwarded unchanged. Code 1 turns data into a FactorieApplyInvoiceEntity for
     * submitSuccess; any other code only shows the server message.
     */
    public void otherOthersubmit(Map<String, String> map) {
        mView.showProgress();
        model.otherOthersubmit(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress(); 
                        if (t.code == 1) {

                            String json = GsonUtils.getInstance().toJson(t.data);
                            FactorieApplyInvoiceEntity entity = GsonUtils.getInstance().fromJson(json, FactorieApplyInvoiceEntity.class);
                            mView.submitSuccess(entity);
                        } else {
                            mView.toast(t.msg);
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


    /*
     * 判断电话号是否合法
     * */
    public boolean checkPhone(String phoneNumber) {

        // TextUtils.isEmpty catches both null and "", so StringUtils.isMobileNo only ever sees
        // non-empty text.
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            return StringUtils.isMobileNo(phoneNumber);
        }

    }

    /**
     * Same shape as checkPhone: null or empty input is rejected before StringUtils.isDutyParagraph
     * is consulted.
     */
    public boolean isDutyParagraph(String dutyParagraph) {

        if (TextUtils.isEmpty(dutyParagraph)) {
            return false;
        } else {
            return StringUtils.isDutyParagraph(dutyParagraph);
        }

    }
    
    /**
     * Stores the token for uploadPic, and shares its name with the method that fills it. It stays
     * null until a fetch returns code 1, and a later code-1 fetch overwrites it.
     */
    String upToQiNiuToken;

    /**
     * 获取七牛上传的token
     */
    public void upToQiNiuToken() {

        mView.showProgress();
        model.upToQiNiuToken()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Any other code sets no token and sends no UI status; only the spinner is
                        // cleared, through OnCompleted.
                        if ( t.code == 1) {
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            try {
                                upToQiNiuToken=String.valueOf(t.data);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }

                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress(); 
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress(); 
                    }

                });


    }

    public void uploadPic(String path) {
        // Without a token, no spinner is shown and the view is told at once that the upload
        // failed.
        if (upToQiNiuToken == null) {
            mView.uploadPicError();
            return;
        }
        mView.showProgress();
        // Removes every double quote and writes the result back into the field, so later uploads
        // reuse the stripped value. For example, "abc" with quotes becomes abc.
        upToQiNiuToken=upToQiNiuToken.replaceAll("\"","");
        // The object key is hscar_android_ followed by the current time in milliseconds, e.g.
        // hscar_android_123456, so two uploads in the same millisecond get the same key. The final
        // null means no extra upload options. The callback gets the key, a ResponseInfo and the
        // response body.
        uploadManager.put(new File(path), "hscar_android_" + System.currentTimeMillis(), upToQiNiuToken, (key, info, response) -> {
            //res包含hash、key等信息，具体字段取决于上传策略的设置
            mView.hideProgress(); 
            // On success the key goes back to the view, since it is the only way the view can
            // refer to the stored file.
            if (info.isOK()) {
                //上传成功
                KLog.e(key);
                KLog.e(info);
                mView.uploadPicSuccess(key);

            } else {
                //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                KLog.e(info.error);
                KLog.e(info.toString());
                mView.uploadPicError();
                mView.hideProgress(); 
            }
        }, null);

    }

}
