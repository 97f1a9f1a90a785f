/*
 * Shows an after-sale return request for one order item and submits it. initViews binds the views,
 * injects the routing extras, wires the throttled submit button, and then asks the presenter for
 * the refund amount by ordergoodsid. loadRefundSuccess fills the goods row, the refund price, the
 * currency and an HTML description in a WebView, stores the amount in the presenter and sets
 * mRefundMoneyLoaded. submit sends the injected fields plus the stored amount. refundSuccess opens
 * the post-sale detail screen, asks ActivityTack to remove two other activities and finishes.
 */
package com.milario.component.ui.mine.order;

import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.model.entity.RefundEntity;
import com.milario.presenter.mine.order.RefundDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.order.IRefundDetailView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 售后详情
 */
public class RefundDetailActivity extends BaseActivity<RefundDetailPresenter, IRefundDetailView>
        implements IRefundDetailView {

    @Autowired
    String orderId;

    @Autowired
    String title;

    @Autowired
    String logo;

    @Autowired
    String spec;

    @Autowired
    String price;

    @Autowired
    String total;

    @Autowired
    String ordergoodsid;

    @Autowired
    String refundid;

    @Autowired
    String content;

    @Autowired
    String reason;

    @Autowired
    String type;

    @Autowired
    String rtype;

    /**
     * Keeps this empty list unless a SerializationService is available during injection, in which
     * case the parsed extra replaces it.
     */
    @Autowired
    ArrayList<String> compressImgPaths = new ArrayList<>();

    @BindView(R.id.refund_image)
    ImageView mIvLogo;

    @BindView(R.id.refund_title)
    TextView mTxtTitle;

    @BindView(R.id.refund_type)
    TextView mTxtType;

    @BindView(R.id.refund_price)
    TextView mTxtPrice;

    @BindView(R.id.order_goods_count)
    TextView mTxtCount;

    @BindView(R.id.refund_detail_price)
    TextView mTxtRefundPrice;

    @BindView(R.id.refund_detail_huob)
    TextView mTxtHuob;

    @BindView(R.id.refund_submit)
    TextView mTxtSubmit;

    /**
     * Set to null in onDestroy, which is why the lifecycle callbacks check it before use.
     */
    @BindView(R.id.common_content)
    WebView mWebView;

    /**
     * Set only in loadRefundSuccess and never reset, so one successful load allows any number of
     * later submits.
     */
    private boolean mRefundMoneyLoaded;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_refund_detail);
        // Binding must come before addListener, which subscribes to clicks on mTxtSubmit.
        ButterKnife.bind(this);
        setTitleText("退货");
        // Injection must come before loadBaseData, which reads ordergoodsid; calling it later
        // would send null.
        ARouter.getInstance().inject(this);
        addListener();
        loadBaseData();
    }

    private void addListener() {
        // throttleFirst keeps the first tap and drops further taps for two seconds, so a double
        // tap sends only one apply request.
        addDisposable(RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> submit()));
    }

    @Override
    public void loadBaseData() {
        // Depends on injection having already run in initViews, because ordergoodsid comes from
        // the Intent.
        mPresenter.loadRefundMoney(ordergoodsid);
    }

    private void bindView() {
        mTxtTitle.setText(title);
        mTxtType.setText(spec);
        mTxtCount.setText(FixValues.fixStr2(total));
        mTxtPrice.setText("¥" + price);
        HImageLoader.loadImage(this, logo, mIvLogo);
    }

    @Override
    protected Class getPresenterClass() {
        return RefundDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRefundDetailView.class;
    }

    @Override
    public void loadRefundSuccess(RefundEntity entity) {
        // Overwrites the goods row with the entity's data rather than the injected extras.
        mTxtTitle.setText(entity.goods.title);
        mTxtType.setText(entity.goods.optionname);
        mTxtCount.setText(FixValues.fixStr2(entity.goods.total));
        mTxtPrice.setText("¥" + entity.goods.money);
        HImageLoader.loadImage(this, entity.goods.thumb, mIvLogo);
        // The refund price and the currency both go through formatDouble2 before display, while
        // the goods money above is shown as received.
        mTxtRefundPrice.setText("¥" + FixValues.formatDouble2(entity.single_refundprice));
        mTxtHuob.setText(FixValues.formatDouble2(entity.single_currency) + "霍币");
        // Configures the WebView even when content is empty; only the page load inside is skipped.
        initWebViews(entity.content);
        // Until this runs, submit() sends nothing.
        mPresenter.setMoney(entity.single_refundprice);
        // Set last, after the presenter holds the amount, so submit never runs with an amount that
        // was not stored.
        mRefundMoneyLoaded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is null once onDestroy has torn it down.
        if (mWebView != null) {
            mWebView.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, so they are paired
            // across onResume and onPause.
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
        if (mWebView != null) {
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            // Nulling the field makes the lifecycle null checks skip the destroyed view.
            mWebView = null;
        }
    }

    /**
     * 获取html代码
     */
    private String getHtmlData(String bodyHTML) {
        // Fixes the viewport to the device width with user scaling off, and caps images at 100%
        // width; for example, a 1200px picture on a 360dp-wide screen is scaled down to 360dp with
        // its aspect kept.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        // Inserts the fragment unchanged between the fixed head and end.
        return head + bodyHTML + end;
    }

    /**
     * 初始化WebView
     */
    private void initWebViews(String html) {
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);//设置WebView属性,运行执行js脚本
        ws.setBuiltInZoomControls(true); // 设置显示缩放按钮
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        ws.setLoadsImagesAutomatically(true); // 支持自动加载图片
        ws.setBlockNetworkImage(false); // 设置不阻塞网络图片,解决webview图片加载问题
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAppCacheEnabled(false);
        try {
            // Sets the text to 92% of the default size; if the call throws, the empty catch leaves
            // the default size.
            ws.setTextZoom(92);
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP sub-resources inside an HTTPS page; the setting does not exist before
            // Lollipop, hence the version check.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Fully transparent, so the layout background shows through the page.
        mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色

        // A null base URL gives the page an about:blank origin; null or empty content leaves the
        // WebView blank.
        if (!TextUtils.isEmpty(html))
            mWebView.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "utf-8", null);
        //加载页面
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器去打开
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancels any load that reports a certificate error, so that page is not shown.
                handler.cancel();
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back first steps through the WebView's own history; only when there is none does
                // the key fall through to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // Consumes long clicks, which suppresses the WebView's default long-press handling such as
        // text selection.
        mWebView.setOnLongClickListener(v -> true);
    }

    private void submit() {
        // Taps that arrive before loadRefundSuccess are dropped, not queued.
        if (!mRefundMoneyLoaded) {
            return;
        }
        // The literal "1" is passed through as given, and the amount is read back from the
        // presenter, where loadRefundSuccess stored it.
        mPresenter.apply(orderId, ordergoodsid, type, reason, content, "1",
                compressImgPaths, mPresenter.getMoney());
    }

    @Override
    public void refundSuccess(String refundId) {
        // Opens the detail screen with ordergoodsid and the refund id passed to this callback.
        ARouter.getInstance().build("/mine/PostSaleDetailActivity")
                .withString("id", ordergoodsid)
                .withString("refundid", refundId)
                .navigation();
        // Asks ActivityTack to remove ApplyRefundActivity and RefundActivity before this screen
        // finishes.
        ActivityTack.getInstanse().removeActivityByClass(ApplyRefundActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(RefundActivity.class);
        finish();
    }
}
