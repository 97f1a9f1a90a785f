/*
 * Runs the launch sequence. It reads deep-link or push data from the launching intent and shows
 * the cached start image. On each resume it either requests startup config through
 * StartPagePresenter or, when offline, shows a network-error panel that opens wireless settings
 * when tapped. success caches tab, guide, start-image and advert data, and 2 s later message 0
 * checks for stored privacy consent. With consent, third-party SDKs are initialised and jump picks
 * GuideActivity on first run and SplashActivity or HomeActivity otherwise; without it, dialogs
 * repeat until the user agrees, opens the privacy text, or exits the process.
 */
package com.milario.component.ui.start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.beecloud.BeeCloud;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.AccountModel;
import com.milario.model.entity.AboutUsEntity;
import com.milario.model.entity.StartEntity;
import com.milario.model.helper.UIViewHelper;
import com.milario.model.helper.WeakHandler;
import com.milario.presenter.start.StartPagePresenter;
import com.milario.utils.GsonUtils;
import com.milario.utils.JSONUtil;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.view.start.IStartPageView;
import com.google.gson.Gson;
import com.jxccp.im.chat.manager.JXImManager;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.json.JSONObject;

public class StartPageActivity extends BaseActivity<StartPagePresenter, IStartPageView>
        implements IStartPageView {

    @BindView(R.id.start_image_view)
    ImageView imageView;
    @BindView(R.id.net_error_content)
    View net_error_content;
    private boolean isFirst;
    /**
     * Set by success; it stops later resumes from requesting config again and lets message 0 be
     * sent only once. It is reset when the privacy text is opened, so the next resume requests
     * again.
     */
    private boolean isShowDialog = false;
    /**
     * Taken from the id and key query parameters of an ACTION_VIEW launch URI and forwarded by
     * jump.
     */
    String healthId;
    String healthKey;

    String localImagePath;

    /**
     * Read from a push payload in the "data" extra; they stay 0 when the payload is absent or
     * fails to parse.
     */
    int code;
    int id;

    /**
     * Message 0 follows a successful config load and starts the consent check; message 1 follows
     * an offline resume and shows the error panel.
     */
    WeakHandler handler = new WeakHandler(msg -> {
        switch (msg.what) {
            case 0:
                checkAgreePrivate();
                break;
            case 1:
                netError();
                break;
        }
        return false;
    });

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_start_page);
        ButterKnife.bind(this);
        // Intent data is read before anything else, so that jump can forward it later.
        handleIntentData();
        // Kept in the field because success compares the server's start image against this cached
        // value.
        localImagePath = SharedPreferencesHelper.getInstance().getString("startImage", "");
        if (!TextUtils.isEmpty(localImagePath)) {
            showStartImg(localImagePath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume until config arrives, so coming back from the wireless settings
        // screen retries the request.
        if (isShowDialog) return;
        if (isConnected()) {
            mPresenter.startThreeToOne();
        } else {
            // Each offline resume posts another message 1 after 1.5 s; netError ignores repeats
            // once the panel is visible.
            handler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    protected Class getPresenterClass() {
        return StartPagePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IStartPageView.class;
    }

    /**
     * For a VIEW action it reads the URI's id and key; for any other launch it parses the "data"
     * extra as JSON, taking code from its "code" key and id from the "id" key of its nested "data"
     * object.
     */
    private void handleIntentData() {
        try {
            Bundle bundle;
            Intent intent = getIntent();
            if (intent == null) {
                KLog.d("getIntent");
                return;
            }
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
                KLog.d("ACTION_VIEW");
                Uri uri = getIntent().getData();
                if (uri != null) {
                    healthId = uri.getQueryParameter("id");
                    healthKey = uri.getQueryParameter("key");
                }
            } else {
                bundle = getIntent().getExtras();
                KLog.d("Bundle");
                if (bundle != null) {
                    String msgExtra = bundle.getString("data");
                    KLog.d(msgExtra);
                    if (!TextUtils.isEmpty(msgExtra)) {
                        JSONObject json = new JSONObject(msgExtra);
                        code = JSONUtil.getInt(json, "code");
                        id = JSONUtil.getInt(JSONUtil.getJSONObject(json, "data"), "id");
                    } else {
                        KLog.i("msgExtra == null");
                    }
                } else {
                    KLog.d("bundle == null");
                }
            }
        } catch (Exception e) {
            // Any parsing failure is logged and swallowed, leaving the fields at their defaults.
            e.printStackTrace();
        }

    }

    @Override
    public void success(StartEntity data) {
        // These keys are read later by GuideActivity ("guideImage"), and by SplashActivity and
        // jump ("startAdv").
        SharedPreferencesHelper.getInstance().put("tabImage", new Gson().toJson(data.tab));
        SharedPreferencesHelper.getInstance().put("guideImage", new Gson().toJson(data.cube));
        // Example: cached "a.gif" and server "b.png" differ, so "b.png" is stored; the new image
        // is shown on the next launch by initViews, not now.
        if (TextUtils.isEmpty(localImagePath) || !TextUtils.equals(localImagePath, data.start.start)) {
            SharedPreferencesHelper.getInstance().put("startImage", data.start.start);
        }
        SharedPreferencesHelper.getInstance().put("startAdv", new Gson().toJson(data.start.adv));
        // The image is reloaded only when the server value equals the non-empty cached one.
        if (!TextUtils.isEmpty(data.start.start)
                && !TextUtils.isEmpty(localImagePath)
                && TextUtils.equals(localImagePath, data.start.start))
            showStartImg(data.start.start);
        // Only the first success schedules the consent check; later calls just refresh the cache.
        if (!isShowDialog) handler.sendEmptyMessageDelayed(0, 2000);
        isShowDialog = true;
    }

    @Override
    public void error() {

    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(0);
        super.onDestroy();
    }

    void toSetting() {
        // NEW_TASK opens the settings screen as a separate task; returning to this screen triggers
        // onResume, which retries the request.
        Intent call = new Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(call);
    }

    @OnClick(R.id.net_error_content)
    void check() {
        toSetting();
    }

    @Override
    public void netError() {
        // The visibility check keeps repeated offline messages from fading the panel in again.
        if (net_error_content.getVisibility() != View.VISIBLE)
            UIViewHelper.fadeIn(net_error_content, 300, null, true);
    }

    /**
     * Runs after consent. On first run it sets isShowCoupon, clears isFirst and opens
     * GuideActivity; otherwise a cached advert with a non-empty thumb leads to SplashActivity, and
     * anything else to HomeActivity. All of these receive id, code, healthId and healthKey, and
     * this activity finishes in every case.
     */
    private void jump() {
        isFirst = SharedPreferencesHelper.getInstance().getBoolean("isFirst", true);
        if (isFirst) {
            SharedPreferencesHelper.getInstance().put("isShowCoupon", true);
            SharedPreferencesHelper.getInstance().put("isFirst", false);
            Intent intent = new Intent(this, GuideActivity.class);
            Bundle b = new Bundle();
            b.putInt("id", id);
            b.putInt("code", code);
            b.putString("healthId", healthId);
            b.putString("healthKey", healthKey);
            intent.putExtras(b);
            startActivity(intent);
        } else {
            try {
                String imgData = SharedPreferencesHelper.getInstance().getString("startAdv", "");
                JSONObject obj = new JSONObject(imgData);
                Intent intent;
                // A missing thumb key or unparsable advert JSON throws here, which sends execution
                // to the catch branch.
                if (!TextUtils.isEmpty(obj.getString("thumb"))) {
                    intent = new Intent(this, SplashActivity.class);
                } else {
                    intent = new Intent(this, HomeActivity.class);
                }
                Bundle b = new Bundle();
                b.putInt("id", id);
                b.putInt("code", code);
                b.putString("healthId", healthId);
                b.putString("healthKey", healthKey);
                intent.putExtras(b);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback opens HomeActivity without the extras bundle.
                startActivity(new Intent(this, HomeActivity.class));
            }

        }
        finish();
    }

    /**
     * 判断手机是否有网络连接
     *
     * @return true 表示已连接
     */
    public static boolean isConnected() {

        // Uses the application context, which lets this method be static; a missing
        // ConnectivityManager or no active network counts as not connected.
        NetworkInfo info = getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    private static NetworkInfo getActiveNetworkInfo() {

        ConnectivityManager cm = (ConnectivityManager) MApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;

        return cm.getActiveNetworkInfo();
    }

    /**
     * A path ending in exactly "gif" or "GIF" is loaded as an animation that plays once; any other
     * suffix, "Gif" included, is loaded as a plain drawable. DiskCacheStrategy.RESOURCE keeps the
     * decoded result in the disk cache. Load errors are swallowed.
     */
    void showStartImg(String path) {
        try {
            if (path.endsWith("gif") || path.endsWith("GIF")) {
                CustomTarget target = new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Only a GifDrawable is displayed; any other resource delivered to this
                        // target is ignored.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(1);//设置播放的次数
                            imageView.setImageDrawable(resource);
                            gifDrawable.start();//开始播放
                        }
                    }
                };
                Glide.with(this).asGif().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .load(path).into(target);
            } else {
                Glide.with(this).asDrawable().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(path).into(imageView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Consent is stored under "isAgreePrivate" and defaults to false, so the first launch always
     * shows the dialog.
     */
    private void checkAgreePrivate() {
        boolean isAgreePrivate = SharedPreferencesHelper.getInstance().getBoolean("isAgreePrivate", false);
        if (isAgreePrivate) {
            initSDKAndJump();
        } else {
            showPrivateDialog();
        }
    }

    private void showPrivateDialog() {
        // Confirm stores consent and continues, and cancel escalates to the second dialog. The
        // third callback opens the privacy text.
        CommonDialogs.showPrivateDialogOne(this, new CommonDialogs.SimpleCallback2() {
            @Override
            public void onCancelClick() {
                showReApplyPermission();
            }

            @Override
            public void onConfirmClick(Dialog dialog, String input) {
                SharedPreferencesHelper.getInstance().put("isAgreePrivate", true);
                initSDKAndJump();
            }
        }, (dialog, input) -> {
            dialog.dismiss();
            // Coming back from the privacy text asks again.
            isShowDialog = false;
            getPrivate();
        });
    }

    /**
     * Shows progress, fetches the privacy text, and opens it through success(title, content); on
     * failure only the progress is hidden.
     */
    void getPrivate() {
        showProgress();
        AccountModel model = new AccountModel();
        model.getPrivate()
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        hideProgress();
                        try {
                            // Re-serialises bean.data and parses it as AboutUsEntity to get title
                            // and content; any failure is swallowed.
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            AboutUsEntity contractEntity = GsonUtils.getInstance().fromJson(result, AboutUsEntity.class);
                            success(contractEntity.title, contractEntity.content);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    public void success(String title, String content) {
        // Opens the route /common/CommonWebBActivity with the privacy title and content as string
        // extras.
        ARouter.getInstance().build("/common/CommonWebBActivity").withString("title", title).withString("content", content).navigation();
    }

    private void showReApplyPermission() {
        CommonDialogs.showPrivateDialogTwo(this, new CommonDialogs.SimpleCallback2() {
            @Override
            public void onCancelClick() {
                // Declining twice ends the whole process.
                System.exit(0);
            }

            @Override
            public void onConfirmClick(Dialog dialog, String input) {
                // Confirming returns to the first privacy dialog, so the prompts repeat until the
                // user decides.
                showPrivateDialog();
            }
        });
    }

    /**
     * This is reached only after consent is stored or was already present, so SDKs start before
     * jump finishes this activity.
     */
    void initSDKAndJump(){
        initServiceSDK();
        initThirdSDK();
        jump();
    }

    void initServiceSDK() {
        JXImManager.getInstance().init(MApplication.getAppContext(), "YOUR_JX_APP_KEY");
        JXImManager.getInstance().setDebugMode(false);
    }

    void initThirdSDK() {
        // Each SDK is initialised with the application context and has debug mode off.
        JPushInterface.init(MApplication.getAppContext());     		// 初始化 JPush
        JPushInterface.setDebugMode(false);
        JAnalyticsInterface.init(MApplication.getAppContext());    // 初始化 JAnalytics
        JAnalyticsInterface.setDebugMode(false);
        JMLinkAPI.getInstance().init(MApplication.getAppContext()); // 初始化 JMLink
        JMLinkAPI.getInstance().setDebugMode(false);
        CrashReport.initCrashReport(MApplication.getAppContext(), "YOUR_BUGLY_APP_ID", false);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(MApplication.getAppContext(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        BeeCloud.setSandbox(false);
        BeeCloud.setAppIdAndSecret("YOUR_BEECLOUD_APP_ID","YOUR_BEECLOUD_APP_SECRET");
    }
}
