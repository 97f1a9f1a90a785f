/*
 * Shows HTML detail content in a WebView and reports its height to an
 * OnContentSizeChangedListener, in one of two modes fixed when init() runs from the constructor.
 * In TYPE_NORMAL, only the page-finish handler injects a script that calls resize() through "App".
 * resize() converts with the scale last reported by onScaleChanged, not the display density. Any
 * other type installs MyWebViewClient, whose "DQC_getPageHeight" handler reports the height. In
 * both modes a finished page notifies loadFinishListener and then onPageFinishedListener.
 */
package com.milario.component.widget.web;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milario.R;
import com.milario.common.tools.ScreenUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class GoodsJDDetailsWebView extends WebView {
    public static final int TYPE_NORMAL=0;
    public static final int TYPE_FAQS =1;
    Context mContext;
    private int type=TYPE_NORMAL;
    private WVJBWebViewClient webViewClient;
    /**
     * False by default, so touches are consumed by onTouchEvent() until enabled.
     */
    private boolean clickAble;

    public GoodsJDDetailsWebView(Context context) {
        super(context);
        mContext = context;
        init();
    }
    /**
     * Only this constructor sets type, and it does so before init() chooses between the two
     * setups.
     */
    public GoodsJDDetailsWebView(Context context,int type) {
        super(context);
        this.type=type;
        mContext = context;
        init();
    }

    public GoodsJDDetailsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public GoodsJDDetailsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }
    /**
     * Package-visible and null until set; when null, the finish callback is skipped.
     */
    PageLoadFinishListener loadFinishListener;

    public void setLoadFinishListener(PageLoadFinishListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    private OnPageFinishedListener onPageFinishedListener;

    public OnPageFinishedListener getOnPageFinishedListener() {
        return onPageFinishedListener;
    }

    public void setOnPageFinishedListener(OnPageFinishedListener onPageFinishedListener) {
        this.onPageFinishedListener = onPageFinishedListener;
    }

    private OnContentSizeChangedListener onContentSizeChangedListener;

    public OnContentSizeChangedListener getOnContentSizeChangedListener() {
        return onContentSizeChangedListener;
    }

    public void setOnContentSizeChangedListener(OnContentSizeChangedListener onContentSizeChangedListener) {
        this.onContentSizeChangedListener = onContentSizeChangedListener;
    }
    /**
     * Last scale reported by onScaleChanged; starts at screen density until the WebView reports a change.
     */
    float scale=getResources().getDisplayMetrics().density;
    /**
     * Page script reports the body height in CSS pixels. The call is posted so the conversion and
     * listener run on the view's thread.
     */
    @JavascriptInterface
    public void resize(final float height) {
        this.post(new Runnable() {
            @Override
            public void run() {
                // A height of 100000 or more is dropped with no report. Otherwise height times
                // scale is used, floored at the screen height in pixels minus three dimension
                // resources. For example, 800 at scale 2.5 gives 2000 px when that exceeds the
                // floor.
                if(height < 100000) {
                    int h = Math.max((int) (height * scale)
                            , ScreenUtil.getScreenHeightPix(mContext)
                                    - (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_136px)
                                    - (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_100px)
                                    - (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_80px));
                    if (onContentSizeChangedListener != null) {
                        onContentSizeChangedListener.onContentSizeChanged(getWidth(), h);
                    }
                }
            }
        });
    }

    private void init() {
        if (type == TYPE_NORMAL) {
            setWebChromeClient(new WebChromeClient() {
            });
            setWebViewClient(new WebViewClient() {

                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    super.onScaleChanged(view, oldScale, newScale);
                    // Stored for resize(), which then uses the scale the WebView reports
                    // here.
                    scale=newScale;
                }

                // Resource loads and page starts trigger no measurement here, unlike the
                // page-finish handler.
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);


                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The only place this view injects the measuring script; its result reaches
                    // resize() through the "App" interface.
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    if (loadFinishListener != null) {
                        loadFinishListener.onFinish();
                    }
                    if (onPageFinishedListener != null) {
                        onPageFinishedListener.onPageFinishedListener(url);
                    }

                }
            });
            getSettings().setDefaultTextEncodingName("utf-8");
            if (Build.VERSION.SDK_INT >= 19) {
                getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
            getSettings().setJavaScriptEnabled(true);
            // Makes resize() callable as App.resize from page script, which the injected script
            // depends on.
            addJavascriptInterface(this, "App");
            // Built-in zoom lets the user pinch. Pinching changes the scale reported to
            // onScaleChanged and so changes later resize() results.
            getSettings().setBuiltInZoomControls(true);
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= 21) {
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }else{
            initWebView();
        }
    }

    /**
     * Bridge-mode setup: no cache, DOM storage, gesture-free media playback, a prefixed user agent
     * and MyWebViewClient. Web contents debugging follows the app's debuggable flag.
     */
    private void initWebView() {
        getSettings().setTextZoom(100);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 17) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String agent = getUserAgentString();
        getSettings().setUserAgentString(agent);
        webViewClient = new MyWebViewClient(this);
        webViewClient.enableLogging();

        setWebViewClient(webViewClient);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 仅4.4（含）以上支持
            WebView.setWebContentsDebuggingEnabled(
                    (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Registers the page-height handler in its constructor, so the handler exists before this
     * client is installed.
     */
    class MyWebViewClient extends WVJBWebViewClient {

        public MyWebViewClient(WebView webView) {
            super(webView);
            enableLogging();
            registerGetWebHeightHandler();
        }

        /**
         * Parses data as JSON and reads pageHeight. A missing key gives 0, and invalid JSON is
         * printed with no report. The height is multiplied by display density, not by scale, and
         * no floor is applied.
         */
        private void registerGetWebHeightHandler() {
            registerHandler("DQC_getPageHeight", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    JSONObject j = null;
                    try {
                        j = new JSONObject(data.toString());
                        int h = j.optInt("pageHeight");
                        if (onContentSizeChangedListener != null) {
                            onContentSizeChangedListener.onContentSizeChanged(GoodsJDDetailsWebView.this.getWidth(), (int) (h
                                    * GoodsJDDetailsWebView.this.getResources().getDisplayMetrics().density));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadFinishListener != null) {
                loadFinishListener.onFinish();
            }
            if (onPageFinishedListener != null) {
                onPageFinishedListener.onPageFinishedListener(url);
            }
        }
    }

    public interface OnContentSizeChangedListener {
        void onContentSizeChanged(int width, int height);
    }

    public interface OnPageFinishedListener {
        void onPageFinishedListener(String url);
    }

    public interface PageLoadFinishListener {
        void onFinish();
    }

    /**
     * Produces "android:" plus the app tag, followed directly by the default agent string.
     */
    private String getUserAgentString() {
        return "android"+":"+ "diQiuGangC3.5.1" + getSettings().getUserAgentString();
    }

    /**
     * Adds only bare html, head and body tags, so the content's own viewport and styles apply.
     * Null or empty input gives an empty body.
     */
    private String getHtmlDataNew(String bodyHTML) {
        String head = "<html><head></head><body>";
        String foot = "</body></html>";
        if (TextUtils.isEmpty(bodyHTML)) {
            bodyHTML = "";
        }
        return head + bodyHTML + foot;
    }

    /**
     * Encodes the wrapped UTF-8 markup as Base64 so loadData receives it unchanged rather than as
     * URL-encoded text.
     */
    public void loadDataNew(String html) {
        loadData(Base64.encodeToString(getHtmlDataNew(html).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP),
                "text/html; charset=utf-8", "base64");
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    /**
     * With clickAble false, every event is claimed as handled and never reaches WebView, which
     * blocks scrolling and taps.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(clickAble){
            return super.onTouchEvent(event);
        }
        return true;
    }
}
