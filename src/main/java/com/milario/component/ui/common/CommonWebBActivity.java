/*
 * Displays either a remote page or an HTML fragment in a WebView. initViews reads the extras,
 * initWebView sets up the view and its link handling, and showContent chooses between loading an
 * address and wrapping the text with getHtmlData. initWebView and getHtmlData are static so that
 * CommonWebActivity can reuse the same setup.
 */
package com.milario.component.ui.common;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;

/**
 * Shows a text under a title, such as the privacy policy: the "content" extra is either a page
 * address, which is loaded, or HTML, which is shown as it is.
 */
public class CommonWebBActivity extends BaseActivity {
    @BindView(R.id.common_web_view)
    WebView mWebView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        setTitleText(getIntent().getStringExtra("title"));
        initWebView(mWebView);
        showContent(getIntent().getStringExtra("content"));
        bindBaseView();
    }

    protected void showContent(String content) {
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            mWebView.loadUrl(content);
        } else {
            // With a null base URL, relative links and image paths in the HTML have no site to
            // resolve against.
            mWebView.loadDataWithBaseURL(null, getHtmlData(TextUtils.isEmpty(content) ? "" : content), "text/html", "utf-8", null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode fits pages laid out for a desktop width onto
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Secure pages may not load plain http resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in this page; other schemes are left to the system.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                // Returning true in every case means the WebView never loads a non-web scheme
                // itself; when no app handles the intent, the tap is dropped.
                return true;
            }
        });
    }

    static String getHtmlData(String bodyHTML) {
        // The viewport tag fits the page to the device width, and the style keeps images no wider
        // than the screen. For example, getHtmlData("<p>Hi</p>") gives this head followed by
        // <body><p>Hi</p></body></html>.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public void loadBaseData() {
        bindBaseView();
    }
}
