package com.milario.component.ui.mine.fix.factorie.common;

import android.text.TextUtils;

import com.milario.component.ui.common.CommonWebBActivity;

/**
 * The factory's web page (banners, activities, notices): a "url" extra is loaded, else the
 * "content" text is shown, under the "title".
 */
public class FactorieCommonWebActivity extends CommonWebBActivity {

    @Override
    protected void initViews() {
        super.initViews();
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            showContent(url);
        }
    }
}
