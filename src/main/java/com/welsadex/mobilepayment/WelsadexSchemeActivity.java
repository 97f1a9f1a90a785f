/*
 * Opens the payment codeUrl from its Intent in a full-screen WebView. When the page navigates to a
 * link containing startapp, it converts that link into an Intent for another app and then
 * finishes. onCreate reads codeUrl, shows the dialog and installs the WebViewClient through
 * initConfig before loading, so the first navigation is already intercepted. The shared
 * progressDialog is dismissed by that client or at destroy.
 */
package com.welsadex.mobilepayment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.net.URISyntaxException;

public class WelsadexSchemeActivity extends Activity {
    public WebView mWebView;
    public ProgressDialog progressDialog;
    public String codeUrl;


    /**
     * Enables JavaScript and DOM storage for the payment page, turns off file access and caching,
     * and makes the WebView background transparent with color 0.
     */
    private void initConfig() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);                                                   // 不允许访问文件
        mWebView.getSettings().setBuiltInZoomControls(true);                                               // 设置显示缩放按钮
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setBackgroundColor(0);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing "startapp" are treated as intent URIs and handed to another app.
                // BROWSABLE is added and the component and selector cleared, so only activities that accept
                // browser links can receive them.
                if (url.contains("startapp")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        WelsadexSchemeActivity.this.finish();
                    } catch (ActivityNotFoundException ae) {
                        // If no app can take the intent, a toast is shown and the activity closes.
                        // A malformed URI only logs and leaves the page open with its dialog
                        // already dismissed.
                        Toast.makeText(WelsadexSchemeActivity.this, "此设备未安装支付宝应用", Toast.LENGTH_SHORT).show();
                        WelsadexSchemeActivity.this.finish();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                // Every URL is consumed here, and ordinary links reload in this same WebView, so
                // navigation never leaves to an external browser.
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        if (getIntent().getExtras() != null) {
            codeUrl = getIntent().getExtras().getString("codeUrl");
        }

        // finish() does not end onCreate, so return right after it.
        if (TextUtils.isEmpty(codeUrl)) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // This dialog is dismissed when a "startapp" URL is intercepted, when cancelled, or at destroy.
        progressDialog = ProgressDialog.show(this, "", "正在努力的加载中,请稍候...", true, true);

        initConfig();

        // initConfig must run before this load so the client is already set when the first page
        // starts.
        mWebView.loadUrl(codeUrl);


        setContentView(mWebView);
    }

    @Override
    protected void onDestroy() {
        // progressDialog is still null when onCreate ended early on an empty codeUrl, which is why
        // it is null-checked here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
