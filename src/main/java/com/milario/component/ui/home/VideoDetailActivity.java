/*
 * Plays a video from the "url" extra and shows its like, comment and share counters on a control
 * panel, plus a bottom-sheet list of two-level comments. initViews binds the views and injects the
 * extras before initVideo reads url, builds the comment sheet, then asks the presenter for the
 * detail; the presenter answers through the IVideoDetailView callbacks further down. First-level
 * comments live in datas; dataSort flattens them, with their replies and "more" rows, into data,
 * the same list the adapter was built on. pageContainer tracks, per comment id, the next page of
 * replies to request.
 */
package com.milario.component.ui.home;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.HImageLoader;
import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.DialogCommentAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.GoodsControlPanel;
import com.milario.component.widget.InputTextMsgDialog;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.video.artplayer.MediaPlayerManager;
import com.milario.component.widget.video.artplayer.SystemMediaPlayer;
import com.milario.component.widget.video.artplayer.VideoView;
import com.milario.component.widget.videocache.HttpProxyCacheServer;
import com.milario.model.bean.CommentMoreBean;
import com.milario.model.bean.FirstLevelBean;
import com.milario.model.bean.SecondLevelBean;
import com.milario.model.entity.VideoCommentList;
import com.milario.model.entity.VideoCommentListT;
import com.milario.model.entity.VideoDetailEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.video.VideoDetailPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.utils.RecyclerViewUtil;
import com.milario.view.mine.video.IVideoDetailView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频详情页
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter, IVideoDetailView> implements BaseQuickAdapter.RequestLoadMoreListener, IVideoDetailView {
    @BindView(R.id.video_detail_v)
    VideoView mVideoView;
    /**
     * Built in initVideo; every control-panel view below is looked up inside it, not in the
     * activity layout.
     */
    GoodsControlPanel controlPanel;
    @Autowired(name = "url")
    String url;
    @Autowired(name = "id")
    String id;
    ImageView mVideoLike;
    TextView mVideoLikeCount;
    TextView mVideoComment;
    TextView mVideoCommentCount;
    TextView mVideoShare;
    TextView mVideoShareCount;
    View mVideoImgDetail;
    TextView mVideoToDetail;
    TextView mVideoDesc;
    TextView mVideoName;
    ImageView mIvVideoImgDetail;
    CircleImageView mVideoHead;

    View mCommentClose;
    View mAddComment;
    TextView mTxtCommentTitle;
    RecyclerView mRecyclerView;
    DialogCommentAdapter mAdapter;
    /**
     * Flat row list backing mAdapter. It is only mutated in place and never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * First-level comments in server order. It is replaced with a new list on a fresh load, so the
     * index stored in each bean's position refers to this list.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();

    private InputTextMsgDialog inputTextMsgDialog;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Last slide offset reported by the sheet callback, read when the sheet settles. It is reset
     * to 0 before each show so a stale drag value cannot dismiss a newly opened sheet.
     */
    private float slideOffset = 0;
    /**
     * Top of the row the input dialog was opened for. The list is scrolled down by it on open and
     * back by its negative on dismiss.
     */
    private int offsetY;

    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Page of first-level comments last requested; 1 means the first page, and load-more
     * increments it before requesting.
     */
    int page = 1;

    TextView title;
    View back;
    View search;

    // 屏幕暂停播放
    @Override protected void onPause() {
        super.onPause();
        // Pausing the shared player here stops playback while the activity is in the background.
        MediaPlayerManager.instance().pause();
    }

    // 销毁播放
    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the player and view tied to this activity after the superclass teardown.
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        mRecyclerViewUtil = new RecyclerViewUtil();
        // Must run before initVideo and loadBaseData, since those read the injected url and id
        // fields.
        ARouter.getInstance().inject(this);
        initVideo();
        initBottomDialog();
        loadBaseData();
    }

    /**
     * 初始化加载请求网络数据
     */
    @Override
    public void loadBaseData() {
        // The detail result comes back asynchronously through loadDetailSuccess.
        mPresenter.loadVideoDetail(id);
    }


    /**
     * Flattens datas, from the given index on, into the adapter rows: each first-level comment,
     * then its loaded replies, then a "more" row when the server count exceeds them. position is a
     * running counter that starts at data.size() and adds 2 per comment plus its reply count. With
     * index 0, a comment with 2 replies gets positionCount 4 (0+2+2), and so does each reply. A
     * following comment with no replies gets 6.
     */
    private void dataSort(int index) {
        // With no comments, a single placeholder row is added only when data is empty. The method
        // returns before any clearing, so existing rows stay as they are.
        if (datas.isEmpty()) {
            if (data.isEmpty()) {
                // 无数据占位条目，类型为 4
                data.add(() -> 4);
            }
            return;
        }
        // An index of 0 or less rebuilds data from scratch; a positive index appends after the
        // rows already present.
        if (index <= 0) data.clear();
        int position = data.size();
        int count = datas.size();
        for (int i = 0; i < count; i++) {
            if (i < index) continue;
            FirstLevelBean firstLevelEntity = datas.get(i);
            if (firstLevelEntity == null) continue;
            // The index in datas, later used by addCommentSuccess and the "more" row to find this
            // comment again.
            firstLevelEntity.position = i;
            position += 2;
            List<SecondLevelBean> secondLevelEntities = firstLevelEntity.child_list;
            if (null == secondLevelEntities || secondLevelEntities.isEmpty()) { // 回复为空 只做头部下标处理
                firstLevelEntity.positionCount = position;
                data.add(firstLevelEntity);
                continue;
            }
            //设置递增下标
            int size = secondLevelEntities.size();
            position += size;
            firstLevelEntity.positionCount = position;
            // 首层数据
            data.add(firstLevelEntity);
            for (int j = 0; j < size; j++) {
                SecondLevelBean secondLevelEntity = secondLevelEntities.get(j);
                secondLevelEntity.childPosition = j;
                secondLevelEntity.position = i;
                secondLevelEntity.positionCount = position;
                // 二级子类
                data.add(secondLevelEntity);
            }
            // 更多数据
            Integer countInt = firstLevelEntity.child_num;
            // A "more" row carries the number of unloaded replies. For example, child_num 5 with 2
            // loaded gives last 3 and totalCount 6.
            if (countInt > size) {
                CommentMoreBean commentMoreBean = new CommentMoreBean();
                commentMoreBean.id = firstLevelEntity.id;
                commentMoreBean.setPosition(i);
                commentMoreBean.last = countInt - size;
                commentMoreBean.setPositionCount(position);
                commentMoreBean.setTotalCount(firstLevelEntity.child_num + 1);
                data.add(commentMoreBean);
            }
        }
    }

    /**
     * Replaces datas with a new empty list rather than clearing the old object.
     */
    private void initData() {
        datas = new ArrayList<>();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }


    @Override
    protected Class getPresenterClass() {
        return VideoDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IVideoDetailView.class;
    }

    private void initVideo() {
        controlPanel = new GoodsControlPanel(this);
        title = (TextView) controlPanel.findViewById(R.id.tvTitle);
        back = controlPanel.findViewById(R.id.ivLeft);
        search = controlPanel.findViewById(R.id.ivRight);
        mVideoHead = controlPanel.findViewById(R.id.video_head);

        mVideoLike = controlPanel.findViewById(R.id.video_like);
        mVideoLikeCount = controlPanel.findViewById(R.id.video_like_count);
        mVideoComment = controlPanel.findViewById(R.id.video_comment);
        mVideoCommentCount = controlPanel.findViewById(R.id.video_comment_count);
        mVideoShare = controlPanel.findViewById(R.id.video_share);
        mVideoShareCount = controlPanel.findViewById(R.id.video_share_count);
        mVideoImgDetail = controlPanel.findViewById(R.id.video_goods_detail);
        mVideoToDetail = controlPanel.findViewById(R.id.video_to_detail);
        mVideoDesc = controlPanel.findViewById(R.id.video_user_desc);
        mVideoName = controlPanel.findViewById(R.id.video_user_name);
        mIvVideoImgDetail = controlPanel.findViewById(R.id.video_goods_detail_iv);

        // The media player must be set before setUp and start use it.
        MediaPlayerManager.instance().setMediaPlayer(new SystemMediaPlayer());
        try {
            // The normalised path is routed through the cache proxy when MApplication returns one.
            // Any exception from that falls back to the direct path, so setUp is reached in both
            // branches.
            String fixUrl = FixValues.fixVideoPath(url);
            HttpProxyCacheServer proxy = MApplication.getProxy(this);
            if (proxy != null)
                fixUrl = proxy.getProxyUrl(FixValues.fixVideoPath(url));
            mVideoView.setUp(fixUrl);
        } catch (Exception e) {
            mVideoView.setUp(FixValues.fixVideoPath(url));
        }
        mVideoView.setControlPanel(controlPanel);
        // Listeners are attached before start, so the panel responds as soon as playback begins.
        bindView();
        mVideoView.start();
    }

    /**
     * Both the text link and the goods image lead to showDetail; the back and search actions both
     * end this activity.
     */
    void bindView() {
        back.setOnClickListener(v -> {
            finish();
        });
        search.setOnClickListener(v -> {
            search();
        });
        mVideoToDetail.setOnClickListener(v -> {
            showDetail();
        });
        mVideoImgDetail.setOnClickListener(v -> {
            showDetail();
        });
        mVideoLike.setOnClickListener(v -> {
            dealLike();
        });
        mVideoComment.setOnClickListener(v -> {
            dealComment();
        });
        mVideoShare.setOnClickListener(v -> {
            dealShare();
        });
    }

    private void initBottomDialog() {
        // Makes the method idempotent, so the sheet, adapter and listeners are built only once.
        if (bottomSheetDialog != null) {
            return;
        }
        int moreButtonHeight = 0;
        View view = View.inflate(this, R.layout.dialog_comment, null);
        mTxtCommentTitle = view.findViewById(R.id.dialog_comment_title);
        mCommentClose = view.findViewById(R.id.dialog_comment_iv_close);
        mRecyclerView = view.findViewById(R.id.dialog_comment_rv_lists);
        mAddComment = view.findViewById(R.id.dialog_layout_comment);

        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Using the full display height as peek height makes the collapsed sheet as tall as the
        // screen.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mCommentClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
        // Passing no row and position -1 makes addComment post a top-level comment on the video.
        mAddComment.setOnClickListener(v -> initInputTextMsgDialog(null, false, null, -1));

        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe down to hidden is turned back into collapsed. Slide offsets between
                // collapsed and hidden are negative, so settling after a drag to -0.28 or lower
                // dismisses the dialog instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                VideoDetailActivity.this.slideOffset = slideOffset;
            }
        });

        // The adapter is constructed on data itself, so dataSort's in-place edits only need a
        // notify call.
        mAdapter = new DialogCommentAdapter(this, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration scapItem = new SpaceItemDecoration(4, false, moreButtonHeight);
        mRecyclerView.addItemDecoration(scapItem);
        closeDefaultAnimator(mRecyclerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    /**
     * Zeroes every item-animation duration and turns off change animations, so the frequent full
     * notifyDataSetChanged rebuilds do not animate. It relies on the list's animator being a
     * SimpleItemAnimator.
     */
    public void closeDefaultAnimator(final RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initListener() {
        // Each clickable child carries its row type as an Integer tag, which selects the branch: 1
        // first-level, 2 reply, 3 "more", 4 placeholder.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int itemType = (Integer) view.getTag();
            switch (itemType) {
                // 一级评论
                case 1:
                    if (view.getId() == R.id.item_comment_like) {
                        FirstLevelBean bean = (FirstLevelBean) mAdapter.getData().get(position);
                        mPresenter.likeOrUnLikeComment(bean.id, position, 1, bean, null);
                    } else if (view.getId() == R.id.item_comment_layout) {
                        View parent = (View) view.getParent();
                        // The row's parent view is passed so its top sets the scroll offset while
                        // the input dialog is open.
                        initInputTextMsgDialog(parent, false, mAdapter.getData().get(position), position);
                    }
                    break;

                // 二级评论
                case 2:
                    if (view.getId() == R.id.item_comment_child_like) {
                        SecondLevelBean bean = (SecondLevelBean) mAdapter.getData().get(position);
                        mPresenter.likeOrUnLikeComment(bean.id, position, 2, null, bean);
                    } else if (view.getId() == R.id.item_comment_child_group) {
                        initInputTextMsgDialog(view, true, mAdapter.getData().get(position), position);
                    }
                    break;
                // 展开更多
                case 3:
                    CommentMoreBean item = (CommentMoreBean) mAdapter.getData().get(position);
                    // Returns -1 when the comment id was never recorded by setPageContainer.
                    int nowPage = getPageFromContainer(item.id);
                    KLog.e(item.getPosition());
                    KLog.e(nowPage);
                    KLog.e(position);
                    // item.getPosition() is the parent comment's index in datas, while position is
                    // the adapter row that was tapped.
                    mPresenter.getSecondComment(item.id, nowPage, (int) item.getPosition(), position);
                    break;
                // 无数据
                case 4:
                    // Tapping the empty placeholder runs initRefresh.
                    initRefresh();
                    break;
            }
        });
        if (mRecyclerViewUtil != null)
            mRecyclerViewUtil.initScrollListener(mRecyclerView);
    }

    /**
     * Works only on local lists and makes no presenter request. With datas empty, dataSort returns
     * early, so data keeps whatever rows it had before setNewData.
     */
    private void initRefresh() {
        datas.clear();
        initData();
        dataSort(0);
        mAdapter.setNewData(data);
    }


    /**
     * With a tapped row (position >= 0), the reply targets that bean's id and nickname, passing
     * positionCount + 1 and the bean's datas index for the success callback. Otherwise a top-level
     * comment is posted with the video owner's nickname, an empty parent id and zeros.
     */
    private void addComment(boolean isReply, MultiItemEntity multiItemEntity, int position, String content) {

        if (position >=0) {
            if (multiItemEntity instanceof FirstLevelBean) {
                FirstLevelBean bean = (FirstLevelBean) multiItemEntity;
                position = bean.positionCount + 1;
                int index = bean.position;
                mPresenter.addComment(id, content, bean.nickname, bean.id, position, index);
            } else if (multiItemEntity instanceof SecondLevelBean) {
                SecondLevelBean bean = (SecondLevelBean) multiItemEntity;
                position = bean.positionCount + 1;
                int index = bean.position;
                mPresenter.addComment(id, content, bean.nickname, bean.id, position, index);
            }
        } else {
            mPresenter.addComment(id, content, mPresenter.getVideoDetailEntity().nickname,"",0,0);
        }

    }


    @Override
    public void addCommentSuccess(MultiItemEntity item, int positionCount, int index) {
        // A new first-level comment goes to the front of datas and the rows are rebuilt from
        // scratch. A reply is appended to child_list of datas[index], and dataSort(0) then
        // recomputes every position and positionCount.
        if (item instanceof FirstLevelBean) {
            //首层评论/回复
            datas.add(0, (FirstLevelBean) item);
            dataSort(0);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
        } else {
            //二层评论/回复
            FirstLevelBean bean = datas.get(index);
            SecondLevelBean secondBean = (SecondLevelBean) item;
            bean.positionCount += 1;
            secondBean.position = positionCount;
            bean.child_list.add(secondBean);
            datas.set(index, bean);
            dataSort(0);
            mAdapter.notifyDataSetChanged();
            // The scroll is delayed 100 ms so it runs after the rebuilt list is laid out. The
            // target row is clamped to the last index; for example, with 10 rows, positionCount 12
            // becomes 9. An unclamped target is offset by the list height.
            mRecyclerView.postDelayed(new Runnable() {
                @Override public void run() {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(positionCount >= data.size() - 1 ? data.size() - 1 : positionCount
                            , positionCount >= data.size() - 1 ? Integer.MIN_VALUE : mRecyclerView.getHeight());
                }
            }, 100);

        }
        // 评论数加一
        try {
            // Any failure here, such as a non-numeric count, is caught, and the displayed count is
            // left unchanged.
            VideoDetailEntity entity = mPresenter.getVideoDetailEntity();
            int commentInt = Integer.parseInt(FixValues.fixStr2(mPresenter.getVideoDetailEntity().comments));
            entity.comments = String.valueOf(commentInt + 1);
            mPresenter.setVideoDetailEntity(entity);
            mVideoCommentCount.setText(entity.comments);
        } catch (Exception e) {

        }
    }

    /**
     * dismissInputDialog always nulls the field, so a new dialog is built on every call. Its
     * listener therefore captures this call's item and position, not those of an earlier row.
     */
    private void initInputTextMsgDialog(View view, final boolean isReply, final MultiItemEntity item, final int position) {
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            // offsetY is stored in the field because the dismiss callback reads it later to scroll
            // back by the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override public void onTextSend(String msg) {
                    addComment(isReply, item, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });

        }
        showInputTextMsgDialog();
    }

    /**
     * Scroll failures are printed and swallowed, so callers never see them.
     */
    public void scrollLocation(int py) {
        try {
            mRecyclerView.smoothScrollBy(0, py);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Both dismiss and cancel are called before the reference is dropped, so no old dialog
     * lingers.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }

    }

    /*
     * 加载更多回调
     * */
    @Override public void onLoadMoreRequested() {
        // Both checks read the last comment page stored on the presenter; without one, load-more
        // is ended.
        if (mPresenter.getVideoComment() != null) {
            KLog.e(mPresenter.getVideoComment().current_page);
            KLog.e(mPresenter.getVideoComment().last_page);
        }
        if (mPresenter.getVideoComment() != null && mPresenter.getVideoComment().canLoadMore()) {
            KLog.e("onLoadMoreRequested");
            // page is incremented before the request, so getFirstCommentsSuccess sees page > 1 and
            // appends.
            page++;
            mPresenter.getFirstComment(id, page, false);
        } else {
            // Ending on page 1 passes true, which the original note says hides the footer; later
            // pages pass false.
            if (page == 1) {
                //隐藏掉
                mAdapter.loadMoreEnd(true);

            } else {
                mAdapter.loadMoreEnd(false);
            }
        }
    }

    /*
     * 分享
     * */
    private void dealShare() {
        // Without share info, or when ActivityStartUtils.isLoginActivity returns false, no share
        // dialog opens.
        if (mPresenter.getVideoDetailEntity() == null || mPresenter.getVideoDetailEntity().share_info == null) {
            return;
        }
        if (!ActivityStartUtils.isLoginActivity(this)) {
            return;
        }

        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int type) {
                // Types 1 and 2 call shareVideoToWx with 0 and 1 on new background threads. The
                // outcome is not returned here.
                switch (type) {
                    case 1:
                        new Thread() {
                            @Override public void run() {
                                Wxpay.getInstance().shareVideoToWx(0, mPresenter.getVideoDetailEntity().share_info.title,
                                        mPresenter.getVideoDetailEntity().share_info.description, mPresenter.getVideoDetailEntity().share_info.url, mPresenter.getVideoDetailEntity().share_info.thumb);
                            }
                        }.start();
                        break;
                    case 2:
                        new Thread() {
                            @Override public void run() {
                                Wxpay.getInstance().shareVideoToWx(1, mPresenter.getVideoDetailEntity().share_info.title,
                                        mPresenter.getVideoDetailEntity().share_info.description, mPresenter.getVideoDetailEntity().share_info.url, mPresenter.getVideoDetailEntity().share_info.thumb);
                            }
                        }.start();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /*
     * 评论
     * */
    private void dealComment() {
        // The first open fetches page 1 with the flag true, and the sheet is shown from
        // getFirstCommentsSuccess. Later opens only show the sheet again.
        if (!UserInfoManager.isLogin()) {
            toLogin();
            return;
        }
        if (mPresenter.getVideoComment() == null) {
            page = 1;
            mPresenter.getFirstComment(id, page, true);
        } else {
            slideOffset = 0f;
            bottomSheetDialog.show();
        }
    }

    /*
     * 点赞
     * */
    private void dealLike() {
        if (!UserInfoManager.isLogin()) {
            toLogin();
            return;
        }
        if (mPresenter.getVideoDetailEntity() == null) {
            return;
        }
        // The local like state changes only when doLikeOrUnLike is called back.
        mPresenter.handleLikeOrUnlike(mPresenter.getVideoDetailEntity().id);

    }

    void search() {
        // Opens the search screen and ends this one.
        ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
        finish();
    }

    void showDetail() {
        // Only the first goods entry is used; with none, a toast is shown instead of the dialog.
        if (mPresenter.getVideoDetailEntity() == null || mPresenter.getVideoDetailEntity().goods == null || mPresenter.getVideoDetailEntity().goods.size() < 1) {
            toast("商品已下架或无法查询到该商品信息");
            return;
        }
        CommonDialogs.showGoodsDetailDialog(this, mPresenter.getVideoDetailEntity().goods.get(0), new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // Confirming opens the goods screen with the first goods id and isLimitBuy 0, then
                // ends this activity.
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("goodsId", mPresenter.getVideoDetailEntity().goods.get(0).id)
                        .withInt("isLimitBuy", 0)
                        .navigation();
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Returns the full display height in pixels, used as the sheet's peek height.
     */
    private int getWindowHeight() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        return dm.heightPixels;
    }

    @Override
    protected void initUiStatus() {
    }

    @Override
    public void loadDetailSuccess(VideoDetailEntity entity) {
        title.setText("视频详情");
        HImageLoader.loadHeadImage(this, entity.avatar, mVideoHead);
        // is_dot "1", compared ignoring case after FixValues.fixStr2, selects the liked icon.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.is_dot))) {
            //已经点赞
            Picasso.with(this).load(R.mipmap.icon_control_like).into(mVideoLike);
        } else {
            Picasso.with(this).load(R.mipmap.icon_control_unlike).into(mVideoLike);
        }
        mVideoLikeCount.setText(String.valueOf(entity.dotlaud));
        mVideoCommentCount.setText(FixValues.fixStr2(entity.comments));
        mVideoShareCount.setText(FixValues.fixStr2(entity.shares));
        mVideoName.setText("@" + entity.nickname);
        mVideoDesc.setText(entity.title);
        // A missing or empty goods list throws inside the try and is ignored, leaving the goods
        // image unset.
        try {
            HImageLoader.loadImage(this, entity.goods.get(0).thumb, mIvVideoImgDetail, "");
        } catch (Exception e) {

        }
        // The entity is stored last, so it becomes the source for later like, share and comment
        // updates.
        mPresenter.setVideoDetailEntity(entity);
    }

    @Override
    public void doLikeOrUnLike() {
        // Flips is_dot between "1" and "0" and moves dotlaud by one in the matching direction. For
        // example, 10 liked becomes 9 unliked.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(mPresenter.getVideoDetailEntity().is_dot))) {
            VideoDetailEntity entity = mPresenter.getVideoDetailEntity();
            entity.is_dot = "0";
            entity.dotlaud = entity.dotlaud - 1;
            mPresenter.setVideoDetailEntity(entity);
            Picasso.with(this).load(R.mipmap.icon_control_unlike).into(mVideoLike);
            toast("已取消点赞");
            mVideoLikeCount.setText(String.valueOf(entity.dotlaud));
        } else {
            VideoDetailEntity entity = mPresenter.getVideoDetailEntity();
            entity.is_dot = "1";
            entity.dotlaud = entity.dotlaud + 1;
            mPresenter.setVideoDetailEntity(entity);
            Picasso.with(this).load(R.mipmap.icon_control_like).into(mVideoLike);
            toast("已点赞");
            mVideoLikeCount.setText(String.valueOf(entity.dotlaud));
        }
    }

    @Override
    public void getFirstCommentsSuccess(VideoCommentList videoCommentList) {
        //首层评论
        if (videoCommentList == null || videoCommentList.list == null || videoCommentList.list.size() == 0) {
            if (page > 1) {
                //没有更多
                mAdapter.loadMoreEnd(false);
                return;
            }
            //没数据
            slideOffset = 0f;
            bottomSheetDialog.show();
            datas = new ArrayList<>();
            // setPageContainer returns at once for a null or empty list, so the page map is
            // untouched here.
            setPageContainer(videoCommentList == null ? null : videoCommentList.list, page);
            dataSort(0);
            mAdapter.notifyDataSetChanged();
            slideOffset = 0f;
            bottomSheetDialog.show();
            mPresenter.setVideoComment(videoCommentList);
        } else {
            // On page 1, datas becomes the received list object itself, not a copy.
            if (page == 1) {
                //非空
                datas = videoCommentList.list;
                setPageContainer(videoCommentList.list, page);
                dataSort(0);
                mAdapter.notifyDataSetChanged();
                slideOffset = 0f;
                bottomSheetDialog.show();
                mPresenter.setVideoComment(videoCommentList);
            } else {
                //加载更多
                datas.addAll(videoCommentList.list);
                // Adds page entries only for ids not yet seen, so a comment repeated across pages
                // keeps its reply page.
                setPageContainer(videoCommentList.list, page);
                // Appends from an index derived from the list sizes before the append. For
                // example, 10 existing plus 10 new gives size 20 and index 10. Entries from 10
                // onward are added after the current data without clearing it.
                dataSort(datas.size() - videoCommentList.list.size());
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
                mPresenter.setVideoComment(videoCommentList);
            }
        }
    }

    // 记录每条一级评论的二级评论页码
    public void setPageContainer(List<FirstLevelBean> videoCommentList, int currentPage) {
        if (videoCommentList == null || videoCommentList.size() == 0) {
            return;
        }
        if (currentPage == 1) {
            pageContainer.clear();
        }
        for (FirstLevelBean bean : videoCommentList) {
            if (pageContainer.containsKey(bean.id)) {
                continue;
            }
            pageContainer.put(bean.id, 1);
        }
    }

    /**
     * -1 marks an id that setPageContainer never recorded.
     */
    public Integer getPageFromContainer(String id) {
        if (pageContainer.containsKey(id)) {
            return pageContainer.get(id);
        } else {
            return -1;
        }
    }

    @Override
    public void getSecondCommentsSuccess(String id, VideoCommentListT bean, int position, int position_count, int page) {
        //二层评论
        try {
            datas.get(position).child_list.addAll(bean.list);
            dataSort(0);
            mAdapter.notifyDataSetChanged();
            if (pageContainer.containsKey(id)) {
                // Advances only ids already in the map, so the next "more" tap requests the
                // following page.
                pageContainer.put(id, page + 1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Maps a first-level comment id to the next reply page to request, as filled by
     * setPageContainer and advanced by getSecondCommentsSuccess.
     */
    Map<String, Integer> pageContainer = new HashMap<>();

    @Override
    public void likeOrUnLikeCommentSuccess(int position, int commentType, FirstLevelBean bean1, SecondLevelBean bean2) {
        if (commentType == 1) {
            // State and icon change only when the row's holder is on screen; for an off-screen
            // row, isdotlaud is left as it was.
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null && holder instanceof BaseViewHolder) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                ImageView view = baseViewHolder.getView(R.id.item_comment_like_iv);
                boolean like = bean1.isdotlaud;
                bean1.isdotlaud = !like;
                view.setImageResource(bean1.isdotlaud ? R.mipmap.icon_video_comment_like : R.mipmap.icon_video_comment_unlike);
                data.set(position, bean1);
            }
        } else {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null && holder instanceof BaseViewHolder) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                ImageView view = baseViewHolder.getView(R.id.item_comment_child_like_iv);
                boolean like = bean2.isdotlaud;
                bean2.isdotlaud = !like;
                view.setImageResource(bean2.isdotlaud ? R.mipmap.icon_video_comment_like : R.mipmap.icon_video_comment_unlike);
                data.set(position, bean2);
            }
        }
    }

    @Subscribe
    public void shareByteSuccess(BaseEvent.ByteShareEvent baseEvent) {
        // Both handlers compare against WeChatShareEvent codes. Success reports the share for the
        // current video id, failure shows a toast, and any other code is ignored.
        if (baseEvent.getCode() == BaseEvent.WeChatShareEvent.WeChat_Share_Health) {
            mPresenter.shareSuccess(mPresenter.getVideoDetailEntity().id);
        } else if (baseEvent.getCode() == BaseEvent.WeChatShareEvent.WeChat_Share_Fail) {
            toast("分享失败");
        }
    }

    @Subscribe
    public void shareWeChatSuccess(BaseEvent.WeChatShareEvent baseEvent) {
        if (baseEvent.getCode() == BaseEvent.WeChatShareEvent.WeChat_Share_Health) {
            mPresenter.shareSuccess(mPresenter.getVideoDetailEntity().id);
        } else if (baseEvent.getCode() == BaseEvent.WeChatShareEvent.WeChat_Share_Fail) {
            toast("分享失败");
        }
    }

    /**
     * Raises the stored share count by one and shows it. For example, "7" becomes "8".
     */
    @Override
    public void shareSuccess() {
        toast("分享成功");
        VideoDetailEntity entity = mPresenter.getVideoDetailEntity();
        int commentInt = Integer.parseInt(FixValues.fixStr2(mPresenter.getVideoDetailEntity().shares));
        entity.shares = String.valueOf(commentInt + 1);
        mPresenter.setVideoDetailEntity(entity);
        mVideoShareCount.setText(entity.shares);
    }

    void shareQQTxt(String txt) {
        // Posts the toast to the UI thread so this can be called from a background thread.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                toast(txt);
            }
        });
    }

    public void toLogin() {
        // Opens the login screen with custom transition animations, navigating from this activity
        // as the context.
        ARouter.getInstance().build("/account/LoginOnlyActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation(this);
    }

}
