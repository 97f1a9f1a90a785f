/*
 * Runs a three-step signing flow that ends with a contract document for either a partner or a
 * factory agreement. createUploadFile sends the file's Base64 MD5, name and size to get an upload
 * target, uploadFile then sends the file bytes there, and on success one of two private methods
 * fills template form fields and requests the contract for the view. Each step starts only from
 * the previous step's success callback, so callers only invoke createUploadFile. The ESignTemp
 * parsed from the first response is carried through, giving uploadUrl to the upload and fileId to
 * the form fields and the final view callback.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.ESignTemp;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSignView;
import com.milario.component.ui.mine.tools.ESignUtils;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.Base64Encoder;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FactorieSignPresenter implements IBasePresenter {

    /**
     * Both fields are set once in the constructor; every request goes through model, and every
     * result or error is reported to mView.
     */
    FactorieApiModel model;
    IFactorieSignView mView;

    public FactorieSignPresenter(IFactorieSignView view) {
        mView = view;
        model = new FactorieApiModel();
    }

    /**
     * 创建上传任务
     */
    public void createUploadFile(final String path, final String fileName, final long fileSize, final String accountId, final int type, final Map<String, String> data) {

        // Body of the upload-task request; contentMd5 is the Base64 text of the file's raw MD5
        // digest, and uploadFile recomputes the same digest from the file instead of receiving it.
        Map<String, Object> map = new HashMap<>();
        map.put("contentMd5", getStringContentMD5(path));
        map.put("contentType", "application/octet-stream");
        map.put("convert2Pdf", false);
        map.put("fileName", fileName);
        map.put("fileSize", fileSize);

        // Progress is hidden on either outcome of this first request, and the contract requests
        // hide it again when the whole flow ends.
        mView.showProgress();
        model.createUploadFile(ESignUtils.appid(), SharedPreferencesHelper.getInstance().getString("auth_token"), map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        // The untyped data is round-tripped through JSON to map it onto ESignTemp;
                        // the catch also covers anything thrown while starting the upload, and
                        // shows the server message instead.
                        try {
                            String s = GsonUtils.getInstance().toJson(t.data);
                            ESignTemp eSignTemp = GsonUtils.getInstance().fromJson(s, ESignTemp.class);
                            // fileName, fileSize and the fixed convert2Pdf flag are used only in
                            // the first request, while path, accountId, type and data travel on to
                            // the later steps.
                            uploadFile(eSignTemp, path, accountId, type, data);
                        } catch (Exception e) {
                            mView.toast(t.message);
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
     * 上传文件
     */
    private void uploadFile(final ESignTemp eSignTemp, final String path, final String accountId, final int type, final Map<String, String> data) {

        // OkHttp reads the file from path when the request body is written, declared with the same
        // octet-stream type used when the task was created.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        String contentMd5 = getStringContentMD5(path);
        model.uploadFile(eSignTemp.uploadUrl, contentMd5, "application/octet-stream", requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // type 5 selects the partner agreement and any other value selects the
                        // factory agreement; progress is not hidden on this path until the
                        // contract request ends.
                        if (type == 5) {
                            signCoo(eSignTemp, accountId, data);
                        } else {
                            signFactory(eSignTemp, accountId, data);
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
     * 获取合伙人合作协议
     */
    private void signCoo(final ESignTemp eSignTemp, String accountId, Map<String, String> data) {

        // map2 holds the template's simpleFormFields by field name; requireNonNull makes a missing
        // nickname, gender, idcard or sale_area throw NullPointerException before any request is
        // sent, and the listed unused fields are filled with empty strings.
        Map<String, Object> map = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        map2.put("hj11", Objects.requireNonNull(data.get("nickname")));
        map2.put("hj12", Objects.requireNonNull(data.get("nickname")));
        map2.put("hj13", Objects.requireNonNull(data.get("gender")));
        map2.put("hj14", Objects.requireNonNull(data.get("idcard")));
        // The mobile number is taken from the logged-in user, not from data.
        map2.put("hj16", UserInfoManager.getUser().mobile);
        map2.put("hj17", Objects.requireNonNull(data.get("sale_area")));
        map2.put("hj15", "");
        map2.put("hj18", "");
        map2.put("hj19", "");
        map2.put("hj20", "");
        map2.put("hj21", "");
        map2.put("hj22", "");
        map2.put("hj23", "");
        map2.put("hj24", "");
        map2.put("hj25", "");
        map2.put("hj26", "");
        map2.put("hj27", "");
        map2.put("hj28", "");
        // The date field is joined from year, month and day with slashes and no null checks, so a
        // missing part appears as the text null.
        map2.put("hj29", data.get("year") + "/" + data.get("month") + "/" + data.get("day"));
        // Links the uploaded file to the template through the field key that
        // ESignUtils.emptyImageKey() returns.
        map2.put(ESignUtils.emptyImageKey(), eSignTemp.fileId);
        map.put("name", "合伙人合作协议书.pdf");
        map.put("templateId", ESignUtils.templateIdCoo());
        map.put("simpleFormFields", map2);
        // Both contract requests send the same appid and stored auth_token as the upload-task
        // request, together with the template id and the filled fields.
        model.loadSignElectContractUrl(ESignUtils.appid(), SharedPreferencesHelper.getInstance().getString("auth_token"), map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            String s = GsonUtils.getInstance().toJson(t.data);
                            ESignTemp sig = GsonUtils.getInstance().fromJson(s, ESignTemp.class);
                            // The view receives the parsed contract response plus the uploaded
                            // file's fileId; parse errors and request failures both show the same
                            // fixed message.
                            mView.loadPdfUrlSuccess(sig, eSignTemp.fileId);
                        } catch (Exception e) {
                            mView.toast("获取电子合同失败");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast("获取电子合同失败");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * 获取工厂合作协议
     */
    private void signFactory(final ESignTemp eSignTemp, String accountId, Map<String, String> data) {

        Map<String, Object> map = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        // Factory fields are copied from data under the same keys, and hj12, hj13 and hj14 are
        // written a second time under hj29, hj30 and hj31; a missing value for any of the seven
        // required keys throws before sending.
        map2.put("hj11", Objects.requireNonNull(data.get("hj11")));
        map2.put("hj10", Objects.requireNonNull(data.get("hj10")));
        map2.put("hj12", Objects.requireNonNull(data.get("hj12")));
        map2.put("hj13", Objects.requireNonNull(data.get("hj13")));
        map2.put("hj14", Objects.requireNonNull(data.get("hj14")));
        map2.put("hj15", "");
        map2.put("hj16", "");
        map2.put("hj17", "");
        map2.put("hj18", "");
        map2.put("hj19", Objects.requireNonNull(data.get("hj19")));
        map2.put("hj21", Objects.requireNonNull(data.get("hj21")));
        map2.put("hj23", "");
        map2.put("hj24", "");
        map2.put("hj25", "");
        map2.put("hj28", "");
        map2.put("hj29", Objects.requireNonNull(data.get("hj12")));
        map2.put("hj30", Objects.requireNonNull(data.get("hj13")));
        map2.put("hj31", Objects.requireNonNull(data.get("hj14")));
        // The factory template receives the fileId under its own key from ESignUtils and is
        // requested with the factory template id.
        map2.put(ESignUtils.emptyFactoryImageKey(), eSignTemp.fileId);
        map.put("name", "示例养车合作协议2022.pdf");
        map.put("templateId", ESignUtils.templateIdFactory());
        map.put("simpleFormFields", map2);
        model.loadSignElectContractUrl(ESignUtils.appid(), SharedPreferencesHelper.getInstance().getString("auth_token"), map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            String s = GsonUtils.getInstance().toJson(t.data);
                            ESignTemp sig = GsonUtils.getInstance().fromJson(s, ESignTemp.class);
                            mView.loadPdfUrlSuccess(sig, eSignTemp.fileId);
                        } catch (Exception e) {
                            mView.toast("获取电子合同失败");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Unlike the partner path, a failure here is also logged before the fixed
                        // message is shown.
                        KLog.e(e.getMsg());
                        mView.hideProgress();
                        mView.toast("获取电子合同失败");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }


    /**
     * Gives the contentMd5 value that both upload requests send: the Base64 text of the raw
     * 16-byte digest, not a hex string.
     */
    public static String getStringContentMD5(String filePath) {
        return Base64Encoder.encode(getFileMD5Bytes1282(filePath));
    }

    /**
     * Streams the file through MD5 in 1024-byte chunks, so memory use does not grow with file
     * size. After printing the error, it returns null if the file is missing, MD5 is unavailable
     * or a read fails.
     */
    public static byte[] getFileMD5Bytes1282(String filePath) {
        byte[] buffer = new byte[1024];
        int len;
        byte[] md5Bytes = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // Only the len bytes actually read are added to the digest, so a short final chunk
            // does not add leftover bytes from the previous read.
            while ((len = fis.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            md5Bytes = digest.digest();
            fis.close();
            return md5Bytes;
        } catch (FileNotFoundException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        // Still holds the digest if only closing the stream failed
        return md5Bytes;
    }
}
