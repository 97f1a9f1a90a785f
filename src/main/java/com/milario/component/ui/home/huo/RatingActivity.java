/*
 * Shows a two-tab points leaderboard: tab 0 lists members with the current user's own rank row,
 * and tab 1 lists branches, which can be tapped to open their detail screen. The presenter stores
 * the chosen tab index and runs the request for it. Results come back through the IRatingView
 * callbacks: getRankSuccess or getRankFail for tab 0, and getOrgRankSuccess or getOrgRankFail for
 * tab 1. Each success callback puts the first three entries into fixed podium views and hands the
 * rest to the RecyclerView adapter. initViews builds the indicator and list, binds the status
 * controller and then loads, and the retry listeners reload through the same loadBaseData.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.RateAdapter;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.RateEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.huo.RatingPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.uistatus.controller.IUiStatusController;
import com.milario.uistatus.listener.OnCompatRetryListener;
import com.milario.uistatus.listener.OnRetryListener;
import com.milario.view.home.huo.IRatingView;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen class that acts as its own IRatingView, so the presenter created from getPresenterClass
 * and getViewClass calls back into the methods below.
 */
public class RatingActivity extends BaseActivity<RatingPresenter, IRatingView> implements IRatingView {

    /**
     * Tab strip with no ViewPager behind it, so each tab's click handler in initIndicator has to
     * move the indicator itself.
     */
    @BindView(R.id.rate_magic_indicator)
    MagicIndicator mIndicator;

    @BindView(R.id.rate_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Adapter for places four and below; it is built once in initRecyclerView and then fed new
     * lists through setNewData.
     */
    RateAdapter mAdapter;
    /**
     * Rows below the podium. The success callbacks may point it at a subList view of a response
     * list, and the fail callbacks point it at a fresh empty list.
     */
    List<RateEntity.LeaderBoard> mDatas = new ArrayList<>();

    /**
     * Region the status controller binds to, so its error and retry views appear over this part of
     * the layout.
     */
    @BindView(R.id.health_rating_parent)
    View content;

    /**************************第一名*****************/
    @BindView(R.id.rank1_iv)
    CircleImageView mFirstIvHead;
    @BindView(R.id.rank1_name)
    TextView mFirstTvName;
    @BindView(R.id.rank1_score)
    TextView mFirstTvScore;
    @BindView(R.id.rank1_image)
    ImageView mFirstIv;
    /**************************第二名*****************/
    @BindView(R.id.rank2_iv)
    CircleImageView mSecondIvhead;
    @BindView(R.id.rank2_name)
    TextView mSecondTvName;
    @BindView(R.id.rank2_score)
    TextView mSecondTvScore;
    @BindView(R.id.rank2_image)
    ImageView mSecondIv;
    /**************************第三名*****************/
    @BindView(R.id.rank3_iv)
    CircleImageView mThirdIvHead;
    @BindView(R.id.rank3_name)
    TextView mThirdTvName;
    @BindView(R.id.rank3_score)
    TextView mThirdTvScore;
    @BindView(R.id.rank3_image)
    ImageView mThirdIv;
    /**************************我的排名*****************/
    @BindView(R.id.rate_head)
    CircleImageView mHead;
    @BindView(R.id.rate_my_rank)
    TextView mTvRank;
    @BindView(R.id.rate_my_rank_)
    TextView mTvRate;
    /**
     * Row for the current user's own rank. It is visible only on tab 0, because branch rankings
     * have no personal entry.
     */
    @BindView(R.id.rate_my_rate_ll)
    View mViewMyRank;

    @BindView(R.id.rating_base_title)
    TextView mTvTitle;
    @BindView(R.id.rating_base_back)
    TextView mIvBack;
    /**
     * Opens the rules web page; see clickTitleBar.
     */
    @BindView(R.id.rating_base_right_tv)
    TextView mTvRule;

    @Override
    protected void initUiStatus() {
        try {
            // Must run after ButterKnife.bind, otherwise content is still null; initViews keeps
            // that order.
            mUiStatusController = UiStatusController.get().bind(content);
            // Both retry paths, the listener registered for NETWORK_ERROR and the compat listener,
            // reload through loadBaseData.
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, new OnRetryListener() {
                @Override
                public void onUiStatusRetry(Object retryData, IUiStatusController controller, View view) {
                    loadBaseData();
                }
            });

            mUiStatusController.setOnCompatRetryListener(new OnCompatRetryListener() {
                @Override
                public void onUiStatusRetry(int previousStatus, Object retryData, IUiStatusController controller,
                        View view) {
                    loadBaseData();
                }
            });
        } catch (Exception e) {
            // If binding fails, the trace is printed and the screen keeps loading without the
            // retry listeners.
            e.printStackTrace();
        }
    }

    @Override
    public void loadBaseData() {
        // Requests the ranking of the currently chosen tab. It runs both on first load and on
        // every retry. organization() leaves the status view as it is, so the retry clears it.
        if (mPresenter.getChooseIndex() == 1) {
            bindBaseView();
            mPresenter.organization();
        } else {
            mPresenter.leaderBoard();
        }
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in this content.
        setContentView(R.layout.activity_rating);
        ButterKnife.bind(this);

        mTvTitle.setText("积分排行");

        // The indicator and list are set up before loadBaseData, so the adapter and tab views
        // already exist when a result callback fills them.
        initIndicator();
        initRecyclerView();

        initUiStatus();
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return RatingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRatingView.class;
    }

    private void initRecyclerView() {
        // Turns off the list's own vertical scrolling, so drag gestures on the rows do not scroll
        // it.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The list's size does not change when rows are added or removed, which lets RecyclerView
        // skip re-measuring on data updates.
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        // Sets a custom divider drawable on top of DividerItemDecoration's default vertical
        // spacing logic.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // Starts with mDatas, which is empty until the first response arrives.
        mAdapter = new RateAdapter(RatingActivity.this, R.layout.item_rating, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With isFirstOnly(true), the fade-in runs only the first time each row appears and not
        // again when it is scrolled back into view.
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows open a detail screen only on the branch tab; taps on member rows do
                // nothing.
                if (mPresenter.getChooseIndex() == 1) {
                    // position indexes the adapter's list, which starts at fourth place: with ten
                    // entries, position 0 is the fourth entry and position 6 is the tenth.
                    RateEntity.LeaderBoard leaderBoard = mAdapter.getData().get(position);
                    // Entries without a positive orgId are skipped, so no detail screen opens for
                    // them.
                    if (leaderBoard != null && leaderBoard.orgId > 0) {
                        KLog.e(String.valueOf(leaderBoard.orgId));
                        ARouter.getInstance().build("/home/RatingOrgActivity").withInt("orgId", leaderBoard.orgId).navigation();
                    }
                }
            }
        });
    }

    @OnClick({R.id.rate_one, R.id.rate_two, R.id.rate_three})
    void clickView(View v) {
        // Podium taps likewise act only on the branch tab.
        if (mPresenter.getChooseIndex() != 1) {
            return;
        }
        try {
            switch (v.getId()) {
                case R.id.rate_one:
                    // Reads the presenter's branch list, not the adapter's data. With fewer than
                    // three branches, get(1) or get(2) throws IndexOutOfBoundsException, the empty
                    // catch swallows it, and the tap does nothing.
                    RateEntity.LeaderBoard leaderBoard1 = mPresenter.getLeaderBoardOrg().get(0);
                    ARouter.getInstance().build("/home/RatingOrgActivity").withInt("orgId", leaderBoard1.orgId).navigation();
                    break;
                case R.id.rate_two:
                    RateEntity.LeaderBoard leaderBoard2 = mPresenter.getLeaderBoardOrg().get(1);
                    ARouter.getInstance().build("/home/RatingOrgActivity").withInt("orgId", leaderBoard2.orgId).navigation();
                    break;
                case R.id.rate_three:
                    RateEntity.LeaderBoard leaderBoard3 = mPresenter.getLeaderBoardOrg().get(2);
                    ARouter.getInstance().build("/home/RatingOrgActivity").withInt("orgId", leaderBoard3.orgId).navigation();
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentNoFoot(this);
    }

    @OnClick({R.id.rating_base_back, R.id.rating_base_right_tv})
    void clickTitleBar(View view) {
        switch (view.getId()) {
            case R.id.rating_base_back:
                finish();
                break;
            case R.id.rating_base_right_tv:
                // The rule URL resource is a format string filled in order with the user's uid,
                // then fedId(), then huoToken(), so its placeholders must follow that order.
                ARouter.getInstance().build("/common/CommonWebActivity")
                        .withString("url", String.format(getString(R.string.rating_rule_url), String.valueOf(UserInfoManager.getUser().uid),
                                UserInfoManager.getUser().fedId(),
                                UserInfoManager.getUser().huoToken()))
                        .withString("title", "积分规则").navigation();
                break;
        }
    }

    /**
     * 初始化顶部indicator
     */
    private void initIndicator() {

        // Index 0 is the member ranking and index 1 the branch ranking; these indexes are the same
        // values passed to setChooseIndex.
        final String[] titles = {"宗亲排行", "分会排行 "};

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                // Normal and selected colours are both white, so the selected tab is shown only by
                // its larger bold text (16f) against the smaller plain text (14f).
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titles[index]);
                // Tab 0 is built in the selected style, matching the indicator's initial position
                // at index 0.
                if (index == 0) {
                    simplePagerTitleView.setTextSize(16f);
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    simplePagerTitleView.setTextSize(14f);
                    simplePagerTitleView.getPaint().setFakeBoldText(false);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a ViewPager, these calls move the indicator line to the tapped
                        // tab; a scroll offset of 0 places it fully on that tab.
                        mIndicator.onPageSelected(index);
                        mIndicator.onPageScrolled(index, 0f, 0);
                        mIndicator.setSelected(true);
                        // Both title views are restyled on each tap, so the tapped tab becomes 16f
                        // bold and the other 14f plain.
                        ColorTransitionPagerTitleView firstPagerTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0);
                        ColorTransitionPagerTitleView mSecondtPagerTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(1);
                        if (index == 0) {
                            firstPagerTitleView.setTextSize(16f);
                            firstPagerTitleView.getPaint().setFakeBoldText(true);
                            mSecondtPagerTitleView.setTextSize(14f);
                            mSecondtPagerTitleView.getPaint().setFakeBoldText(false);
                        } else {
                            firstPagerTitleView.setTextSize(14f);
                            firstPagerTitleView.getPaint().setFakeBoldText(false);
                            mSecondtPagerTitleView.setTextSize(16f);
                            mSecondtPagerTitleView.getPaint().setFakeBoldText(true);
                        }
                        // Tapping the tab that is already chosen only restyles it; it sends no new
                        // request.
                        if (index == mPresenter.getChooseIndex()) {
                            return;
                        }
                        // The index is stored before the request, so the item and podium click
                        // handlers and a later retry through loadBaseData see the new tab.
                        mPresenter.setChooseIndex(index);
                        if (index == 0) {
                            // Tab 0 shows the personal rank row and loads member data into
                            // getRankSuccess; tab 1 hides it and loads branch data into
                            // getOrgRankSuccess.
                            mViewMyRank.setVisibility(View.VISIBLE);
                            mPresenter.leaderBoard();
                        } else {
                            mViewMyRank.setVisibility(View.GONE);
                            mPresenter.organization();
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the tab's title content rather
                // than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                indicator.setLineHeight(6);

                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void getRankSuccess(RateEntity entity) {
        // With no personal entry, the row shows "-" for points and rank and the default avatar.
        if (entity.me == null) {
            mTvRate.setText("-");
            mTvRank.setText("排名：-");
            Picasso.with(this).load(R.mipmap.default_head).error(R.mipmap.default_head).into(mHead);
        } else {
            // balance is a list whose first element is the points shown. If it is null or empty,
            // the exception is caught and "-" is shown.
            try {
                mTvRate.setText(String.valueOf(entity.me.balance.get(0)));
            } catch (Exception e) {
                mTvRate.setText("-");
            }
            // The rank value is appended to the "排名：" label.
            mTvRank.setText("排名：" + entity.me.rank);
            Picasso.with(this).load(entity.me.avatar).error(R.mipmap.default_head).into(mHead);
        }
        //首先判空
        if (entity.leaderBoard == null || entity.leaderBoard.size() == 0) {
            // An empty or missing board is handled like a failure: the podium is hidden and the
            // list is cleared, but the personal row set above is kept.
            getRankFail();
        } else {
            //设置显示前三名,（list就从三往后开始算）
            if (entity.leaderBoard.size() <= 3) {
                // At most three entries all fit on the podium, so the rows below it are emptied
                // and the adapter is told to redraw.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                // With one entry, only first place is filled. Slots two and three are set
                // INVISIBLE rather than GONE, so they keep their space and the podium layout does
                // not shift.
                if (entity.leaderBoard.size() == 1) {
                    mFirstIv.setVisibility(View.VISIBLE);
                    mFirstIvHead.setVisibility(View.VISIBLE);
                    mFirstTvName.setVisibility(View.VISIBLE);
                    mFirstTvScore.setVisibility(View.VISIBLE);
                    //第二名
                    mSecondIv.setVisibility(View.INVISIBLE);
                    mSecondIvhead.setVisibility(View.INVISIBLE);
                    mSecondTvName.setVisibility(View.INVISIBLE);
                    mSecondTvScore.setVisibility(View.INVISIBLE);
                    //第三名
                    mThirdIv.setVisibility(View.INVISIBLE);
                    mThirdIvHead.setVisibility(View.INVISIBLE);
                    mThirdTvName.setVisibility(View.INVISIBLE);
                    mThirdTvScore.setVisibility(View.INVISIBLE);

                    Picasso.with(this).load(entity.leaderBoard.get(0).avatar).error(R.mipmap.default_head)
                            .into(mFirstIvHead);
                    mFirstTvName.setText(entity.leaderBoard.get(0).nickname);
                    mFirstTvScore.setText(entity.leaderBoard.get(0).balance);

                } else if (entity.leaderBoard.size() == 2) {
                    //第一名
                    mFirstIv.setVisibility(View.VISIBLE);
                    mFirstIvHead.setVisibility(View.VISIBLE);
                    mFirstTvName.setVisibility(View.VISIBLE);
                    mFirstTvScore.setVisibility(View.VISIBLE);
                    //第二名
                    mSecondIv.setVisibility(View.VISIBLE);
                    mSecondIvhead.setVisibility(View.VISIBLE);
                    mSecondTvName.setVisibility(View.VISIBLE);
                    mSecondTvScore.setVisibility(View.VISIBLE);
                    //第三名
                    mThirdIv.setVisibility(View.INVISIBLE);
                    mThirdIvHead.setVisibility(View.INVISIBLE);
                    mThirdTvName.setVisibility(View.INVISIBLE);
                    mThirdTvScore.setVisibility(View.INVISIBLE);

                    Picasso.with(this).load(entity.leaderBoard.get(0).avatar).error(R.mipmap.default_head)
                            .into(mFirstIvHead);
                    mFirstTvName.setText(entity.leaderBoard.get(0).nickname);
                    mFirstTvScore.setText(entity.leaderBoard.get(0).balance);

                    Picasso.with(this).load(entity.leaderBoard.get(1).avatar).error(R.mipmap.default_head)
                            .into(mSecondIvhead);
                    mSecondTvName.setText(entity.leaderBoard.get(1).nickname);
                    mSecondTvScore.setText(entity.leaderBoard.get(1).balance);
                } else {
                    //第一名
                    mFirstIv.setVisibility(View.VISIBLE);
                    mFirstIvHead.setVisibility(View.VISIBLE);
                    mFirstTvName.setVisibility(View.VISIBLE);
                    mFirstTvScore.setVisibility(View.VISIBLE);
                    //第二名
                    mSecondIv.setVisibility(View.VISIBLE);
                    mSecondIvhead.setVisibility(View.VISIBLE);
                    mSecondTvName.setVisibility(View.VISIBLE);
                    mSecondTvScore.setVisibility(View.VISIBLE);
                    //第三名
                    mThirdIv.setVisibility(View.VISIBLE);
                    mThirdIvHead.setVisibility(View.VISIBLE);
                    mThirdTvName.setVisibility(View.VISIBLE);
                    mThirdTvScore.setVisibility(View.VISIBLE);

                    Picasso.with(this).load(entity.leaderBoard.get(0).avatar).error(R.mipmap.default_head)
                            .into(mFirstIvHead);
                    mFirstTvName.setText(entity.leaderBoard.get(0).nickname);
                    mFirstTvScore.setText(entity.leaderBoard.get(0).balance);

                    Picasso.with(this).load(entity.leaderBoard.get(1).avatar).error(R.mipmap.default_head)
                            .into(mSecondIvhead);
                    mSecondTvName.setText(entity.leaderBoard.get(1).nickname);
                    mSecondTvScore.setText(entity.leaderBoard.get(1).balance);

                    Picasso.with(this).load(entity.leaderBoard.get(2).avatar).error(R.mipmap.default_head)
                            .into(mThirdIvHead);
                    mThirdTvName.setText(entity.leaderBoard.get(2).nickname);
                    mThirdTvScore.setText(entity.leaderBoard.get(2).balance);
                }
            } else {
                // 第一名
                mFirstIv.setVisibility(View.VISIBLE);
                mFirstIvHead.setVisibility(View.VISIBLE);
                mFirstTvName.setVisibility(View.VISIBLE);
                mFirstTvScore.setVisibility(View.VISIBLE);
                //第二名
                mSecondIv.setVisibility(View.VISIBLE);
                mSecondIvhead.setVisibility(View.VISIBLE);
                mSecondTvName.setVisibility(View.VISIBLE);
                mSecondTvScore.setVisibility(View.VISIBLE);
                //第三名
                mThirdIv.setVisibility(View.VISIBLE);
                mThirdIvHead.setVisibility(View.VISIBLE);
                mThirdTvName.setVisibility(View.VISIBLE);
                mThirdTvScore.setVisibility(View.VISIBLE);

                Picasso.with(this).load(entity.leaderBoard.get(0).avatar).error(R.mipmap.default_head)
                        .into(mFirstIvHead);
                mFirstTvName.setText(entity.leaderBoard.get(0).nickname);
                mFirstTvScore.setText(entity.leaderBoard.get(0).balance);

                Picasso.with(this).load(entity.leaderBoard.get(1).avatar).error(R.mipmap.default_head)
                        .into(mSecondIvhead);
                mSecondTvName.setText(entity.leaderBoard.get(1).nickname);
                mSecondTvScore.setText(entity.leaderBoard.get(1).balance);

                Picasso.with(this).load(entity.leaderBoard.get(2).avatar).error(R.mipmap.default_head)
                        .into(mThirdIvHead);
                mThirdTvName.setText(entity.leaderBoard.get(2).nickname);
                mThirdTvScore.setText(entity.leaderBoard.get(2).balance);

                // subList(3, size) is a view on the response list, not a copy: for seven entries
                // it holds indexes 3 to 6, which are shown as the fourth to seventh places.
                mDatas = entity.leaderBoard.subList(3, entity.leaderBoard.size());
                mAdapter.setNewData(mDatas);
            }
        }
    }

    @Override
    public void getRankFail() {
        //没有数据前三名不显示
        //第一名
        mFirstIv.setVisibility(View.INVISIBLE);
        mFirstIvHead.setVisibility(View.INVISIBLE);
        mFirstTvName.setVisibility(View.INVISIBLE);
        mFirstTvScore.setVisibility(View.INVISIBLE);
        //第二名
        mSecondIv.setVisibility(View.INVISIBLE);
        mSecondIvhead.setVisibility(View.INVISIBLE);
        mSecondTvName.setVisibility(View.INVISIBLE);
        mSecondTvScore.setVisibility(View.INVISIBLE);
        //第三名
        mThirdIv.setVisibility(View.INVISIBLE);
        mThirdIvHead.setVisibility(View.INVISIBLE);
        mThirdTvName.setVisibility(View.INVISIBLE);
        mThirdTvScore.setVisibility(View.INVISIBLE);

        //四名
        mDatas = new ArrayList<>();
        mAdapter.setNewData(mDatas);
    }

    /**
     * 关于分会排名 基本一样 只是几个字段替换了
     *
     * @param entity
     */

    @Override
    public void getOrgRankSuccess(RateEntity entity) {
        // Same layout rules as getRankSuccess, but it has no personal row to fill and it reads
        // orgName and contribute instead of nickname and balance.
        KLog.e("getOrgRankSuccess");
        //首先判空
        if (entity.leaderBoard == null || entity.leaderBoard.size() == 0) {
            // An empty or missing branch board hides the podium and clears the list, just as
            // getOrgRankFail does.
            getOrgRankFail();
        } else {
            //设置显示前三名,（list就从三往后开始算）
            if (entity.leaderBoard.size() <= 3) {
                // Three or fewer branches all fit on the podium, so the list below it is emptied.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                if (entity.leaderBoard.size() == 1) {
                    mFirstIv.setVisibility(View.VISIBLE);
                    mFirstIvHead.setVisibility(View.VISIBLE);
                    mFirstTvName.setVisibility(View.VISIBLE);
                    mFirstTvScore.setVisibility(View.VISIBLE);
                    //第二名
                    mSecondIv.setVisibility(View.INVISIBLE);
                    mSecondIvhead.setVisibility(View.INVISIBLE);
                    mSecondTvName.setVisibility(View.INVISIBLE);
                    mSecondTvScore.setVisibility(View.INVISIBLE);
                    //第三名
                    mThirdIv.setVisibility(View.INVISIBLE);
                    mThirdIvHead.setVisibility(View.INVISIBLE);
                    mThirdTvName.setVisibility(View.INVISIBLE);
                    mThirdTvScore.setVisibility(View.INVISIBLE);

                    Picasso.with(this).load(entity.leaderBoard.get(0).avatar).error(R.mipmap.default_head)
                            .into(mFirstIvHead);
                    // Branch entries show the branch name and its contribute value in the podium
                    // slot.
                    mFirstTvName.setText(entity.leaderBoard.get(0).orgName);
                    mFirstTvScore.setText(entity.leaderBoard.get(0).contribute);

                } else if (entity.leaderBoard.size() == 2) {
                    //第一名
                    mFirstIv.setVisibility(View.VISIBLE);
                    mFirstIvHead.setVisibility(View.VISIBLE);
                    mFirstTvName.setVisibility(View.VISIBLE);
                    mFirstTvScore.setVisibility(View.VISIBLE);
                    //第二名
                    mSecondIv.setVisibility(View.VISIBLE);
                    mSecondIvhead.setVisibility(View.VISIBLE);
                    mSecondTvName.setVisibility(View.VISIBLE);
                    mSecondTvScore.setVisibility(View.VISIBLE);
                    //第三名
                    mThirdIv.setVisibility(View.INVISIBLE);
                    mThirdIvHead.setVisibility(View.INVISIBLE);
                    mThirdTvName.setVisibility(View.INVISIBLE);
                    mThirdTvScore.setVisibility(View.INVISIBLE);

                    Picasso.with(this).load(entity.leaderBoard.get(0).avatar).error(R.mipmap.default_head)
                            .into(mFirstIvHead);
                    mFirstTvName.setText(entity.leaderBoard.get(0).orgName);
                    mFirstTvScore.setText(entity.leaderBoard.get(0).contribute);

                    Picasso.with(this).load(entity.leaderBoard.get(1).avatar).error(R.mipmap.default_head)
                            .into(mSecondIvhead);
                    mSecondTvName.setText(entity.leaderBoard.get(1).orgName);
                    mSecondTvScore.setText(entity.leaderBoard.get(1).contribute);
                } else {
                    //第一名
                    mFirstIv.setVisibility(View.VISIBLE);
                    mFirstIvHead.setVisibility(View.VISIBLE);
                    mFirstTvName.setVisibility(View.VISIBLE);
                    mFirstTvScore.setVisibility(View.VISIBLE);
                    //第二名
                    mSecondIv.setVisibility(View.VISIBLE);
                    mSecondIvhead.setVisibility(View.VISIBLE);
                    mSecondTvName.setVisibility(View.VISIBLE);
                    mSecondTvScore.setVisibility(View.VISIBLE);
                    //第三名
                    mThirdIv.setVisibility(View.VISIBLE);
                    mThirdIvHead.setVisibility(View.VISIBLE);
                    mThirdTvName.setVisibility(View.VISIBLE);
                    mThirdTvScore.setVisibility(View.VISIBLE);

                    Picasso.with(this).load(entity.leaderBoard.get(0).avatar).error(R.mipmap.default_head)
                            .into(mFirstIvHead);
                    mFirstTvName.setText(entity.leaderBoard.get(0).orgName);
                    mFirstTvScore.setText(entity.leaderBoard.get(0).contribute);

                    Picasso.with(this).load(entity.leaderBoard.get(1).avatar).error(R.mipmap.default_head)
                            .into(mSecondIvhead);
                    mSecondTvName.setText(entity.leaderBoard.get(1).orgName);
                    mSecondTvScore.setText(entity.leaderBoard.get(1).contribute);

                    Picasso.with(this).load(entity.leaderBoard.get(2).avatar).error(R.mipmap.default_head)
                            .into(mThirdIvHead);
                    mThirdTvName.setText(entity.leaderBoard.get(2).orgName);
                    mThirdTvScore.setText(entity.leaderBoard.get(2).contribute);
                }
            } else {
                // 第一名
                mFirstIv.setVisibility(View.VISIBLE);
                mFirstIvHead.setVisibility(View.VISIBLE);
                mFirstTvName.setVisibility(View.VISIBLE);
                mFirstTvScore.setVisibility(View.VISIBLE);
                //第二名
                mSecondIv.setVisibility(View.VISIBLE);
                mSecondIvhead.setVisibility(View.VISIBLE);
                mSecondTvName.setVisibility(View.VISIBLE);
                mSecondTvScore.setVisibility(View.VISIBLE);
                //第三名
                mThirdIv.setVisibility(View.VISIBLE);
                mThirdIvHead.setVisibility(View.VISIBLE);
                mThirdTvName.setVisibility(View.VISIBLE);
                mThirdTvScore.setVisibility(View.VISIBLE);

                Picasso.with(this).load(entity.leaderBoard.get(0).avatar).error(R.mipmap.default_head)
                        .into(mFirstIvHead);
                mFirstTvName.setText(entity.leaderBoard.get(0).orgName);
                mFirstTvScore.setText(entity.leaderBoard.get(0).contribute);

                Picasso.with(this).load(entity.leaderBoard.get(1).avatar).error(R.mipmap.default_head)
                        .into(mSecondIvhead);
                mSecondTvName.setText(entity.leaderBoard.get(1).orgName);
                mSecondTvScore.setText(entity.leaderBoard.get(1).contribute);

                Picasso.with(this).load(entity.leaderBoard.get(2).avatar).error(R.mipmap.default_head)
                        .into(mThirdIvHead);
                mThirdTvName.setText(entity.leaderBoard.get(2).orgName);
                mThirdTvScore.setText(entity.leaderBoard.get(2).contribute);

                // Branches from fourth place onward go to the list, backed by a view on the
                // response list; these are the rows whose item taps open RatingOrgActivity.
                mDatas = entity.leaderBoard.subList(3, entity.leaderBoard.size());
                mAdapter.setNewData(mDatas);
            }
        }
    }

    @Override
    public void getOrgRankFail() {
        //没有数据前三名不显示
        //第一名
        mFirstIv.setVisibility(View.INVISIBLE);
        mFirstIvHead.setVisibility(View.INVISIBLE);
        mFirstTvName.setVisibility(View.INVISIBLE);
        mFirstTvScore.setVisibility(View.INVISIBLE);
        //第二名
        mSecondIv.setVisibility(View.INVISIBLE);
        mSecondIvhead.setVisibility(View.INVISIBLE);
        mSecondTvName.setVisibility(View.INVISIBLE);
        mSecondTvScore.setVisibility(View.INVISIBLE);
        //第三名
        mThirdIv.setVisibility(View.INVISIBLE);
        mThirdIvHead.setVisibility(View.INVISIBLE);
        mThirdTvName.setVisibility(View.INVISIBLE);
        mThirdTvScore.setVisibility(View.INVISIBLE);

        //四名
        mDatas = new ArrayList<>();
        mAdapter.setNewData(mDatas);
    }
}
