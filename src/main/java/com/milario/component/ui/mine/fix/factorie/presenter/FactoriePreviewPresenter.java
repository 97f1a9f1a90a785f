/*
 * Builds an e-signature contract preview in a chain of asynchronous steps. loadAuthTokenByServer
 * fetches a signing token and passes it to createAccount, which creates a signer account.
 * createAccount then picks the partner or the factory template by userType. The chosen loader
 * fills the template's form fields from the caller's data map and asks for the contract file. The
 * presenter keeps the resulting accountId and fileId for the view to read, and submitFactoryInfo
 * later sends a fileId to the backend. Each request is bound to the activity's DESTROY event, so a
 * closed screen stops the chain.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.ESignTemp;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactoriePreviewView;
import com.milario.component.ui.mine.tools.ESignUtils;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FactoriePreviewPresenter implements IBasePresenter {
    /**
     * The view receives every outcome: toasts, UI status changes, the loaded contract and the
     * submit result.
     */
    IFactoriePreviewView mView;
    FactorieApiModel model;

    /**
     * Stays null until a contract request succeeds, and is set before the view is told about the
     * loaded contract.
     */
    String fileId;
    /**
     * Stays null until createAccount succeeds, and is set whichever template branch follows.
     */
    String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getFileId() {
        return fileId;
    }

    public FactoriePreviewPresenter(IFactoriePreviewView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }


    /**
     * Starts the chain; userType and data are only passed through to createAccount, and the view
     * should show its content state once a contract loads or any step fails. A missing "nickname"
     * entry makes createAccount throw NullPointerException inside the try below. That case
     * therefore ends in the template-failure toast, not a crash.
     */
    public void loadAuthTokenByServer(int userType, Map<String,String> data) {
        model.authSign()
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean model) {

                        try {
                            // Re-serializes the untyped data payload and parses it as ESignTemp; a
                            // null or malformed payload throws here and lands in the catch.
                            String json1 = GsonUtils.getInstance().toJson(model.data);
                            ESignTemp esignTemp3 = GsonUtils.getInstance().fromJson(json1, ESignTemp.class);

                            // The token is saved before the account call, so it stays stored even
                            // if a later step fails.
                            SharedPreferencesHelper.getInstance().put("auth_token", esignTemp3.esign_token);
                            createAccount(userType,data,esignTemp3.esign_token);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast("获取电子合同模版失败");
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast("获取电子合同模版失败");
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Both the account call and the template calls need the token. The template loaders run
     * synchronously inside this success handler's try. So a missing required entry in data, for
     * example no "gender" for userType 5, throws there and shows this response's message with
     * LOAD_ERROR.
     */
    public void createAccount(int userType,Map<String,String> data,String token) {
        Map<String, Object> params1 = new HashMap<>();
        // The signer is tied to the logged-in user's openId; the user's mobile fills both mobile
        // fields below.
        params1.put("thirdPartyUserId", UserInfoManager.getUser().openId);
        params1.put("name", Objects.requireNonNull(data.get("nickname")));
        params1.put("idNumber", UserInfoManager.getUser().mobile);
        params1.put("idType", "CRED_PSN_UNKNOWN");
        params1.put("mobile", UserInfoManager.getUser().mobile);
        KLog.e(GsonUtils.getInstance().toJson(params1));

        model.createESignAccount(ESignUtils.appid(), token, params1)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix model) {

                        try {
                            String json1 = GsonUtils.getInstance().toJson(model.data);
                            ESignTemp esignTemp3 = GsonUtils.getInstance().fromJson(json1, ESignTemp.class);
                            // Only userType 5 uses the partner template; every other value,
                            // including 0 or an unknown type, falls through to the factory
                            // template.
                            if (userType == 5){
                                accountId = esignTemp3.accountId;
                                loadPartnerElectContractTemp(token,esignTemp3.accountId,data);
                            }else {
                                accountId = esignTemp3.accountId;
                                loadFactoryContractTemp(token,esignTemp3.accountId,data);
                            }
                        } catch (Exception e) {
                            // This reads model.message, not an exception message, so the toast
                            // shows whatever message the account response carried.
                            mView.toast(model.message);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }


    /**
     * Requires non-null "nickname", "gender", "idcard" and "sale_area" entries in data, and throws
     * NullPointerException before any request if one is missing. The date entries are not checked.
     */
    private void loadPartnerElectContractTemp(String token,String accountId,Map<String,String> data) {
        Map<String, Object> params2 = new HashMap<>();


        Map<String, Object> simple_form_fields = new HashMap<>();
        simple_form_fields.put("hj11", Objects.requireNonNull(data.get("nickname")));// 姓名
        // hj11 and hj12 both take the nickname.
        simple_form_fields.put("hj12", Objects.requireNonNull(data.get("nickname")));
        simple_form_fields.put("hj13", Objects.requireNonNull(data.get("gender")));// 性别
        simple_form_fields.put("hj14", Objects.requireNonNull(data.get("idcard")));// 身份证
        simple_form_fields.put("hj17", Objects.requireNonNull(data.get("sale_area")));
        simple_form_fields.put("hj16", UserInfoManager.getUser().mobile);// 电话
        // The template's remaining fields are sent as empty strings.
        simple_form_fields.put("hj15", "");
        simple_form_fields.put("hj18", "");
        simple_form_fields.put("hj19", "");
        simple_form_fields.put("hj20", "");
        simple_form_fields.put("hj21", "");
        simple_form_fields.put("hj22", "");
        simple_form_fields.put("hj23", "");
        simple_form_fields.put("hj24", "");
        simple_form_fields.put("hj25", "");
        simple_form_fields.put("hj26", "");
        simple_form_fields.put("hj27", "");
        simple_form_fields.put("hj28", "");
        // Uses plain concatenation, so a missing year, month or day appears as the text "null"
        // instead of throwing. For example, year "Y", month "M" and no day gives "Y/M/null".
        simple_form_fields.put("hj29", data.get("year") + "/" + data.get("month") + "/" + data.get("day"));// 日期
        // Adds the image field named by ESignUtils; the factory template uses a different key with
        // the same value.
        simple_form_fields.put(ESignUtils.emptyImageKey(), ESignUtils.emptyImageValue());


        params2.put("name", "合伙人合作协议书.pdf");
        params2.put("templateId", ESignUtils.templateIdCoo());
        params2.put("simpleFormFields", simple_form_fields);


        model.loadSignElectContractUrl(ESignUtils.appid(), token, params2)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix model) {
                        try {
                            String json1 = GsonUtils.getInstance().toJson(model.data);
                            ESignTemp esignTemp3 = GsonUtils.getInstance().fromJson(json1, ESignTemp.class);
                            // fileId is stored before the view callback, so code reacting to
                            // loadPdfUrlSuccess can already read getFileId.
                            fileId = esignTemp3.fileId;
                            mView.loadPdfUrlSuccess(esignTemp3);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.toast("获取电子合同失败");
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast("获取电子合同失败");
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Takes field values straight from data under the same hj keys the template uses. hj10–hj14,
     * hj19 and hj21 must be present, or NullPointerException is thrown before the request.
     */
    private void loadFactoryContractTemp(String token,String accountId,Map<String,String> data) {
        Map<String, Object> params2 = new HashMap<>();


        Map<String, Object> simple_form_fields = new HashMap<>();
        simple_form_fields.put("hj11", Objects.requireNonNull(data.get("hj11")));

        simple_form_fields.put("hj10", Objects.requireNonNull(data.get("hj10")));
        simple_form_fields.put("hj12", Objects.requireNonNull(data.get("hj12")));
        simple_form_fields.put("hj13", Objects.requireNonNull(data.get("hj13")));
        simple_form_fields.put("hj14", Objects.requireNonNull(data.get("hj14")));
        simple_form_fields.put("hj15", "");
        simple_form_fields.put("hj16", "");
        simple_form_fields.put("hj17", "");
        simple_form_fields.put("hj18", "");
        simple_form_fields.put("hj19", Objects.requireNonNull(data.get("hj19")));
        simple_form_fields.put("hj21", Objects.requireNonNull(data.get("hj21")));
        simple_form_fields.put("hj23","");
        simple_form_fields.put("hj24","");
        simple_form_fields.put("hj25","");
        simple_form_fields.put("hj28","");
        // hj29–hj31 repeat the values of hj12–hj14, so the same three inputs fill two places in
        // the template.
        simple_form_fields.put("hj29", Objects.requireNonNull(data.get("hj12")));
        simple_form_fields.put("hj30", Objects.requireNonNull(data.get("hj13")));
        simple_form_fields.put("hj31", Objects.requireNonNull(data.get("hj14")));

        simple_form_fields.put(ESignUtils.emptyFactoryImageKey(), ESignUtils.emptyImageValue());


        params2.put("name", "示例公司合作协议2022.pdf");
        params2.put("templateId", ESignUtils.templateIdFactory());
        params2.put("simpleFormFields", simple_form_fields);


        model.loadSignElectContractUrl(ESignUtils.appid(), token, params2)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix model) {
                        try {
                            String json1 = GsonUtils.getInstance().toJson(model.data);
                            ESignTemp esignTemp3 = GsonUtils.getInstance().fromJson(json1, ESignTemp.class);
                            fileId = esignTemp3.fileId;
                            mView.loadPdfUrlSuccess(esignTemp3);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.toast("获取电子合同失败");
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast("获取电子合同失败");
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Uses the fileId argument, not the stored field, so the caller decides which contract is
     * submitted; contract_type is always sent as 2.
     */
    public void submitFactoryInfo(String fileId) {
        Map<String,Object> params = new HashMap<>();
        params.put("contractno",fileId);
        params.put("contract_type",2);
        // The progress indicator is hidden in both OnSuccess and OnFail, since OnCompleted does
        // nothing here.
        mView.showProgress();
        model.submitFactoryInfo(params)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix model) {
                        mView.hideProgress();
                        try {
                            // Any exception thrown by the view's success handler is swallowed, so
                            // a submit that succeeded on the server never reaches OnFail.
                            mView.submitFactoryInfoSuccess();
                        }catch (Exception e){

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
