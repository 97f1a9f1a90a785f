/*
 * Shows HTML detail content in a WebView and reports its rendered height to an
 * OnContentSizeChangedListener so a parent can size the view. The mode is fixed when init() runs
 * from the constructor. In TYPE_NORMAL, a script that calls resize() through the "App" JavaScript
 * interface is injected on every resource load, page start and page finish. Any other type
 * installs MyWebViewClient, whose "DQC_getPageHeight" bridge handler reports the height instead.
 * In both modes a finished page notifies loadFinishListener and then onPageFinishedListener.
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
import com.milario.common.widget.bar.QMUIDisplayHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class GoodsDetailsWebView extends WebView {
    /**
     * A value of 0 selects the script-injection branch of init(); any other value, such as
     * TYPE_FAQS, takes initWebView().
     */
    public static final int TYPE_NORMAL=0;
    public static final int TYPE_FAQS =1;
    Context mContext;
    private int type=TYPE_NORMAL;
    /**
     * Assigned only by initWebView(), so it stays null in TYPE_NORMAL.
     */
    private WVJBWebViewClient webViewClient;
    /**
     * Starts false, so onTouchEvent() swallows every touch until setClickAble(true) is called.
     */
    private boolean clickAble;

    public GoodsDetailsWebView(Context context) {
        super(context);
        mContext = context;
        init();
    }
    /**
     * The only constructor that can choose the mode. It stores type before init() reads it; the
     * field initializer has already run after super(), so it does not overwrite the value.
     */
    public GoodsDetailsWebView(Context context,int type) {
        super(context);
        this.type=type;
        mContext = context;
        init();
    }

    public GoodsDetailsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public GoodsDetailsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }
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
     * Page script calls this with the body height in CSS pixels. JavaScript interface calls arrive
     * off the UI thread, so the work is posted to the view before it reads resources or notifies
     * the listener.
     */
    @JavascriptInterface
    public void resize(final float height) {
        this.post(new Runnable() {
            @Override
            public void run() {
                // Converts CSS pixels with the display density, but never goes below a floor: the
                // real screen height minus the navigation menu height and three dimension
                // resources. For example, 400 at density 3 gives 1200 px, and that is reported
                // only if it exceeds the floor.
                int h = Math.max((int) (height * getResources().getDisplayMetrics().density)
                    , QMUIDisplayHelper.getRealScreenSize(mContext)[1]
                        - QMUIDisplayHelper.getNavMenuHeight(mContext)
                        - (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_136px)
                        - (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_100px)
                        - (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_88px));
                if (onContentSizeChangedListener != null) {
                    onContentSizeChangedListener.onContentSizeChanged(getWidth(), h);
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
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // A loaded resource such as an image can change the body height, so the height
                    // is measured again after each one.
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // A final measurement once the page is complete, then the two finish listeners
                    // in a fixed order.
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
            // TEXT_AUTOSIZING needs API 19; older devices fall back to NORMAL.
            if (Build.VERSION.SDK_INT >= 19) {
                getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
            getSettings().setJavaScriptEnabled(true);
            // Registers this view as "App", the name every injected script calls, so those
            // javascript: URLs can reach resize().
            addJavascriptInterface(this, "App");
            // Text is shown at 92 percent; any exception from this setting is ignored so
            // initialisation goes on.
            try {
                getSettings().setTextZoom(92);
            } catch (Exception e) {
            }

            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= 21) {
                // From API 21, allows some insecure subresources on secure pages instead of the
                // stricter default.
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }else{
            initWebView();
        }
    }

    /**
     * Bridge-mode setup: no cache, DOM storage, media playback without a user gesture, a prefixed
     * user agent, and MyWebViewClient for height reports.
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

        // Remote debugging of web contents is on only when the app is built debuggable.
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
     * Registers the height handler in its constructor, so the handler exists before
     * setWebViewClient installs the client and before any page loads.
     */
    class MyWebViewClient extends WVJBWebViewClient {

        public MyWebViewClient(WebView webView) {
            super(webView);
            enableLogging();
            registerGetWebHeightHandler();
        }

        /**
         * Expects data to be JSON such as {"pageHeight":500}; at density 2 the listener gets 1000.
         * A missing pageHeight yields 0, and invalid JSON is printed with no report. Unlike
         * resize(), no minimum height is applied.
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
                            onContentSizeChangedListener.onContentSizeChanged(GoodsDetailsWebView.this.getWidth(), (int) (h
                                    * GoodsDetailsWebView.this.getResources().getDisplayMetrics().density));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs the bridge's own page-finish handling first, then the same two listeners as
            // TYPE_NORMAL in the same order.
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
     * Produces "android:" plus the app tag, followed directly by the default agent string with no
     * separator.
     */
    private String getUserAgentString() {
        return "android"+":"+ "diQiuGangC3.5.1" + getSettings().getUserAgentString();
    }

    /**
     * Wraps a body fragment in a page with a fixed device-width viewport and zoom disabled. It
     * also sets zero body margin and scales images to at most the view width. Null or empty input
     * gives an empty body.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no,minimum-scale=1.0,maximum-scale=1.0\">"
                + " <style>body{margin:0}img{display: block;max-width: 100%; "
                + "text-align:center;height:auto;margin: 0;padding: 0; border:0;}</style></head><body>";
        String foot = "</body></html>";
        if (TextUtils.isEmpty(bodyHTML)) {
            bodyHTML = "";
        }
        return head + bodyHTML + foot;
    }

    /**
     * Base64-encoding the UTF-8 bytes passes the markup to loadData intact, instead of characters
     * such as '#' and '%' being read as URL encoding.
     */
    public void loadData(String html) {
        loadData(Base64.encodeToString(getHtmlData(html).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    /**
     * While clickAble is false, every event is reported as consumed without reaching WebView, so
     * the page cannot be scrolled or tapped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(clickAble){
            return super.onTouchEvent(event);
        }
        return true;
    }
}
