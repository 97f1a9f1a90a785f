/*
 * Shows the app version as soon as the screen opens, then asks the presenter for the shop's about
 * content. success puts the returned title in the title bar and the HTML content in a WebView,
 * while fail leaves the screen as it was set up.
 */
package com.milario.component.ui.mine.setting;

import android.webkit.WebView;
import android.widget.TextView;

import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.presenter.mine.other.AboutUsPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.other.IAboutUsView;

/**
 * 关于我们: the app version and the about text from the shop.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter, IAboutUsView> implements IAboutUsView {

    TextView mTxtVersion;
    WebView mWebView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_about_us);
        mTxtVersion = findViewById(R.id.about_us_version);
        mWebView = findViewById(R.id.common_content);
        setTitleText(R.string.about_us_title);
        // The version name gets a "V" prefix; for example, a version name 2.1.0 shows as V2.1.0.
        mTxtVersion.setText("V" + NetUtils.getVersionName(MApplication.getAppContext()));
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getContent();
    }

    @Override
    protected Class getPresenterClass() {
        return AboutUsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAboutUsView.class;
    }

    /**
     * The presenter hands over the entity's title first and its content second.
     */
    @Override
    public void success(String title, String content) {
        // The server's title replaces the string-resource title set in initViews, and both strings
        // pass through FixValues.fixStr2 first.
        setTitleText(FixValues.fixStr2(title));
        // With a null base URL the content is loaded as a plain HTML string, so relative links in
        // it have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, FixValues.fixStr2(content), "text/html", "utf-8", null);
    }

    @Override
    public void fail() {
    }
}
