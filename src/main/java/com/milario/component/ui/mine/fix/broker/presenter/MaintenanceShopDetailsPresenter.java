/*
 * Drives the repair shop detail screen: it loads one shop's details, submits an audit decision and
 * uploads images to Qiniu storage. Requests are bound to the activity's DESTROY event. Uploading
 * depends on call order: upToQiNiuToken must have stored a token before uploadPic runs, otherwise
 * uploadPic reports an error at once. The UploadManager is built once in the constructor from
 * NetUtils.qiniuConfig() and reused for each upload.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryShowEntity;
import com.milario.component.ui.mine.fix.broker.view.IMaintenanceShopDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MaintenanceShopDetailsPresenter implements IBasePresenter
{
    IMaintenanceShopDetailsView mView;
    BrokerApiModel              model;

    public MaintenanceShopDetailsPresenter(IMaintenanceShopDetailsView mView)
    {
        this.mView = mView;
        model = new BrokerApiModel();
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }
    /**
     * 维修中心详情
     */

    public void factoryShow(int id)
    {
        Map<String, String> map = new HashMap<>();
        // Only the shop id is sent, as a decimal string.
        map.put("id", String.valueOf(id));
        model.factoryShow(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>()
        {
            @Override
            public void OnSuccess(ResponseBeanFix result)
            {
                // This method never calls showProgress itself, yet every response hides progress
                // and then leaves the view in CONTENT or LOAD_ERROR.
                mView.hideProgress();
                try
                {
                    if (result.code == 1)
                    {
                        String json = GsonUtils.getInstance().toJson(result.data);
                        BrokerFactoryShowEntity entity = GsonUtils.getInstance().fromJson(json, BrokerFactoryShowEntity.class);
                        mView.factoryShowSuccess(entity);
                        // CONTENT is set only after the view has received the entity.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    } else
                    {
                        // A non-1 code shows no toast, only the error status.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e)
            {
                // A request failure gets the same LOAD_ERROR status as a server error.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                mView.hideProgress();
            }

            @Override
            public void OnCompleted()
            {

            }

        });

    }

    /**
     * 修理厂审核
     */

    public void updateAudit(Map<String, String> map)
    {
        mView.showProgress();
        model.updateAudit(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>()
        {
            @Override
            public void OnSuccess(ResponseBeanFix result)
            {
                mView.hideProgress();
                // The server message is toasted for every response, success or not;
                // updateAuditSuccess follows only for code 1.
                mView.toast(String.valueOf(result.msg));
                try
                {
                    if (result.code == 1)
                    {
                        mView.updateAuditSuccess();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e)
            {
                // A failure hides progress without showing any message.
                mView.hideProgress();
            }

            @Override
            public void OnCompleted()
            {

            }

        });

    }

    private UploadManager uploadManager;
    /**
     * Stays null until upToQiNiuToken succeeds; uploadPic reports an upload error while it is null.
     */
    private String        qiNiuToken;

    public void upToQiNiuToken()
    {
        model.upToQiNiuToken().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>()
        {
            @Override
            public void OnSuccess(ResponseBeanFix result)
            {
                // A non-1 code keeps whatever token was stored before, which stays null if no
                // earlier call succeeded.
                if (result.code == 1)
                {
                    try
                    {
                        // The token is taken from data with String.valueOf; uploadPic strips any
                        // double quotes from it before use.
                        String token = String.valueOf(result.data);
                        qiNiuToken = token;
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void OnCompleted()
            {

            }

            // Failures are ignored and leave qiNiuToken unchanged.
            @Override
            public void OnFail(ApiException e)
            {
            }

        });
    }

    /**
     * 七牛上传图片
     */

    public void uploadPic(String path)
    {
        // Progress is hidden here and on upload errors, but not after a successful upload.
        if (qiNiuToken == null)
        {
            mView.uploadPicError();
            mView.hideProgress();
            return;
        }
        // Every double quote is removed, and the result is stored back so later uploads reuse the
        // stripped token.
        qiNiuToken = qiNiuToken.replaceAll("\"", "");
        // The object key is a fixed prefix plus the current time in milliseconds, so at time 1000
        // the key is hscar_android_1000, and two uploads started in the same millisecond get the
        // same key.
        String key = "hscar_android_" + System.currentTimeMillis();

        // The final null passes no upload options; the handler receives the key, the response info
        // and the response body.
        uploadManager.put(new File(path), key, qiNiuToken, (key1, info, res) ->
        {

            if (info.isOK())
            {
                KLog.e(key1);
                KLog.e(info);
                // On success the view receives the storage key, and hiding progress is left to the
                // view.
                mView.uploadPicSuccess(key1);
            } else
            {
                KLog.e(info.error);
                KLog.e(info.toString());
                mView.uploadPicError();
                mView.hideProgress();
            }

        }, null);
    }
}
