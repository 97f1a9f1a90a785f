/*
 * Shows one article in a web view, with an optional second web view for video, along with its
 * comments, its like state and a share action, and lets the user post comments and like the
 * article or single comments. initViews binds the views, injects the routed articleId, sets up the
 * share controls, the web views and the comment list, then asks the presenter to load by id. The
 * presenter answers through view callbacks such as success, getCommentsSuccess and
 * addCommentSuccess. Like and comment counts shown after an action are read back from the
 * presenter's article, so the presenter holds that state. An emoji panel, toggled from the input
 * bar, hides again whenever the page is touched.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.component.adapter.OpinionCommentAdapter;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.emoji.EmojiWidget;
import com.milario.model.bean.HuoEntity;
import com.milario.model.bean.TopicEntity;
import com.milario.presenter.home.huo.ArticleDetailPresenter;
import com.milario.utils.SoftHideKeyBoardUtil;
import com.milario.view.home.huo.IArticleDetailView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Serves both as the presenter's view and as the adapter's listener for likes on single comments.
 */
public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter, IArticleDetailView> implements IArticleDetailView, OpinionCommentAdapter.OnItemLikeCommentClickListener {
    @BindView(R.id.article_content)
    WebView mWebView;

    @BindView(R.id.article_content_video)
    WebView mVideoWebView;

    /**
     * Set by the router injection in initViews; if the intent carries no articleId it stays 0, and
     * 0 is still sent to the presenter.
     */
    int articleId;

    @BindView(R.id.topic_refresh)
    ScrollView mScrollView;
    @BindView(R.id.article_title)
    TextView mTvTitle;
    @BindView(R.id.article__head)
    CircleImageView mHeadIv;
    @BindView(R.id.article_nickname)
    TextView mTvNickname;
    @BindView(R.id.article_time)
    TextView mTvTime;
    @BindView(R.id.article_gz)
    TextView mTvGz;


    @BindView(R.id.add_article_comment_counts)
    TextView mTxtComment;
    @BindView(R.id.add_article_comment_good)
    TextView mTxtLike;

    @BindView(R.id.recycler_article_comment)
    RecyclerView mRecyclerView;

    @BindView(R.id.add_article_comment_view)
    View mAddCommentView;
    @BindView(R.id.add_article_comment_et)
    EditText mEtComment;
    @BindView(R.id.add_article_comment_send)
    TextView mTxtSend;
    @BindView(R.id.add_article_comment_emoji)
    TextView mIvEmoji;
    @BindView(R.id.add_article_comment_like)
    ImageView mIvLike;

    @BindView(R.id.article_ll_emoji)
    LinearLayout llEmoji;

    OpinionCommentAdapter mAdapter;

    int w;

    /**
     * Incremented on each load-more request, starting from 1, although load-more is switched off
     * in initComments and again after every result.
     */
    int page = 1;

    private EmojiWidget emojiWidget;
    /**
     * Passed to the emoji widget together with the code 193, which handleMessage matches.
     */
    MyHandler myHandler;

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initViews() {
        // Resize mode shrinks the window above the keyboard so the comment bar stays visible; it
        // is set before the layout is inflated.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAbContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);

        SoftHideKeyBoardUtil.assistActivity(ArticleDetailActivity.this);
        ButterKnife.bind(this);
        // Injection has to come before loadBaseData, which sends articleId to the presenter.
        ARouter.getInstance().inject(this);

        initRight();
        initWebView();
        initComments();
        // The handler and widget are made only after ButterKnife has bound mEtComment, which the
        // widget receives.
        myHandler = new MyHandler(this);
        emojiWidget = new EmojiWidget(this, this, 193, myHandler, mEtComment);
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

    private void initComments() {
        // Vertical scrolling is turned off so the outer ScrollView moves the whole page and the
        // list lays out all of its rows inline.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(divider);
        // The list starts with no data; rows arrive through getCommentsSuccess and
        // addCommentSuccess, and this activity receives the comment-like taps.
        mAdapter = new OpinionCommentAdapter(this, R.layout.item_comment, null,this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
            }
        }, mRecyclerView);

        // Returning false lets the touch carry on to the ScrollView, so hiding the panel does not
        // block scrolling.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    llEmoji.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Same as above for touches that land on the article web view.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    llEmoji.setVisibility(View.GONE);
                }
                return false;
            }
        });

        mEtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an action id equal to KeyEvent.KEYCODE_BACK posts a comment; input that is
                // blank after trimming shows a toast and sends nothing, and false is returned in
                // all cases so the editor keeps its default handling.
                if (actionId == KeyEvent.KEYCODE_BACK) {
                    String content = mEtComment.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        toast("请输入评论内容");
                        return false;
                    }
                    mPresenter.addComment(content);
                }
                return false;
            }
        });
    }


    /**
     * The article view gets JavaScript, DOM storage, zoom and wide-viewport settings; the video
     * view keeps its defaults but handles web links itself.
     */
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);

        // setMixedContentMode exists only from API 21; on older versions the platform default
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());

        mWebView.setLongClickable(true);
        // Returning true consumes long presses, so the web view's own long-press handling does not
        // run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        mVideoWebView.setWebChromeClient(new WebChromeClient());
        mVideoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs are loaded with an explicit loadUrl and reported as handled;
                // any other scheme returns false, so the WebView goes on with the load itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });

        mVideoWebView.setLongClickable(true);
        mVideoWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private void initRight() {
        ImageView mRightBtn = (ImageView) rightLayout.findViewById(R.id.base_right_button);
        // Padding of dip2px(12) on every side shrinks the share icon inside the button area.
        mRightBtn.setPadding(dip2px(12), dip2px(12), dip2px(12), dip2px(12));
        mRightBtn.setVisibility(View.VISIBLE);
        Picasso.with(this).load(R.mipmap.icon_huo_share).into(mRightBtn);
        mRightBtn.setOnClickListener(v -> {
            shareToWx();
        });
        // The picture is a plain placeholder: the word beside it reads 分享 and shares too.
        TextView mRightWord = rightLayout.findViewById(R.id.base_right_word);
        mRightWord.setVisibility(View.VISIBLE);
        mRightWord.setText("分享");
        mRightWord.setOnClickListener(v -> shareToWx());
    }

    @Override
    public void fail() {

    }

    @Override
    public void success(HuoEntity.Articles articles) {
        // articles.author must be non-null here; an empty avatar falls back to the launcher icon.
        mTvTitle.setText(articles.title);
        if (TextUtils.isEmpty(articles.author.avatar)) {
            Picasso.with(this).load(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(mHeadIv);
        } else {
            Picasso.with(this).load(articles.author.avatar).into(mHeadIv);
        }
        mTvNickname.setText(articles.authorName);
        mTvTime.setText(articles.createAt);
        // With a null base URL, relative links in the content resolve against about:blank.
        mWebView.loadDataWithBaseURL(null, getHtmlData(articles.content), "text/html", "utf-8", null);
        // Video markup loads only when hasVideo is 1; any other value leaves the video view empty.
        if (articles.hasVideo == 1){
            mVideoWebView.loadDataWithBaseURL(null, getHtmlData(articles.video), "text/html", "utf-8", null);
        }

        // With commentCnt 5 and likeCnt 12, the labels read 评论（5） and 点赞（12）.
        mTxtComment.setText("评论（" + articles.commentCnt + "）");
        mTxtLike.setText("点赞（" + articles.likeCnt + "）");
        if(articles.liked){
            //点赞了
            Picasso.with(this).load(R.mipmap.ic_news_unlike1).into(mIvLike);
        }else{
            //未点赞
            Picasso.with(this).load(R.mipmap.ic_news_like).into(mIvLike);
        }
    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and zoom off, and caps images
     * at the screen width while keeping their aspect ratio; for example <p>hi</p> ends up between
     * the head and </body></html>. A null body becomes the text null through string concatenation.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " + "user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void getCommentsSuccess(List<TopicEntity.Comment> list) {
        // Loading state ends first so both branches leave the list idle; an empty list returns at
        // once, and otherwise the rows are appended and the adapter is set on the view again.
        mAdapter.loadMoreComplete();
        if (list != null && list.size() == 0) {
            mAdapter.setEnableLoadMore(false);
            return;
        }
        mAdapter.addData(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void getCommentsFail() {
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void likeArticleSuccess() {
        // The label shows the count held in the presenter's article, so it reflects whatever the
        // presenter stored before this callback.
        Picasso.with(this).load(R.mipmap.ic_news_unlike1).into(mIvLike);
        mTxtLike.setText("点赞（" + mPresenter.getArticle().likeCnt + "）");
    }

    @Override
    public void unLikeArticleSuccess() {
        Picasso.with(this).load(R.mipmap.ic_news_like).into(mIvLike);
        mTxtLike.setText("点赞（" + mPresenter.getArticle().likeCnt + "）");
    }

    @Override
    public void likeOrUnLikeCommentSuccess(TopicEntity.Comment comment, int position) {
        // position is the one passed to likeComment, so it indexes the row as it stood when the
        // tap happened.
        mAdapter.setData(position, comment);
    }

    @Override
    public void likeComment(TopicEntity.Comment comment, int position) {
        // Passes the comment and its row position to the presenter, which reports back through
        // likeOrUnLikeCommentSuccess.
        mPresenter.likeOrUnLikeComment(comment, position);
    }

    @Override
    public void addCommentSuccess(TopicEntity.Comment comment) {
        // New comments go in at index 0, the top of the list; the input is cleared and the panel
        // hidden only in this callback, so text stays in the field until a post is confirmed.
        mAdapter.addData(0, comment);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
        mEtComment.setText("");
        llEmoji.setVisibility(View.GONE);
        mTxtComment.setText("评论（"+mPresenter.getArticle().commentCnt+"）");
        toast("评论成功，积分+3");
    }

    /**
     * Opens the share dialog with the first two flags on. Position 1 passes 0 and position 2
     * passes 1 to shareWebToWx; any other position and cancel do nothing. Title, subtitle and id
     * are read from the presenter's article at tap time, so for id 42 the link is the base URL
     * followed by web/family/share/index.html?articleId=42.
     */
    void shareToWx() {
        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int position) {
                if (position == 1) {
                    Wxpay.getInstance().shareWebToWx(ArticleDetailActivity.this, 0, mPresenter.getArticle().title, mPresenter.getArticle().shrSubTitle, NetUtils.getBaseUrl()+"web/family/share/index.html?articleId="+ mPresenter.getArticle().articleId);
                } else if (position == 2) {
                    Wxpay.getInstance().shareWebToWx(ArticleDetailActivity.this, 1, mPresenter.getArticle().title, mPresenter.getArticle().shrSubTitle, NetUtils.getBaseUrl()+"web/family/share/index.html?articleId="+ mPresenter.getArticle().articleId);
                }
            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * One handler serves the four input-bar controls and picks its action by view id.
     */
    @OnClick({R.id.add_article_comment_et, R.id.add_article_comment_send, R.id.add_article_comment_emoji, R.id.add_article_comment_like})
    void click(View view) {
        switch (view.getId()) {
            case R.id.add_article_comment_send:
                String content = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请输入评论内容");
                    return;
                }
                mPresenter.addComment(content);
                break;
            case R.id.add_article_comment_emoji:
                // The keyboard is hidden before the panel shows so the two do not overlap; the
                // same tap hides the panel if it was already visible.
                hideKeyboardAndEmoji();
                if (llEmoji.getVisibility() == View.GONE) {
                    llEmoji.setVisibility(View.VISIBLE);
                } else {
                    llEmoji.setVisibility(View.GONE);
                }
                break;
            case R.id.add_article_comment_et:
                // Tapping the text field closes the panel, leaving the space to the keyboard.
                llEmoji.setVisibility(View.GONE);
                break;
            case R.id.add_article_comment_like:
                // Whether this likes or unlikes the article is left to the presenter.
                mPresenter.toLikeOrNot();
                break;
        }
    }

    /**
     * If hiding through the comment field's window token throws, the fallback uses the token of
     * the focused view; that second call has no catch of its own.
     */
    private void hideKeyboardAndEmoji() {
        try {
            InputMethodManager imm = (InputMethodManager) ArticleDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtComment.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            InputMethodManager imm = (InputMethodManager) ArticleDetailActivity.this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ArticleDetailActivity.this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive; messages
     * whose what is 193, the code given to EmojiWidget, make the widget refresh its UI.
     */
    private class MyHandler extends Handler {
        private final WeakReference<ArticleDetailActivity> mActivty;

        private MyHandler(ArticleDetailActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArticleDetailActivity activity = mActivty.get();
            // Messages that arrive after the activity has been collected are dropped.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 193:
                    emojiWidget.refreshWidgetUI(msg);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, so the pause in onPause
        // and the resume here must stay paired.
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        if (mVideoWebView != null){
            mVideoWebView.onResume();
            mVideoWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
        if (mVideoWebView != null){
            mVideoWebView.onPause();
            mVideoWebView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each web view is removed from its parent before it is blanked, stopped, stripped of its
        // clients and destroyed, since destroy expects a view already out of the hierarchy; the
        // field is then nulled so later null checks skip it.
        if (mWebView != null) {
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        if (mVideoWebView != null) {
            mVideoWebView.clearHistory();
            ((ViewGroup) mVideoWebView.getParent()).removeView(mVideoWebView);
            mVideoWebView.loadUrl("about:blank");
            mVideoWebView.stopLoading();
            mVideoWebView.setWebChromeClient(null);
            mVideoWebView.setWebViewClient(null);
            mVideoWebView.destroy();
            mVideoWebView = null;
        }
    }
}
