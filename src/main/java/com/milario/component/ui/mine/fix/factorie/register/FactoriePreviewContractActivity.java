/*
 * Previews a contract before signing and, for user types other than 5, offers two tabs. initViews
 * binds views, injects data and userType, initializes the e-sign SDK and calls loadBaseData, which
 * shapes the layout by userType and asks the presenter for an auth token. The presenter later
 * calls loadPdfUrlSuccess with a template whose downloadUrl is shown through pdf.html. The
 * register button runs next, which either routes to the sign screen with ids taken from the
 * presenter or, on the second tab, submits directly. A successful submission clears earlier
 * screens and opens the success page.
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
import android.widget.LinearLayout;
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
import com.milario.component.ui.mine.fix.factorie.entity.ESignTemp;
import com.milario.component.ui.mine.fix.factorie.presenter.FactoriePreviewPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactoriePreviewView;
import com.milario.component.ui.mine.tools.ESignUtils;
import com.esign.esignsdk.EsignSdk;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FactoriePreviewContractActivity extends BaseActivity<FactoriePreviewPresenter,IFactoriePreviewView> implements IFactoriePreviewView {

    @BindView(R.id.broker_register_manager_tv)
    TextView tvManager;
    @BindView(R.id.broker_register_manager_line)
    View vLineManager;
    @BindView(R.id.broker_register_coo_tv)
    TextView tvCoo;
    @BindView(R.id.broker_register_coo_line)
    View vLineCoo;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.sub_title)
    View subtitle;
    @BindView(R.id.sub_title_line)
    View subtitleLine;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.pager_contract)
    LinearLayout pageContent;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.preview_title_tv)
    TextView tvTitleTxt;
    Map<String,String> data;
    int userType;
    int contractType=1;// 1: manager tab selected, 2: coo tab selected

    @Override
    protected void initViews() {
        setAbContentView(R.layout.factorie_preview_contract);
        ButterKnife.bind(this);
        // Must precede loadBaseData, which branches on userType and passes data to the presenter.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        setClickListener();
        // The SDK is initialized on each creation of this activity, before the token request is
        // sent.
        EsignSdk.getInstance().init(ESignUtils.appid(),ESignUtils.license());
        loadBaseData();
    }

    private void setClickListener() {
        // throttleFirst passes only the first tap in each 2-second window, so one press cannot
        // navigate or submit twice.
        addDisposable(RxView.clicks(tvRegister)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        next();
                    }
                })
        );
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
        return FactoriePreviewPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactoriePreviewView.class;
    }

    @Override
    public void loadBaseData() {
        super.loadBaseData();
        // userType 5 hides the tab header and lines and forces the WebView visible and the tab
        // page hidden. The other branch shows the header but leaves the WebView and tab-page
        // visibility as the layout sets them until a tab is tapped. Both branches request the
        // token the same way.
        if (userType == 5){
            subtitle.setVisibility(View.GONE);
            subtitleLine.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            pageContent.setVisibility(View.GONE);
            tvTitleTxt.setText("签订电子合同");
            tvRegister.setText("立即签署");
            mPresenter.loadAuthTokenByServer(userType,data);
        }else {
            subtitle.setVisibility(View.VISIBLE);
            subtitleLine.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
            tvTitleTxt.setText("签订合同");
            mPresenter.loadAuthTokenByServer(userType,data);
        }
    }

    @OnClick({R.id.broker_register_coo_tv,R.id.broker_register_manager_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.broker_register_coo_tv:
                if (contractType == 2)return;
                tvManager.setTextColor(getResources().getColor(R.color.common_color_black));
                tvCoo.setTextColor(getResources().getColor(R.color.color_225CF0));
                vLineManager.setVisibility(View.INVISIBLE);
                vLineCoo.setVisibility(View.VISIBLE);
                contractType = 2;
                mWebView.setVisibility(View.GONE);
                pageContent.setVisibility(View.VISIBLE);
                tvRegister.setText("下一步");
                break;
            case R.id.broker_register_manager_tv:
                if (contractType == 1)return;
                tvManager.setTextColor(getResources().getColor(R.color.color_225CF0));
                tvCoo.setTextColor(getResources().getColor(R.color.common_color_black));
                vLineManager.setVisibility(View.VISIBLE);
                vLineCoo.setVisibility(View.INVISIBLE);
                contractType = 1;
                mWebView.setVisibility(View.VISIBLE);
                pageContent.setVisibility(View.GONE);
                tvRegister.setText("立即签署");
                break;
            default:
                break;
        }
    }

    @Override
    public void loadPdfUrlSuccess(ESignTemp temp) {
        // The WebView is loaded only once the presenter has a template; a null downloadUrl makes
        // URLEncoder throw.
        initWebView(temp.downloadUrl);
    }

    void next(){
        // userType 5 always goes to the sign screen without a methods extra. The map travels via
        // withObject, so the receiver needs a SerializationService to read it back.
        if (userType == 5){
            ARouter.getInstance().build("/factorie/FactorieSignActivity")
                    .withInt("userType",userType)
                    .withObject("data",data)
                    .withString("accountId",mPresenter.getAccountId())
                    .withString("fileId",mPresenter.getFileId())
                    .navigation();
        }else {
            // Other user types on tab 1 go to the same sign screen with methods 1. Tab 2 skips
            // signing and submits the "hj11" entry, which needs a non-null data map.
            if (contractType == 1){
                ARouter.getInstance().build("/factorie/FactorieSignActivity")
                        .withInt("methods",1)
                        .withInt("userType",userType)
                        .withObject("data",data)
                        .withString("accountId",mPresenter.getAccountId())
                        .withString("fileId",mPresenter.getFileId())
                        .navigation();
            }else {
                mPresenter.submitFactoryInfo(data.get("hj11"));
            }
        }
    }

    @Override
    public void submitFactoryInfoSuccess() {
        // Clears the register-detail and sign-contract screens, then opens the factory success
        // screen with type 2 and a status text.
        ActivityTack.getInstanse().removeActivityByClass(FactorieRegisterDetialActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(FactorieSignContractActivity.class);
        ARouter.getInstance().build("/factorie/FactorieRegisterSuccessActivity")
                .withInt("type",2)
                .withString("errInfo","审核中")
                .navigation();
        finish();
    }

    /**
     * Applies the same settings as the contract screen: JavaScript and DOM storage on, no cache,
     * no file access, mixed content blocked, then loads pdf.html with the encoded address.
     */
    void initWebView(String url){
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
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAppCacheEnabled(false);
        ws.setUserAgentString("");
        ws.setDatabaseEnabled(true);
        // 不允许访问本地文件
        ws.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        ws.setSupportZoom(true);
        // pdf.html fetches the contract from the address it is given, another origin than its own.
        ws.setAllowUniversalAccessFromFileURLs(true);
        // Encoding keeps the address's own '?' and '&' inside the single pdfpath value, and the
        // default-charset encode is used.
        mWebView.loadUrl("file:///android_asset/pdf.html?pdfpath="+ URLEncoder.encode(url));
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bindBaseView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load rather than showing the page.
                handler.cancel();
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press suppresses the WebView's text-selection menu.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Timer calls are process-wide for WebViews, so they follow this activity's resume and
            // pause.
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
            // Detaching from the parent precedes destroy, and nulling the field makes later
            // lifecycle calls skip the destroyed view.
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
