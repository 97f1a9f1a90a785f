/*
 * Shows one article: title, author avatar, name, time and an HTML body rendered in a WebView. On
 * start it binds views, lets the router fill articleId from the intent, configures the WebView and
 * asks the presenter to load that article. The presenter answers through success, which fills the
 * header and wraps the body in a page sized for mobile. The comment and like callbacks of the
 * shared view interface are accepted but do nothing here. The WebView is paused and resumed with
 * the activity and torn down in onDestroy.
 */
package com.milario.component.ui.home.huo;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.bean.HuoEntity;
import com.milario.model.bean.TopicEntity;
import com.milario.presenter.home.huo.ArticleDetailPresenter;
import com.milario.view.home.huo.IArticleDetailView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DetailActivity extends BaseActivity<ArticleDetailPresenter, IArticleDetailView> implements IArticleDetailView {
    @BindView(R.id.history__head)
    CircleImageView mHeadIv;
    @BindView(R.id.history_content_tv)
    TextView mTvContent;
    @BindView(R.id.history_nickname)
    TextView mTvNickname;
    @BindView(R.id.history_content)
    WebView mWebView;
    @BindView(R.id.history_time)
    TextView mTvTime;
    @BindView(R.id.history_gz)
    TextView mTvGz;
    @BindView(R.id.article_title)
    TextView mTvTitle;


    /**
     * Stays zero until the router injection in initViews sets it from the intent. It is
     * package-private so the injector in the same package can write it.
     */
    int articleId;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        // Must run before loadBaseData, otherwise the presenter would receive the default
        // articleId of zero.
        ARouter.getInstance().inject(this);
        initWebView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.handleIntent(articleId);
    }

    @Override
    protected Class getPresenterClass() {
        return ArticleDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IArticleDetailView.class;
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setBuiltInZoomControls(true);
        // A wide viewport together with overview mode lays pages out to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        // Zoom ends up off, which matches the user-scalable=no viewport that getHtmlData adds.
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, http resources inside an https page are not loaded.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        WebChromeClient wvcc = new WebChromeClient();
        mWebView.setWebChromeClient(wvcc);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in this same WebView instead of leaving the app. Any
                // other scheme returns false and is left to the WebView's default handling.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        mWebView.setLongClickable(true);
        // consume long clicks so the default text-selection menu does not appear
        mWebView.setOnLongClickListener(view -> true);
    }


    private void initRight() {
        // Shows the base layout's right-hand button with a share icon and 12dp padding on every
        // side; tapping it opens the share dialog.
        ImageView btn = (ImageView) rightLayout.findViewById(R.id.base_right_button);
        btn.setPadding(dip2px(12), dip2px(12), dip2px(12), dip2px(12));
        btn.setVisibility(View.VISIBLE);
        Picasso.with(this).load(R.mipmap.icon_huo_share).into(btn);
        btn.setOnClickListener(view -> shareToWx());
    }


    @Override
    public void fail() {

    }

    @Override
    public void success(HuoEntity.Articles article) {
        mTvTitle.setText(article.title);
        // Uses the launcher icon when the author has no avatar URL; article.author itself must not
        // be null.
        if (TextUtils.isEmpty(article.author.avatar)) {
            Picasso.with(this).load(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(mHeadIv);
        } else {
            Picasso.with(this).load(article.author.avatar).into(mHeadIv);
        }
        mTvNickname.setText(article.authorName);
        mTvTime.setText(article.createAt);
        // The body is wrapped by getHtmlData and loaded as UTF-8 text/html with no base URL or
        // history URL.
        mWebView.loadDataWithBaseURL(null, getHtmlData(article.content), "text/html", "utf-8", null);
    }


    @Override
    public void getCommentsSuccess(List<TopicEntity.Comment> comments) {

    }

    @Override
    public void getCommentsFail() {

    }

    @Override
    public void addCommentSuccess(TopicEntity.Comment comment) {

    }

    @Override
    public void likeArticleSuccess() {

    }

    @Override
    public void unLikeArticleSuccess() {

    }

    @Override
    public void likeOrUnLikeCommentSuccess(TopicEntity.Comment comment, int position) {

    }

    private String getHtmlData(String bodyHTML) {
        // The viewport fits the page to the device width with user scaling off. The style caps
        // images at the container width and keeps their aspect ratio; for example, a 1200px-wide
        // image on a 360px-wide page is drawn 360px wide.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }


    void shareToWx() {
        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int type) {
                // Dialog type 1 shares with first argument 0 and type 2 with 1; any other type
                // does nothing. The link is the share URL with the id appended, so an id of 42
                // gives shrUrl + "?articleId=42".
                if (type == 1) {
                    // Reads everything from mPresenter.getArticle(), so this needs the article the
                    // presenter loaded before success ran.
                    Wxpay.getInstance().shareWebToWx(DetailActivity.this, 0, mPresenter.getArticle().title, mPresenter.getArticle().shrSubTitle, mPresenter.getArticle().shrUrl + "?articleId=" + mPresenter.getArticle().articleId);
                } else if (type == 2) {
                    Wxpay.getInstance().shareWebToWx(DetailActivity.this, 1, mPresenter.getArticle().title, mPresenter.getArticle().shrSubTitle, mPresenter.getArticle().shrUrl + "?articleId=" + mPresenter.getArticle().articleId);
                }
            }

            @Override
            public void cancel() {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the rendering and JavaScript timers paused in onPause. pauseTimers acts on every
        // WebView in the process, so the two calls have to stay paired.
        if (mWebView != null) {
            mWebView.onResume();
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
            // The WebView is removed from its parent, pointed at a blank page, stopped and
            // stripped of its clients before destroy. Setting the field to null afterwards makes
            // the null checks in onPause and onResume skip it.
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
