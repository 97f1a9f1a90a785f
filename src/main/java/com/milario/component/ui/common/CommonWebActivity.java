/*
 * Loads a web page and lets it start a payment. The page calls the JavaScript bridge, the
 * presenter fetches an order number, getOrderNumberSuccess builds the BeeCloud request, and
 * payCallback reacts to the outcome on the UI thread. The web view settings and link handling are
 * shared with CommonWebBActivity through its static initWebView.
 */
package com.milario.component.ui.common;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.common.CommonWebPresenter;
import com.milario.view.common.ICommonWebView;

import java.util.HashMap;
import java.util.Map;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

/**
 * Shows the web page of the "url" extra under the "title" extra. The page can buy through
 * window.android.purchase(name, money, city, tel, payType, goodName): an order number is fetched,
 * the payment made (payType 1 Alipay, else WeChat) and a paid order opens the pay-success screen.
 */
public class CommonWebActivity extends BaseActivity<CommonWebPresenter, ICommonWebView> implements ICommonWebView {
    @BindView(R.id.common_web_view)
    WebView mWebView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        setTitleText(getIntent().getStringExtra("title"));
        CommonWebBActivity.initWebView(mWebView);
        // The bridge is exposed to the page as window.android; only methods marked
        // @JavascriptInterface can be called from script.
        mWebView.addJavascriptInterface(new PurchaseBridge(), "android");
        String url = getIntent().getStringExtra("url");
        // With no url extra the page stays blank instead of calling loadUrl with null.
        if (url != null) {
            mWebView.loadUrl(url);
        }
        bindBaseView();
    }

    private class PurchaseBridge {
        @JavascriptInterface
        public void purchase(String name, String money, String city, String tel, int payType, String goodName) {
            // Bridge methods are called on a WebView background thread, so the presenter call is
            // moved to the UI thread.
            runOnUiThread(() -> mPresenter.purchase(name, money, city, tel, payType, goodName));
        }
    }

    /**
     * The presenter hands on the order number, the buyer's name, the amount in yuan, city,
     * phone, order type, pay type and goods name, in that order.
     */
    @Override
    public void getOrderNumberSuccess(String orderNumber, String name, String money, String city, String tel, String type, int payType, String goodName) {
        BCPay.PayParams payParams = new BCPay.PayParams();
        // Only payType 1 selects Alipay; every other value, including 0 or unknown codes, pays
        // through WeChat.
        payParams.channelType = payType == 1 ? BCReqParams.BCChannelTypes.ALI_APP : BCReqParams.BCChannelTypes.WX_APP;
        payParams.billTitle = goodName;
        // The amount arrives as yuan text and is sent in fen: "12.50" becomes 1250, and the int
        // cast drops any fraction left after multiplying. Text that is not a number throws
        // NumberFormatException here.
        payParams.billTotalFee = (int) (Float.parseFloat(money) * 100);
        payParams.billNum = orderNumber;
        // Extra key-value fields sent with the payment request: order type, user id, buyer details
        // and the order number again.
        Map<String, String> optional = new HashMap<>();
        optional.put("type", type);
        optional.put("uid", String.valueOf(UserInfoManager.getUser().uid));
        optional.put("name", name);
        optional.put("city", city);
        optional.put("tel", tel);
        optional.put("orderNo", orderNumber);
        payParams.optional = optional;
        BCPay.getInstance(this).reqPaymentAsync(payParams, payCallback);
    }

    /**
     * The payment result may arrive off the UI thread, so toasts and navigation run through
     * runOnUiThread. Only "SUCCESS" opens the success screen, and its amount comes from the
     * presenter's getPrice(), not from the money string.
     */
    private final BCCallback payCallback = result -> runOnUiThread(() -> {
        switch (((BCPayResult) result).getResult()) {
            case "SUCCESS":
                ARouter.getInstance().build("/common/HuoPaySuccessActivity").withString("money", mPresenter.getPrice()).navigation();
                break;
            case "CANCEL":
                toast("您已取消支付啦");
                break;
            default:
                toast("支付失败，请稍后重试");
                break;
        }
    });

    @Override
    public void getOrderNumberFail() {
        toast("出错喽，请稍后重试");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity so that it stops loading and releases its
        // resources.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected Class<CommonWebPresenter> getPresenterClass() {
        return CommonWebPresenter.class;
    }

    @Override
    protected Class<ICommonWebView> getViewClass() {
        return ICommonWebView.class;
    }

    @Override
    public void loadBaseData() {
        bindBaseView();
    }
}
