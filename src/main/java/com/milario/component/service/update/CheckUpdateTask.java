/*
 * Checks for a newer app version off the main thread and, if one exists, offers it in a dialog and
 * hands the download to DownloadAppService. The flow runs onPreExecute, which shows an optional
 * progress dialog, then doInBackground, which calls HttpUpdateRequest.get on the fixed URL.
 * Finally onPostExecute parses the JSON and compares version codes on the main thread. The
 * activity is held only weakly, and mShowProgressDialog also decides whether the no-update and
 * failure toasts appear.
 */
package com.milario.component.service.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.AppList;
import com.milario.model.entity.AppVersion;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;

public class CheckUpdateTask extends AsyncTask<Void, Void, String> {
    //为了防止在异步线程中越过强引用使当前的Activity内存泄露，将当前的Activity以弱引用的方式引入
    private WeakReference<BaseActivity> reference;
    //查看新版本显示的ProgressDialog
    private ProgressDialog dialog;
    //是否显示进度条
    private boolean mShowProgressDialog;

    /**
     * Built once when the class loads, from the base URL that NetUtils returns at that time.
     */
    private static final String url = NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=apps.get_versions&type=android";

    public CheckUpdateTask(BaseActivity context, boolean showProgressDialog) {
        this.mShowProgressDialog = showProgressDialog;
        reference = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
        if (mShowProgressDialog) {
            dialog = new ProgressDialog(reference.get());
            dialog.setMessage(reference.get().getString(R.string.android_auto_update_dialog_checking));
            dialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        KLog.i(url);
        return HttpUpdateRequest.get(url);
    }

    @Override
    protected void onPostExecute(String s) {
        // Dismissed before the activity check, so the dialog closes even when the result is
        // dropped.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
        BaseActivity context = reference.get();
        if (context != null) {
            if (!context.isFinishing()) {
                // A null or empty body, which HttpUpdateRequest gives on any error, ends the check
                // silently.
                if (!TextUtils.isEmpty(s)) {
                    parseJson(s);
                }
            }

        }
    }

    private void parseJson(String s) {
        try {
            ResponseBean bean = GsonUtils.getInstance().fromJson(s, ResponseBean.class);
            // data is turned back into JSON and parsed again so it can be read as an AppList.
            String app = GsonUtils.getInstance().toJson(bean.data);
            AppList appBean = GsonUtils.getInstance().fromJson(app, AppList.class);

            if (bean == null || appBean == null || appBean.list == null) {
                reference.get().toast("检查更新失败，请稍后再试");
                return;
            }
            int newVerCode = appBean.list.version_code;
            //之前获取的当前应用的版本号
            int oldVerCode = NetUtils.getVersionCode(reference.get());
            // For example, a server code of 12 against an installed 11 shows the dialog. A server
            // code of 11 or lower only shows a toast, and only when the check was started with a
            // dialog.
            if (newVerCode > oldVerCode) {
                showDialog(reference.get(), appBean.list);
            } else if (mShowProgressDialog) {
                String toast = reference.get().getResources()
                        .getString(R.string.android_auto_update_toast_no_new_update);
                reference.get().toast(toast);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mShowProgressDialog) {
                reference.get().toast("检查更新失败，请稍后再试");
            }
        }
    }


    private void showDialog(Context context, AppVersion versionBean){
        if (versionBean == null) return;
        CommonDialogs.updateVersion(context, versionBean, new CommonDialogs.DialogUpdateVersionClickListener() {
            @Override
            public void confirm(String v) {
                // Only the value "1" starts a download; any other value, and cancel, do nothing.
                if ("1".equals(v)) {
                    reference.get().toast("开始下载...");
                    downFile(versionBean.android);
                }

            }

            @Override
            public void cancel() {

            }
        });
    }

    private void downFile(String url) {
        Intent intent = new Intent(reference.get().getApplicationContext(), DownloadAppService.class);
        // The extra key must stay "apkurl", the key DownloadAppService reads.
        intent.putExtra("apkurl", url);
        reference.get().startService(intent);
    }


}
