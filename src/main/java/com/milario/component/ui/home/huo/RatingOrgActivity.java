/*
 * Shows a points leaderboard for a chosen organization: the top three entries fill fixed podium
 * views and any later entries fill a list below them. initViews binds the views, injects the orgId
 * extra, sets up the list and retry listeners, then asks the presenter for all organizations.
 * getAllOrgSuccess builds a tab bar from those organizations and highlights the one matching
 * orgId. Tapping another tab stores its index and branch id in the presenter and requests that
 * branch's ranking. The presenter answers through getOrgRankSuccess or getOrgRankFail, which set
 * podium visibility and refill mDatas, the list the adapter draws from.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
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
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.RateEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.huo.RatingOrgPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.uistatus.controller.IUiStatusController;
import com.milario.uistatus.listener.OnCompatRetryListener;
import com.milario.uistatus.listener.OnRetryListener;
import com.milario.view.home.huo.IRatingOrgView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the screen and as the IRatingOrgView the presenter calls back; it hands the
 * presenter class and view interface to BaseActivity through getPresenterClass and getViewClass.
 */
public class RatingOrgActivity extends BaseActivity<RatingOrgPresenter, IRatingOrgView> implements IRatingOrgView {
    @BindView(R.id.rating_org_base_title)
    TextView mTvTitle;//标题
    @BindView(R.id.rating_org_base_back)
    TextView mIvBack;//左边返回
    @BindView(R.id.rating_org_base_right_tv)
    TextView mTvRule;//右边规则
    //顶部
    @BindView(R.id.rate_org_magic_indicator)
    MagicIndicator mIndicator;//顶部机构名称选择栏
    @BindView(R.id.rank1_org_image)
    ImageView mFirstIv;//第一名背景底板
    @BindView(R.id.rank1_org_iv)
    CircleImageView mFirstIvHead;//第一名头像
    @BindView(R.id.rank1_org_name)
    TextView mFirstTvName;//第一名名字
    @BindView(R.id.rank1_org_score)
    TextView mFirstTvScore;//第一名积分
    @BindView(R.id.rank2_org_image)
    ImageView mSecondIv;//第二名背景底板
    @BindView(R.id.rank2_org_iv)
    CircleImageView mSecondIvhead;//第二名头像
    @BindView(R.id.rank2_org_name)
    TextView mSecondTvName;//第二名名字
    @BindView(R.id.rank2_org_score)
    TextView mSecondTvScore;//第二名积分
    @BindView(R.id.rank3_org_image)
    ImageView mThirdIv;//第三名背景底板
    @BindView(R.id.rank3_org_iv)
    CircleImageView mThirdIvHead;//第三名头像
    @BindView(R.id.rank3_org_name)
    TextView mThirdTvName;//第三名名字
    @BindView(R.id.rank3_org_score)
    TextView mThirdTvScore;//第三名积分
    //下边recyclerview
    @BindView(R.id.rate_org_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Built in initRecyclerView over mDatas itself, so every change to mDatas is followed by
     * notifyDataSetChanged to redraw the rows.
     */
    RateAdapter mAdapter;
    /**
     * Holds only leaderboard entries from fourth place on, because the first three go to the
     * podium views; it stays empty whenever the board has three or fewer entries.
     */
    List<RateEntity.LeaderBoard> mDatas = new ArrayList<>();
    /**
     * Root view that the status controller is bound to for its error and retry states.
     */
    @BindView(R.id.org_rating_parent)
    View content;
    /**
     * Organization requested at launch, filled by ARouter injection from the "orgId" extra; it
     * stays 0 when the extra is absent, since 0 is the field's only earlier value.
     */
    int orgId;

    /**
     * Makes both the network-error retry and the general retry reload organizations through
     * loadBaseData. Any exception while binding is printed and swallowed, so initViews still goes
     * on to load data.
     */
    @Override
    protected void initUiStatus() {
        try {
            mUiStatusController = UiStatusController.get().bind(content);
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, new OnRetryListener() {
                @Override
                public void onUiStatusRetry(Object view, IUiStatusController controller, View parent) {
                    loadBaseData();
                }
            });
            mUiStatusController.setOnCompatRetryListener(new OnCompatRetryListener() {
                @Override
                public void onUiStatusRetry(int state, Object view, IUiStatusController controller, View parent) {
                    loadBaseData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the load chain by asking the presenter for every organization, passing orgId along;
     * the presenter answers through getAllOrgSuccess or getAllOrgFail.
     */
    @Override
    public void loadBaseData() {
        mPresenter.getAllOrg(orgId);
    }

    /**
     * Order matters here: setContentView must run before ButterKnife.bind so the bound ids exist,
     * and ARouter injection must run before loadBaseData so the request carries the launched orgId
     * rather than 0.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_rating_org);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mTvTitle.setText("积分排行");
        initRecyclerView();
        // Placed after ButterKnife.bind because initUiStatus reads the content field that binding
        // fills.
        initUiStatus();
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return RatingOrgPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRatingOrgView.class;
    }

    /**
     * Handles both title bar labels wired in the ViewBinding; the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.rating_org_base_back, R.id.rating_org_base_right_tv})
    void clickTitleBar(View view) {
        switch (view.getId()) {
            case R.id.rating_org_base_back:
                finish();
                break;
            case R.id.rating_org_base_right_tv:
                // Opens the shared web page, whose url is built from the rating rule string by
                // filling in the current user's uid, fedId and huoToken, in that argument order.
                ARouter.getInstance()
                        .build("/common/CommonWebActivity")
                        .withString("url", String.format(getString(R.string.rating_rule_url), String.valueOf(UserInfoManager.getUser().uid), UserInfoManager.getUser().fedId(), UserInfoManager.getUser().huoToken()))
                        .withString("title", "积分规则")
                        .navigation();
                break;
        }
    }

    /**
     * The layout manager refuses vertical scrolling, so the list never scrolls on its own. The
     * adapter gets the mDatas list itself rather than a copy.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new RateAdapter(this, R.layout.item_rating, mDatas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentNoFoot(this);
    }

    /**
     * Builds the organization tab bar from list, then marks the tab whose branchId equals orgId as
     * selected in both the indicator and the presenter. If no branchId matches, no tab is
     * highlighted and the presenter's chosen index is left as it was.
     */
    @Override
    public void getAllOrgSuccess(final List<BranchEntity.BranchItem> list, int orgId) {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs here.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_white));
                simplePagerTitleView.setText(list.get(index).name);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.getPaint().setFakeBoldText(false);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getChooseIndex returns the last index passed to setChooseIndex, either
                        // by this handler or by the initial loop in getAllOrgSuccess.
                        if (index == mPresenter.getChooseIndex()) {
                            //如果点击的是同一个不执行下面操作
                            return;
                        }
                        // No pager drives this indicator, so it is moved by hand: onPageSelected
                        // followed by onPageScrolled with a zero offset puts the line under the
                        // tapped tab.
                        mIndicator.onPageSelected(index);
                        mIndicator.onPageScrolled(index, 0f, 0);
                        mIndicator.setSelected(true);
                        // Restyles every tab so only the tapped one is 15sp bold; for example,
                        // tapping index 2 of 4 bolds tab 2 and resets tabs 0, 1 and 3 to 14sp
                        // plain.
                        for (int i = 0; i < list.size(); i++) {
                            ColorTransitionPagerTitleView v1 = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);
                            if (i == index) {
                                v1.setTextSize(15);
                                v1.getPaint().setFakeBoldText(true);
                            } else {
                                v1.setTextSize(14);
                                v1.getPaint().setFakeBoldText(false);
                            }
                        }
                        // Index and branch id are stored before the fetch, so the check above
                        // ignores a repeat tap on this tab and the presenter knows which branch
                        // the ranking belongs to.
                        mPresenter.setChooseIndex(index);
                        mPresenter.setOrgId(list.get(index).branchId);
                        mPresenter.getRankByOrgId(list.get(index).branchId);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // One white line sized to each title's width, with a line height of 6.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.common_color_white));
                indicator.setLineHeight(6.0F);
                return indicator;
            }
        });
        this.mIndicator.setNavigator(commonNavigator);
        // Highlights the launched organization by storing its index in the presenter and applying
        // the same indicator moves and 15sp bold style the click handler uses. If several tabs
        // share the branchId, each is bolded but the last match sets the indicator and chosen
        // index.
        for (int i = 0; i < list.size(); i++) {
            if (orgId == list.get(i).branchId) {
                mPresenter.setChooseIndex(i);
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0f, 0);
                mIndicator.setSelected(true);
                ColorTransitionPagerTitleView v1 = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);
                v1.setTextSize(15);
                v1.getPaint().setFakeBoldText(true);
            }
        }
    }

    /**
     * Nothing changes on failure: the tab bar and podium keep whatever they showed before.
     */
    @Override
    public void getAllOrgFail() {

    }

    /**
     * Splits the ranking between podium and list. A null or empty board is treated as a failure.
     * One to three entries fill that many podium slots and empty the list. More than three fill
     * all slots and move the entries from index 3 on into the list; seven entries, for example,
     * put ranks 1 to 3 on the podium and the remaining four in the list. Unused slots are made
     * INVISIBLE rather than GONE, so the layout keeps their space.
     */
    @Override
    public void getOrgRankSuccess(RateEntity body) {
        if (body.leaderBoard == null || body.leaderBoard.size() == 0) {
            getOrgRankFail();
            return;
        }
        // The list is cleared because an earlier ranking may have left rows in it.
        if (body.leaderBoard.size() <= 3) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            if (body.leaderBoard.size() == 1) {
                //只有一名隐藏其他
                mFirstIv.setVisibility(View.VISIBLE);
                mFirstIvHead.setVisibility(View.VISIBLE);
                mFirstTvName.setVisibility(View.VISIBLE);
                mFirstTvScore.setVisibility(View.VISIBLE);//第一
                mSecondIv.setVisibility(View.INVISIBLE);
                mSecondIvhead.setVisibility(View.INVISIBLE);
                mSecondTvName.setVisibility(View.INVISIBLE);
                mSecondTvScore.setVisibility(View.INVISIBLE);//第二
                mThirdIv.setVisibility(View.INVISIBLE);
                mThirdIvHead.setVisibility(View.INVISIBLE);
                mThirdTvName.setVisibility(View.INVISIBLE);
                mThirdTvScore.setVisibility(View.INVISIBLE);//第三
                //数据
                Picasso.with(this).load(body.leaderBoard.get(0).avatar).error(R.mipmap.default_head).into(mFirstIvHead);
                mFirstTvName.setText(body.leaderBoard.get(0).nickname);
                mFirstTvScore.setText(body.leaderBoard.get(0).balance);
            } else if (body.leaderBoard.size() == 2) {
                mFirstIv.setVisibility(View.VISIBLE);
                mFirstIvHead.setVisibility(View.VISIBLE);
                mFirstTvName.setVisibility(View.VISIBLE);
                mFirstTvScore.setVisibility(View.VISIBLE);//第一
                mSecondIv.setVisibility(View.VISIBLE);
                mSecondIvhead.setVisibility(View.VISIBLE);
                mSecondTvName.setVisibility(View.VISIBLE);
                mSecondTvScore.setVisibility(View.VISIBLE);//第二
                mThirdIv.setVisibility(View.INVISIBLE);
                mThirdIvHead.setVisibility(View.INVISIBLE);
                mThirdTvName.setVisibility(View.INVISIBLE);
                mThirdTvScore.setVisibility(View.INVISIBLE);//第三
                //数据
                Picasso.with(this).load(body.leaderBoard.get(0).avatar).error(R.mipmap.default_head).into(mFirstIvHead);
                mFirstTvName.setText(body.leaderBoard.get(0).nickname);
                mFirstTvScore.setText(body.leaderBoard.get(0).balance);
                Picasso.with(this).load(body.leaderBoard.get(1).avatar).error(R.mipmap.default_head).into(mSecondIvhead);
                mSecondTvName.setText(body.leaderBoard.get(1).nickname);
                mSecondTvScore.setText(body.leaderBoard.get(1).balance);
            } else {
                mFirstIv.setVisibility(View.VISIBLE);
                mFirstIvHead.setVisibility(View.VISIBLE);
                mFirstTvName.setVisibility(View.VISIBLE);
                mFirstTvScore.setVisibility(View.VISIBLE);//第一
                mSecondIv.setVisibility(View.VISIBLE);
                mSecondIvhead.setVisibility(View.VISIBLE);
                mSecondTvName.setVisibility(View.VISIBLE);
                mSecondTvScore.setVisibility(View.VISIBLE);//第二
                mThirdIv.setVisibility(View.VISIBLE);
                mThirdIvHead.setVisibility(View.VISIBLE);
                mThirdTvName.setVisibility(View.VISIBLE);
                mThirdTvScore.setVisibility(View.VISIBLE);//第三
                //数据
                Picasso.with(this).load(body.leaderBoard.get(0).avatar).error(R.mipmap.default_head).into(mFirstIvHead);
                mFirstTvName.setText(body.leaderBoard.get(0).nickname);
                mFirstTvScore.setText(body.leaderBoard.get(0).balance);
                Picasso.with(this).load(body.leaderBoard.get(1).avatar).error(R.mipmap.default_head).into(mSecondIvhead);
                mSecondTvName.setText(body.leaderBoard.get(1).nickname);
                mSecondTvScore.setText(body.leaderBoard.get(1).balance);
                Picasso.with(this).load(body.leaderBoard.get(2).avatar).error(R.mipmap.default_head).into(mThirdIvHead);
                mThirdTvName.setText(body.leaderBoard.get(2).nickname);
                mThirdTvScore.setText(body.leaderBoard.get(2).balance);
            }
        } else {
            mFirstIv.setVisibility(View.VISIBLE);
            mFirstIvHead.setVisibility(View.VISIBLE);
            mFirstTvName.setVisibility(View.VISIBLE);
            mFirstTvScore.setVisibility(View.VISIBLE);//第一
            mSecondIv.setVisibility(View.VISIBLE);
            mSecondIvhead.setVisibility(View.VISIBLE);
            mSecondTvName.setVisibility(View.VISIBLE);
            mSecondTvScore.setVisibility(View.VISIBLE);//第二
            mThirdIv.setVisibility(View.VISIBLE);
            mThirdIvHead.setVisibility(View.VISIBLE);
            mThirdTvName.setVisibility(View.VISIBLE);
            mThirdTvScore.setVisibility(View.VISIBLE);//第三
            //数据
            Picasso.with(this).load(body.leaderBoard.get(0).avatar).error(R.mipmap.default_head).into(mFirstIvHead);
            mFirstTvName.setText(body.leaderBoard.get(0).nickname);
            mFirstTvScore.setText(body.leaderBoard.get(0).balance);
            Picasso.with(this).load(body.leaderBoard.get(1).avatar).error(R.mipmap.default_head).into(mSecondIvhead);
            mSecondTvName.setText(body.leaderBoard.get(1).nickname);
            mSecondTvScore.setText(body.leaderBoard.get(1).balance);
            Picasso.with(this).load(body.leaderBoard.get(2).avatar).error(R.mipmap.default_head).into(mThirdIvHead);
            mThirdTvName.setText(body.leaderBoard.get(2).nickname);
            mThirdTvScore.setText(body.leaderBoard.get(2).balance);
            //recyclerview数据
            mDatas.clear();
            mDatas.addAll(body.leaderBoard.subList(3, body.leaderBoard.size()));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides all twelve podium views and empties the list. getOrgRankSuccess also ends up here when
     * the board is null or empty.
     */
    @Override
    public void getOrgRankFail() {
        mFirstIv.setVisibility(View.INVISIBLE);
        mFirstIvHead.setVisibility(View.INVISIBLE);
        mFirstTvName.setVisibility(View.INVISIBLE);
        mFirstTvScore.setVisibility(View.INVISIBLE);//第一
        mSecondIv.setVisibility(View.INVISIBLE);
        mSecondIvhead.setVisibility(View.INVISIBLE);
        mSecondTvName.setVisibility(View.INVISIBLE);
        mSecondTvScore.setVisibility(View.INVISIBLE);//第二
        mThirdIv.setVisibility(View.INVISIBLE);
        mThirdIvHead.setVisibility(View.INVISIBLE);
        mThirdTvName.setVisibility(View.INVISIBLE);
        mThirdTvScore.setVisibility(View.INVISIBLE);//第三
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }
}
