/*
 * Reads msgId from the intent, asks the presenter for that message, and renders the returned
 * string as HTML in the WebView. A missing extra leaves msgId null, and it is still passed to the
 * presenter.
 */
package com.milario.component.ui.mine.message;

import android.webkit.WebView;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.presenter.mine.message.MessageDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.message.IMessageDetailView;

/**
 * One message, by the "msgId" extra; its content is HTML.
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter, IMessageDetailView> implements IMessageDetailView {

    WebView mWebView;

    String msgId;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_message_detail);
        mWebView = findViewById(R.id.common_content);
        setTitleText(R.string.message_detail_title);
        msgId = getIntent().getStringExtra("msgId");
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadMessageDetail(msgId);
    }

    @Override
    protected Class getPresenterClass() {
        return MessageDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMessageDetailView.class;
    }

    @Override
    public void loadSuccess(String content) {
        // With a null base URL, relative links and images in the content have nothing to resolve
        // against. The text goes through FixValues.fixStr before loading.
        mWebView.loadDataWithBaseURL(null, FixValues.fixStr(content), "text/html", "utf-8", null);
    }
}
