/*
 * Wraps WebView as a view that reports the page's content height to a listener. It is set up in
 * one of two ways, chosen by the type passed at construction. With TYPE_NORMAL, init registers
 * this view as the JavaScript object App and injects script that calls back into resize with the
 * body height. With any other type, a WVJB bridge client receives the height through a named
 * handler instead. Both paths scale CSS pixels to device pixels before calling
 * OnContentSizeChangedListener and pass finished URLs to OnPageFinishedListener, and touches are
 * swallowed unless setClickAble(true) is called.
 */
package com.milario.component.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milario.component.widget.web.WVJBWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class CommonWebView extends WebView {

    private OnPageFinishedListener onPageFinishedListener;
    private OnContentSizeChangedListener onContentSizeChangedListener;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FAQS = 1;

    private int type = TYPE_NORMAL;

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    /**
     * Only this constructor can select the bridge setup; type is assigned before init reads it, so
     * every other constructor keeps TYPE_NORMAL.
     */
    public CommonWebView(Context context, int type) {
        super(context);
        this.type = type;
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public OnPageFinishedListener getOnPageFinishedListener() {
        return onPageFinishedListener;
    }

    public void setOnPageFinishedListener(OnPageFinishedListener onPageFinishedListener) {
        this.onPageFinishedListener = onPageFinishedListener;
    }

    public OnContentSizeChangedListener getOnContentSizeChangedListener() {
        return onContentSizeChangedListener;
    }

    public void setOnContentSizeChangedListener(OnContentSizeChangedListener onContentSizeChangedListener) {
        this.onContentSizeChangedListener = onContentSizeChangedListener;
    }

    @JavascriptInterface
    public void resize(final float height) {
        // Page script calls this through the App interface on a thread other than the UI thread,
        // so the work is posted to the view's thread before getWidth and the resources are read.
        // The height arrives in CSS pixels and is scaled by display density, e.g. 300 at density
        // 2.0 gives 600.
        post(new Runnable() {
            @Override
            public void run() {
                Log.e("--------", "resize" + height);
                if (onContentSizeChangedListener != null)
                    onContentSizeChangedListener.onContentSizeChanged(getWidth(), (int) (height * getResources().getDisplayMetrics().density));
            }
        });
    }


    /**
     * Reads type to pick a setup, so it must run after the type constructor has assigned the
     * field.
     */
    private void init() {
        if (type == TYPE_NORMAL) {
            setWebChromeClient(new WebChromeClient() {

            });
            setWebViewClient(new WebViewClient() {

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // The script is injected on each loaded resource, so the reported height
                    // follows content such as images that grow the body after the first layout.
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.d("onPageStarted", "url=" + url);
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d("--------onPageFinished", "url=" + url);
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    Log.d("--------onPageFinished", "height=" + (getContentHeight() * getScaleY()));
                    // The listener fires once the resize script has been queued, which can be
                    // before the resize callback has delivered the height.
                    if (onPageFinishedListener != null)
                        onPageFinishedListener.onPageFinishedListener(url);
                }
            });
            getSettings().setDefaultTextEncodingName("utf-8");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            else
                getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

            getSettings().setJavaScriptEnabled(true);
            // Exposes this object's @JavascriptInterface methods, such as resize, under the name
            // App that the injected scripts call.
            addJavascriptInterface(this, "App");
            // A wide viewport together with overview mode lets the page's viewport settings set
            // the layout width, and the page starts zoomed out to fit the view.
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets a secure page load some insecure subresources instead of
                // blocking all of them.
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } else {
            initWebView();
        }

    }

    private WVJBWebViewClient webViewClient;

    /**
     * Used for every type other than TYPE_NORMAL; here the page height comes through the handler
     * that MyWebViewClient registers, not through the App interface.
     */
    private void initWebView() {
        getSettings().setTextZoom(100);// 设置页面缩放
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Every load goes to the network and ignores the cache.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String newUA = getUserAgentString();
        getSettings().setUserAgentString(newUA);
        webViewClient = new MyWebViewClient(this);
        webViewClient.enableLogging();
        setWebViewClient(webViewClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This setting applies to all WebViews in the process, and here it is on only when the
            // app is built debuggable.
            setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private String getUserAgentString() {
        // The WebView's default user agent is kept intact, with a fixed prefix placed in front of
        // it.
        String oldUA = "android:diQiuGangC3.5.1" + getSettings().getUserAgentString();

        return oldUA;
    }


    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta charset=\"utf-8\"></head><body>";
        String end = "</body></html>";
        // A null or empty body yields the wrapper with an empty body; the body text is inserted as
        // is, with no escaping.
        if (TextUtils.isEmpty(bodyHTML))
            bodyHTML = "";
        return head + bodyHTML + end;
    }

    /**
     * 加载内容
     */
    public void loadData(String content) {
        String data = getHtmlData(content);
        // Passing the UTF-8 bytes as base64 keeps characters such as # and % and non-ASCII text
        // intact through loadData, and NO_WRAP keeps line breaks out of the encoded data.
        loadData(Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
    }

    public void loadDataWithBaseURL(String content) {
        String data = getHtmlData(content);
        // No base URL or history URL is given; the markup string is passed directly, declared as
        // utf-8.
        loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }


    public interface OnPageFinishedListener {
        public void onPageFinishedListener(String url);
    }

    public interface OnContentSizeChangedListener {
        public void onContentSizeChanged(int width, int height);
    }

    /**
     * Defaults to false, so a new view ignores touch input until setClickAble(true) is called.
     */
    private boolean clickAble;

    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not clickable, returning true consumes every event without passing it to WebView,
        // which blocks scrolling and taps on links.
        if (clickAble) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    /**
     * Bridge client for the non-TYPE_NORMAL setup; it reports height and page completion to the
     * same listeners as the TYPE_NORMAL path.
     */
    class MyWebViewClient extends WVJBWebViewClient {

        public MyWebViewClient(WebView webView) {
            super(webView);
            enableLogging();
            registerGetWebHeightHandler();
        }

        /**
         * 从网页获取到pageheight
         */
        private void registerGetWebHeightHandler() {
            // The page calls this handler by name with a JSON string holding pageHeight. optInt
            // gives 0 when the key is absent, so the listener then gets height 0. Text that cannot
            // be parsed as JSON is logged, and the listener is not called.
            this.registerHandler("DQC_getPageHeight", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        int pageHeight = jsonObject.optInt("pageHeight");
                        if (onContentSizeChangedListener != null)
                            onContentSizeChangedListener.onContentSizeChanged(getWidth(), (int) (pageHeight * getResources().getDisplayMetrics().density));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // super runs first so the bridge finishes its own page-load handling before the URL is
            // forwarded.
            super.onPageFinished(view, url);
            if (onPageFinishedListener != null)
                onPageFinishedListener.onPageFinishedListener(url);
        }
    }
}
