/*
 * Shows one opinion under a topic with its author, text, image grid and like state, lists its
 * comments below with paged loading, and lets the user post a comment or like the opinion or a
 * comment. initViews binds views, injects topic and opinion through ARouter, sets up the emoji
 * panel and hands both objects to the presenter via loadBaseData. The IAddCommentView methods then
 * update the screen. bindView creates mAdapter, so it must run before any comment or like callback
 * that touches the adapter. User actions go to mPresenter, and the emoji widget reports back
 * through MyHandler using message code 193.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.OpinionCommentAdapter;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.NineGridView;
import com.milario.component.widget.emoji.EmojiWidget;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageViewerPopupView;
import com.milario.component.widget.xpop.interfaces.OnSrcViewUpdateListener;
import com.milario.model.bean.TopicEntity;
import com.milario.presenter.home.huo.AddCommentPresenter;
import com.milario.utils.SoftHideKeyBoardUtil;
import com.milario.view.home.huo.IAddCommentView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddCommentActivity extends BaseActivity<AddCommentPresenter, IAddCommentView> implements IAddCommentView, OpinionCommentAdapter.OnItemLikeCommentClickListener {

    @BindView(R.id.add_comment_bottom)
    TextView mTxtBottom;//底部时间
    @BindView(R.id.add_comment_content)
    TextView mTxtContent;//内容
    @BindView(R.id.add_comment_counts)
    TextView mTxtComment;//评论
    @BindView(R.id.add_comment_good)
    TextView mTxtLike;//赞了
    @BindView(R.id.add_comment_nickname)
    TextView mTxtNickName;//名字
    @BindView(R.id.add_comment_signature)
    TextView mTxtSignture;//签名
    @BindView(R.id.add_comment_opinion_head)
    CircleImageView mIvHead;//头像
    @BindView(R.id.add_comment_gz)
    TextView mTopicGz;//关注
    @BindView(R.id.add_comment_opinion)
    TextView mTopicOpinion;//看法
    @BindView(R.id.add_comment_status)
    TextView mTopicStatus;//话题状态
    @BindView(R.id.add_comment_topic_title)
    TextView mTopicTitle;//话题名称
    @BindView(R.id.recycler_comment)
    RecyclerView mRecyclerView;//评论recyclerview
    @BindView(R.id.add_comment_et)
    EditText mEtComment;//输入评论内容
    @BindView(R.id.add_comment_send)
    TextView mTxtSend;//发送
    @BindView(R.id.add_comment_like)
    ImageView mIvLike;//点赞
    @BindView(R.id.add_comment_emoji)
    TextView mIvEmoji;//表情
    @BindView(R.id.add_comment_parent)
    ScrollView mScrollView;
    @BindView(R.id.add_comment_view)
    View mAddCommentView;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    /**
     * Comment page counter; it starts at 1 and each load-more request increments it first, so the
     * first extra request asks for page 2.
     */
    int page = 1;
    OpinionCommentAdapter mAdapter;
    @BindView(R.id.grid_nine)
    NineGridView nineGridView;
    /**
     * Screen width minus 30 dp; for a 1080 px screen where dip2px returns 90, it is 990.
     */
    int contentWidth;
    @Autowired
    TopicEntity.Opinion opinion;
    @Autowired
    TopicEntity.Topic topic;
    private EmojiWidget emojiWidget;
    /**
     * Passed to EmojiWidget together with code 193, so the widget's messages come back to
     * handleMessage below.
     */
    MyHandler myHandler;

    /**
     * Routes message 193 to emojiWidget.refreshWidgetUI; it holds the activity only weakly, so a
     * queued message does not keep a finished activity in memory.
     */
    private class MyHandler extends Handler {

        private final WeakReference<AddCommentActivity> mActivty;

        private MyHandler(AddCommentActivity activity) {
            mActivty = new WeakReference<AddCommentActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the message is ignored.
            AddCommentActivity activity = mActivty.get();
            if (activity != null) {
                switch (msg.what) {
                    case 193:
                        emojiWidget.refreshWidgetUI(msg);
                        break;
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // Resize mode is set before the content view so the layout shrinks above the keyboard
        // instead of being covered.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAbContentView(R.layout.activity_add_comment);
        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        contentWidth = ScreenUtil.getScreenWidthPix(this) - ScreenUtil.dip2px(this, 30);
        myHandler = new MyHandler(this);
        // The widget needs the bound comment EditText, so it is created after ButterKnife.bind;
        // 193 must match the case in MyHandler.
        emojiWidget = new EmojiWidget(this, this, 193, myHandler, mEtComment);
        // Runs after inject, because loadBaseData passes the injected topic and opinion on.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.handleIntent(topic, opinion);
    }

    /**
     * Marks any pending load-more as complete when the screen stops, so the list does not remain
     * in its loading state.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return AddCommentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAddCommentView.class;
    }

    @Override
    public void bindView(TopicEntity.Topic topic, TopicEntity.Opinion opinion) {
        mTopicTitle.setText(topic.title);
        mTopicGz.setText(topic.favouriteCnt + "人关注");
        mTopicOpinion.setText(topic.opinionCnt + "个看法");
        // Status 1 shows the topic as in progress; any other value shows it as ended.
        if (topic.status == 1) {
            mTopicStatus.setText("话题进行中");
        } else {
            mTopicStatus.setText("已结束");
        }
        // An empty or null avatar falls back to the launcher icon.
        if (TextUtils.isEmpty(opinion.author.avatar)) {
            Picasso.with(this).load(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(mIvHead);
        } else {
            Picasso.with(this).load(opinion.author.avatar).into(mIvHead);
        }
        mTxtNickName.setText(opinion.author.nickname);
        mTxtSignture.setText(opinion.author.signature);
        // Empty content hides the text view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(opinion.content)) {
            mTxtContent.setVisibility(View.GONE);
        } else {
            mTxtContent.setVisibility(View.VISIBLE);
            mTxtContent.setText(opinion.content);
        }
        mTxtBottom.setText("发布于" + opinion.createAt);
        mTxtComment.setText("评论（" + this.opinion.commentCnt + "）");
        mTxtLike.setText("赞（" + this.opinion.likeCnt + "）");

        //图片部分
        if (null != opinion.img && opinion.img.size() != 0) {
            // The loader is set through a static method on NineGridView, so its thumbnails load
            // through Picasso as built in createImageLoader.
            NineGridView.setImageLoader(createImageLoader());
            NineGridView.NineGridViewAdapter adapter = (new NineGridView.NineGridViewAdapter(this, opinion.img) {
                @Override
                public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageInfo) {
                    // Tapping a thumbnail opens a full-screen viewer at that index, starting from
                    // the tapped ImageView so the viewer can animate from it.
                    new XPopup.Builder(AddCommentActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageViewer(nineGridView.getImageViews().get(index), index, imageInfo, true, false, -1, -1, -1, false, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    try {
                                        // The modulo keeps the index inside the grid; with 3
                                        // images, position 4 maps to thumbnail 1. Any exception
                                        // while updating the source view is ignored.
                                        int i1 = position % imageInfo.size();
                                        popupView.updateSrcView(nineGridView.getImageViews().get(i1));
                                    } catch (Exception e) {

                                    }
                                }
                            }, new GlideImageLoader())
                            .show();
                }
            });
            nineGridView.setAdapter(adapter);
        }

        // A liked opinion shows ic_news_unlike1 and an unliked one ic_news_like; the like
        // callbacks below switch between the same two images.
        if (opinion.liked) {
            Picasso.with(this).load(R.mipmap.ic_news_unlike1).into(mIvLike);
        } else {
            Picasso.with(this).load(R.mipmap.ic_news_like).into(mIvLike);
        }
        // Vertical scrolling is turned off so the list does not scroll on its own inside
        // mScrollView; the outer ScrollView moves the header and comments together.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration dider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dider.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(dider);
        // The adapter starts with no data; comments arrive later through getCommentsSuccess and
        // addCommentSuccess.
        mAdapter = new OpinionCommentAdapter(this, R.layout.item_comment, null, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and a failed or empty response does not
                // lower it again.
                page++;
                mPresenter.getOpinionComment(page);
            }
        }, mRecyclerView);
        // Any touch on the scroll area hides the emoji panel; returning false lets the ScrollView
        // still handle the scroll.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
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
                // The keyboard's send action repeats the send button's check: trimmed empty text
                // shows a toast and nothing is posted.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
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

    @Override
    public void getCommentsSuccess(List<TopicEntity.Comment> berean) {
        // The loading state ends on every response, before the result is examined.
        mAdapter.loadMoreComplete();
        // An empty page turns load-more off for good; a null list skips this check and goes on to
        // addData.
        if (null != berean && berean.size() == 0) {
            mAdapter.setEnableLoadMore(false);
            return;
        }
        mAdapter.addData(berean);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A failed page also turns load-more off, so the list does not retry by itself.
     */
    @Override
    public void getCommentsFail() {
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void likeOpinionSuccess() {
        Picasso.with(this).load(R.mipmap.ic_news_unlike1).into(mIvLike);
        mTxtLike.setText("赞（" + opinion.likeCnt + "）");
    }

    @Override
    public void unLikeOpinionSuccess() {
        Picasso.with(this).load(R.mipmap.ic_news_like).into(mIvLike);
        mTxtLike.setText("赞（" + opinion.likeCnt + "）");
    }

    @Override
    public void likeOrUnLikeCommentSuccess(TopicEntity.Comment comment, int position) {
        mAdapter.setData(position, comment);
    }

    @Override
    public void addCommentSuccess(TopicEntity.Comment comment) {
        mAdapter.addData(comment);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
        mEtComment.setText("");
        llEmoji.setVisibility(View.GONE);
    }

    @OnClick({R.id.add_comment_like,
            R.id.add_comment_send,
            R.id.add_comment_et,
            R.id.add_comment_emoji})
    void click(View v) {
        // One handler serves four views, chosen by the clicked view's id.
        switch (v.getId()) {
            case R.id.add_comment_like:
                mPresenter.toLikeOrNot();
                break;
            case R.id.add_comment_send:
                String content = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请输入评论内容");
                    return;
                }
                mPresenter.addComment(content);
                break;
            // Tapping the input hides the emoji panel so that it and the keyboard are not open
            // together.
            case R.id.add_comment_et:
                llEmoji.setVisibility(View.GONE);
                break;
            case R.id.add_comment_emoji:
                // The keyboard is hidden first, then the emoji panel toggles between shown and
                // hidden.
                hideKeyboardAndEmoji();
                if (llEmoji.getVisibility() == View.GONE) {
                    llEmoji.setVisibility(View.VISIBLE);
                } else {
                    llEmoji.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Static, so the loader keeps no reference to the activity; RGB_565 stores 2 bytes per pixel
     * instead of the 4 of ARGB_8888, halving thumbnail memory, and load_error serves as both
     * placeholder and error image.
     */
    private static NineGridView.ImageLoader createImageLoader() {
        return new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                Picasso.with(imageView.getContext())
                        .load(url)
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.load_error)
                        .error(R.mipmap.load_error)
                        .tag("img").into(imageView);
            }
        };
    }

    @Override
    public void likeComment(TopicEntity.Comment item, int position) {
        mPresenter.likeOrUnLikeComment(item, position);
    }

    /**
     * Hides the soft keyboard using the comment box's window token; if that throws, it tries again
     * with the token of the view that currently has focus.
     */
    private void hideKeyboardAndEmoji() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
