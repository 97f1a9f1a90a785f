/*
 * Displays a single evaluation of an ordered item. initViews lays out the screen, binds views,
 * injects intent extras, installs a system media player and a four-column image grid, and then
 * calls loadBaseData, which asks the presenter for data. The callbacks bindComment and
 * bindHanRanComment read two differently shaped OrderComment payloads and fill the same widgets.
 * Each callback also points allPaths at the new image list, so the grid and the full-screen viewer
 * stay in step. The shared MediaPlayerManager is paused in onPause and released in onDestroy.
 */
package com.milario.component.ui.mine.order;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.adapter.EvaImgAdapter;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.video.artplayer.MediaPlayerManager;
import com.milario.component.widget.video.artplayer.SystemMediaPlayer;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.OrderComment;
import com.milario.presenter.mine.other.MyEvaluationPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.milario.view.mine.other.IMyEvaluationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one evaluation of an ordered item. orderId, goodsid, ordertype and songhaoranjiekou come from the
 * launching intent through ARouter injection.
 */
public class MyEvaluationActivity extends BaseActivity<MyEvaluationPresenter, IMyEvaluationView> implements IMyEvaluationView {
    @BindView(R.id.my_eva_rating)
    AndRatingBar mRatingBar;
    @BindView(R.id.my_eva_image)
    ImageView mIvLogo;

    @BindView(R.id.my_eva_title)
    TextView mTxtTitle;

    @BindView(R.id.my_eva_type)
    TextView mTxtType;

    @BindView(R.id.my_eva_rating_tv)
    TextView mTxtRatingType;

    @BindView(R.id.my_eva_content_tv)
    TextView mTxtContent;

    @BindView(R.id.evaluation_nine)
    RecyclerView mRecyclerView;

    @BindView(R.id.my_evaluation_time)
    TextView mTxtTime;

    @BindView(R.id.head)
    CircleImageView head;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.layout_evaluate_reply)
    View vReply;
    @BindView(R.id.tv_evaluate_reply)
    TextView tvReply;

    EvaImgAdapter mAdapter;
    /**
     * Starts as the adapter's list. The bind methods reassign it to the same list passed to
     * setNewData, so tap positions in the viewer index the images currently shown.
     */
    List<ImagesEntity> allPaths = new ArrayList<>();

    @Autowired
    String orderId;
    @Autowired
    String goodsid;
    @Autowired
    String ordertype;
    /**
     * Read from the intent extra "songhaoranjiekou". A value of 2 loads through getHaoRanJiekou, and any
     * other value, including the default 0, loads through getOrderEvaluation.
     */
    @Autowired
    int songhaoranjiekou;

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whatever the process-wide MediaPlayerManager is playing while this screen is not
        // in the foreground.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and any view tied to this activity, pairing with the player
        // installed in initViews.
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_evaluation);
        ButterKnife.bind(this);
        setTitleText("评价");
        // Inject before loadBaseData, which reads orderId, goodsid and the songhaoranjiekou value.
        ARouter.getInstance().inject(this);
        // A new SystemMediaPlayer is set as the playback backend before the grid, and so the
        // viewer, becomes usable.
        MediaPlayerManager.instance().setMediaPlayer(new SystemMediaPlayer());
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        if (songhaoranjiekou == 2) {
            mPresenter.getHaoRanJiekou(orderId,goodsid);
        } else {
            mPresenter.getOrderEvaluation(orderId, goodsid);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return MyEvaluationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyEvaluationView.class;
    }

    private void initRecyclerView() {
        // Four columns with vertical scrolling turned off, so the grid never scrolls on its own.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Cell width is the screen width minus four 18px and four 22px dimens, split four ways.
        // For example, a 1080 px screen with those dimens at 18 and 22 px gives (1080 - 72 - 88) /
        // 4 = 230 px per cell.
        double availabelWidth = ((double) (ScreenUtil.getScreenWidthPix(this) - (getResources().getDimension(R.dimen.mar_pad_len_18px) * 4) - (getResources().getDimension(R.dimen.mar_pad_len_22px) * 4)) / (double) 4);
        mAdapter = new EvaImgAdapter(this, allPaths, (int) availabelWidth);
        mRecyclerView.setAdapter(mAdapter);
        // On tap, opens a full-screen image/video viewer over allPaths at the tapped position,
        // starting from the tapped thumbnail. Any exception while building the viewer is printed
        // and the tap does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                ImageView srcView = view.findViewById(R.id.item_grida_image);
                new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asImageVideoViewer(srcView, position, allPaths, false, false, -1, -1, -1, false, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {
                                try {
                                    // The viewer's position is wrapped by the list size to pick a
                                    // grid child; for example, position 5 with 4 images gives
                                    // child 1. An empty list throws ArithmeticException and a
                                    // missing child throws on findViewById; the empty catch
                                    // swallows both.
                                    int index = position % allPaths.size();
                                    View view = mRecyclerView.getChildAt(index);
                                    popupView.updateSrcView((ImageView) view.findViewById(R.id.item_grida_image));
                                } catch (Exception e) {

                                }

                            }
                        }, new GlideImageLoader())
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void bindComment(OrderComment comment) {
        // Without a goods record, the header falls back to an empty image path, a fixed store
        // title and a blank option line.
        if (comment.goods != null) {
            HImageLoader.loadImage(this, comment.goods.thumb, mIvLogo);
            mTxtType.setText(comment.goods.optiontitle);
            // An empty ordertype, or "0" or "6" after FixValues.fixStr2, shows the plain title.
            // The badge branches below compare the raw ordertype: "1", "2", "3" and "4" get a
            // badge, and any other value gets the plain title.
            if (TextUtils.isEmpty(ordertype)) {
                mTxtTitle.setText(comment.goods.title);
            } else if (!TextUtils.isEmpty(ordertype) && !"0".equalsIgnoreCase(FixValues.fixStr2(ordertype)) && !"6".equalsIgnoreCase(FixValues.fixStr2(ordertype))) {
                float fontSize = 2.4f;
                // "[img]" is five characters, matching the span range 0 to 5. The badge image
                // covers the placeholder, and the goods title follows it.
                String orderTlt = "[img]" + comment.goods.title;
                SpannableString spannableString = new SpannableString(orderTlt);
                if ("1".equalsIgnoreCase(ordertype)) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_oversea);
                    if (drawable != null) {
                        // Every badge branch uses the same bounds, so all badges render at one
                        // size.
                        drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    }
                    ImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, fontSize);
                    spannableString.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTxtTitle.setText(spannableString);
                } else if ("2".equalsIgnoreCase(ordertype)) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_libao);
                    if (drawable != null) {
                        drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    }
                    ImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, fontSize);
                    spannableString.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTxtTitle.setText(spannableString);
                } else if ("3".equalsIgnoreCase(ordertype) || "4".equalsIgnoreCase(ordertype)) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                    if (drawable != null) {
                        drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    }
                    ImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, fontSize);
                    spannableString.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTxtTitle.setText(spannableString);
                } else {
                    mTxtTitle.setText(comment.goods.title);
                }
            } else {
                mTxtTitle.setText(comment.goods.title);
            }
        } else {
            HImageLoader.loadImage(this, "", mIvLogo);
            mTxtTitle.setText("星辰商城");
            mTxtType.setText("");
        }

        // From here on, comment.comment is read with no null check, so the nested comment object
        // must be present.
        mTxtRatingType.setText(comment.comment.levelname);
        if (TextUtils.isEmpty(comment.comment.level)) {
            mRatingBar.setRating(0f);
        } else {
            // level is parsed as a whole number, so "4" sets four stars. An empty level shows
            // zero, and a non-numeric level throws NumberFormatException.
            mRatingBar.setRating(Integer.parseInt(comment.comment.level));
        }
        mTxtContent.setText(comment.comment.content);
        allPaths = comment.comment.images;
        mAdapter.setNewData(comment.comment.images);
        mTxtTime.setText(comment.comment.createtime);
        try {
            // A failure loading the avatar is ignored so the remaining fields still bind.
            HImageLoader.loadHeadImage(this, comment.comment.headimgurl, head);
        } catch (Exception ignored) {
        }
        name.setText(comment.comment.nickname);

        // The reply block is visible only when reply text exists, and it is hidden again
        // otherwise.
        if (TextUtils.isEmpty(comment.comment.reply_content)) {
            vReply.setVisibility(View.GONE);
        } else {
            vReply.setVisibility(View.VISIBLE);
            tvReply.setText(comment.comment.reply_content);
        }
    }

    /**
     * Fills the same widgets as bindComment but from the flat fields (thumb, title, stars, time,
     * headimg). It has no goods null check and no ordertype badge.
     */
    @Override
    public void bindHanRanComment(OrderComment comment) {
        HImageLoader.loadImage(this, comment.thumb, mIvLogo);
        mTxtTitle.setText(comment.title);
        mTxtType.setText(comment.optiontitle);
        mTxtRatingType.setText(comment.start_title);
        if (TextUtils.isEmpty(comment.stars)) {
            mRatingBar.setRating(0f);
        } else {
            // stars passes through FixValues.fixStr2 before parsing; bindComment parses level
            // directly.
            mRatingBar.setRating(Integer.parseInt(FixValues.fixStr2(comment.stars)));
        }
        mTxtContent.setText(comment.content);
        allPaths = comment.images;
        mAdapter.setNewData(comment.images);
        mTxtTime.setText(comment.time);
        try {
            HImageLoader.loadHeadImage(this, comment.headimg, head);
        } catch (Exception ignored) {
        }
        name.setText(comment.nickname);
        if (TextUtils.isEmpty(comment.reply_content)) {
            vReply.setVisibility(View.GONE);
        } else {
            vReply.setVisibility(View.VISIBLE);
            tvReply.setText(comment.reply_content);
        }
    }
}
