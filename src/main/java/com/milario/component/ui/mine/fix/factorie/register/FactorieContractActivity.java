/*
 * Shows a contract document in a WebView and submits the user's signature for one of two account
 * kinds. initViews binds views and pulls the routed extras path, data, userType, accountId and
 * signImg into fields, then loadBaseData renders path through the bundled pdf.html viewer page.
 * The sign button runs next, which picks the presenter call by userType. The presenter reports
 * back through submitInfoSuccess or submitFactoryInfoSuccess, each of which removes earlier flow
 * screens from ActivityTack, opens a success screen and finishes. The WebView is paused, resumed
 * and torn down along with the activity.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.broker.BrokerRegisterActivity;
import com.milario.component.ui.mine.fix.factorie.entity.ESignTemp;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieContractPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieContractView;
import com.milario.model.helper.UserInfoManager;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FactorieContractActivity extends BaseActivity<FactorieContractPresenter,IFactorieContractView> implements IFactorieContractView {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_register_re)
    TextView tvReSign;
    @BindView(R.id.tv_register)
    TextView tvToSign;
    /**
     * Package-private so the ARouter injector in this package can assign these five fields
     * directly.
     */
    String path;
    Map<String,String> data;
    int userType;
    String accountId;
    String signImg;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_contract);
        // Binding must come before setOnListener, which subscribes to clicks on tvReSign and
        // tvToSign and needs them non-null.
        ButterKnife.bind(this);
        // Injection must come before loadBaseData, because initWebView reads path and next later
        // reads userType, accountId, signImg and data.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        setOnListener();
        loadBaseData();
    }

    private void setOnListener() {
        // throttleFirst lets only the first click in each 2-second window through, so a double tap
        // cannot trigger the action twice. The subscription is handed to addDisposable rather than
        // kept in a field.
        addDisposable(RxView.clicks(tvReSign)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                })
        );
        // Throttled the same way, so repeated taps within 2 seconds cannot send the submission
        // twice.
        addDisposable(RxView.clicks(tvToSign)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        next();
                    }
                }));
    }

    void next(){
        // userType 5 sends only the account id and signature image. Every other value also sends
        // the data entry under "hj11", so data must have been injected or this throws a
        // NullPointerException.
        if (userType == 5){
            mPresenter.submitInfo(accountId,signImg);
        }else mPresenter.submitFactoryInfo(accountId,signImg,data.get("hj11"));
    }

    @Override
    public void submitInfoSuccess() {
        // Clears the sign, preview and broker-register screens by class before routing on, so
        // those steps are gone from ActivityTack when the success screen opens.
        ActivityTack.getInstanse().removeActivityByClass(FactorieSignActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactoriePreviewContractActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(BrokerRegisterActivity.class);
        // The broker success screen gets type 2, a hard-coded userType of 5, a status text and the
        // current user's mobile number.
        ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterSuccessActivity")
                .withInt("type",2)
                .withInt("userType", 5)
                .withString("errInfo","审核中")
                .withString("phone", UserInfoManager.getUser().mobile)
                .navigation();
        finish();
    }

    @Override
    public void submitFactoryInfoSuccess() {
        // The factory path clears its own set of four earlier screens, which differs from the set
        // cleared in submitInfoSuccess.
        ActivityTack.getInstanse().removeActivityByClass(FactorieRegisterDetialActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactoriePreviewContractActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactorieSignActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactorieSignContractActivity.class);
        ARouter.getInstance().build("/factorie/FactorieRegisterSuccessActivity")
                .withInt("type",2)
                .withString("errInfo","审核中")
                .navigation();
        finish();
    }
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @OnClick(R.id.broker_reigster_back_logo)
    void back(View view){
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieContractPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieContractView.class;
    }

    @Override
    public void loadBaseData() {
        super.loadBaseData();
        initWebView(path);
    }

    @Override
    public void loadPdfUrlSuccess(ESignTemp temp) {
        // Opens the factory success screen with no extras, unlike submitFactoryInfoSuccess, which
        // passes type and errInfo.
        ARouter.getInstance().build("/factorie/FactorieRegisterSuccessActivity").navigation();
        finish();
    }


    /**
     * Configures the WebView and loads pdf.html with the document address as its pdfpath query
     * parameter.
     */
    void initWebView(final String url){
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);// 设置支持javascript脚本
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);//隐藏zoomcontrols
        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setBlockNetworkImage(false);
        // No HTTP cache and no app cache, so the contract is fetched again on every load.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAppCacheEnabled(false);
        ws.setUserAgentString("");
        ws.setDatabaseEnabled(true);
        // 不允许访问本地文件
        ws.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop on; NEVER_ALLOW blocks http
            // subresources on https pages.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        ws.setSupportZoom(true);

        // pdf.html fetches the contract from the address it is given, another origin than its own.
        ws.setAllowUniversalAccessFromFileURLs(true);
        // The address is URL-encoded so that its own characters cannot merge into pdf.html's query
        // string; for example "a.pdf?x=1&y=2" becomes "a.pdf%3Fx%3D1%26y%3D2". The one-argument
        // encode uses the platform default charset, and a null path throws a NullPointerException.
        mWebView.loadUrl("file:///android_asset/pdf.html?pdfpath="+ URLEncoder.encode(url));
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // bindBaseView is deferred until the viewer page has finished loading.
                bindBaseView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request instead of proceeding.
                handler.cancel();
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default selection and
                // context menu do not appear.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // pauseTimers and resumeTimers act on all WebViews in the process, so they are kept
            // paired with this activity's pause and resume.
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mWebView!=null){
            // The WebView is detached from its parent before destroy, as WebView requires, and the
            // field is nulled so the lifecycle methods skip it afterwards. getParent must still be
            // non-null at this point.
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
