/*
 * Shows donation totals and lists in two modes picked by a radio group. Money mode has a
 * member/branch tab strip over one list, and items mode has a tab strip of branches over another
 * list. Every load is requested through mPresenter, and the IDonationView callbacks at the bottom
 * take the results: they fill the lists mDatas and mDatasThing, set the headline number and unit,
 * and turn load-more on or off. The field page is shared by onResume, the load-more listener, the
 * member tab and the member callbacks, which read it to tell a first page (replace) from a later
 * page (append).
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.milario.component.adapter.DonationMoneyAdapter;
import com.milario.component.adapter.DonationThingAdapter;
import com.milario.component.widget.CountNumberView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.DonationEntity;
import com.milario.presenter.home.huo.DonationPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.uistatus.controller.IUiStatusController;
import com.milario.uistatus.listener.OnCompatRetryListener;
import com.milario.uistatus.listener.OnRetryListener;
import com.milario.utils.FixValues;
import com.milario.view.home.huo.IDonationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IDonationView so the callbacks below can take the presenter's results;
 * getPresenterClass and getViewClass return the same two types BaseActivity is parameterised with.
 */
public class DonationActivity extends BaseActivity<DonationPresenter, IDonationView> implements IDonationView {

    /**
     * The views below are filled in by ButterKnife.bind in initViews and are null before that
     * call, so every init helper has to run after it.
     */
    @BindView(R.id.donation_magic_indicator_money)
    MagicIndicator mIndicatorMoney;
    @BindView(R.id.donation_magic_indicator_thing)
    MagicIndicator mIndicatorThing;
    @BindView(R.id.rg_title)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_money)
    RadioButton mRadioButtonMoeny;
    @BindView(R.id.rb_thing)
    RadioButton mRadioButtonThing;
    @BindView(R.id.donation_title)
    TextView mTxtTitle;
    @BindView(R.id.donation_money)
    CountNumberView mTxtTitleMoney;
    @BindView(R.id.donation_money_)
    TextView mTxtTitleUnit;
    @BindView(R.id.donation_top_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.donation_recyclerview_money)
    RecyclerView mRecyclerViewMoney;
    @BindView(R.id.donation_recyclerview_thing)
    RecyclerView mRecyclerViewThing;
    @BindView(R.id.donation_parent)
    View content;

    /**
     * Backing list for the money adapter; first-page and branch replies point it at the list they
     * received, so it does not always stay the instance created here.
     */
    List<DonationEntity.DonationBean> mDatas = new ArrayList<>();
    /**
     * Backing list for the item adapter; it is only cleared and refilled in place and never
     * reassigned, so the adapter keeps working on this same instance.
     */
    List<DonationEntity.Donation> mDatasThing = new ArrayList<>();
    DonationMoneyAdapter mAdapterMoney;
    DonationThingAdapter mAdapterThing;

    /**
     * Page number of the member-ranked money list, starting at 1; onResume and the member tab set
     * it back to 1, and each load-more pull raises it first, so after onResume the second pull
     * requests page 3.
     */
    int page = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Restart from the first page every time the screen comes to the front, so the member list
        // is replaced rather than appended to.
        page = 1;
        loadBaseData();
    }

    @Override
    protected void initUiStatus() {
        try {
            // Binds the status controller to the root content view; any exception is printed and
            // swallowed, and no retry listeners are set in that case.
            mUiStatusController = UiStatusController.get().bind(content);
            // 当点击 retry 后触发回调
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, new OnRetryListener() {
                @Override
                public void onUiStatusRetry(Object targetObj, IUiStatusController controller, View retryView) {
                    // Retry reloads with the current page value, which may be above 1 after
                    // load-more pulls.
                    loadBaseData();
                }
            });

            // 兼容类型的点击回调
            mUiStatusController.setOnCompatRetryListener(new OnCompatRetryListener() {
                @Override
                public void onUiStatusRetry(int what, Object targetObj, IUiStatusController controller, View retryView) {
                    loadBaseData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadBaseData() {
        // Always requests the member-ranked money list, whichever radio button or tab is active.
        mPresenter.getDonationByMember(page);
    }

    @Override
    protected void initViews() {
        // The layout must be set and bound before the helpers below, because each of them reads
        // bound fields.
        setContentView(R.layout.activity_donation);
        ButterKnife.bind(this);
        initUiStatus();
        initIndicatorMoney();
        initListener();
        initRefresh();
        initRecyclerView();
    }

    @OnClick(R.id.donation_base_back)
    void clickTitle() {
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return DonationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDonationView.class;
    }

    private void initRefresh() {

        // A header is configured although pull-to-refresh is turned off below; only the footer's
        // load-more is active.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12.0F)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12.0F).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);//是否开启越界回弹功能
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each pull raises page before the request, so getDonationByMemberSuccess sees a
                // page above 1 and appends instead of replacing.
                page++;
                mPresenter.getDonationByMember(page);
            }
        });
    }

    private void initRecyclerView() {
        // The layout manager refuses vertical scrolling, so this RecyclerView never consumes
        // vertical scroll gestures itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMoney.setLayoutManager(linearLayoutManager);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it
        // skips re-measuring on updates.
        mRecyclerViewMoney.setHasFixedSize(true);
        //RecyclerView的分隔线，需要自己定义Drawable
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerViewMoney.addItemDecoration(divider);
        mAdapterMoney = new DonationMoneyAdapter(this, R.layout.item_donation_money, mDatas);
        mRecyclerViewMoney.setAdapter(mAdapterMoney);
        // Rows lead anywhere only in the by-branch tab (choose-one index 1); in the member tab a
        // tap is ignored.
        mAdapterMoney.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPresenter.getChooseOneIndex() == 1) {
                    //二级列表
                    DonationEntity.DonationBean bean = mAdapterMoney.getData().get(position);
                    // A null row at that position ends the handler without navigating.
                    if (bean == null) return;
                    if (!TextUtils.isEmpty(bean.branchName)) {
                        //含有branchName是捐款记录，不能点击进入下一级展示
                    } else {
                        //不含branchName是捐款列表，点击进入下一个页面展示 传递bid到下个页面
                        KLog.e(bean.name);
                        ARouter.getInstance().build("/home/DonationBranchActivity")
                                .withInt("bid", bean.bid).navigation();
                    }
                }
            }
        });
        // The item list gets its own layout manager and divider because a LayoutManager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewThing.setLayoutManager(linearLayoutManager1);
        mRecyclerViewThing.setHasFixedSize(true);
        //RecyclerView的分隔线，需要自己定义Drawable
        DividerItemDecoration divider1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider1.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerViewThing.addItemDecoration(divider1);
        mAdapterThing = new DonationThingAdapter(this, R.layout.item_donation_thing, mDatasThing);
        mRecyclerViewThing.setAdapter(mAdapterThing);
    }

    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The listener runs on every checked change, so each case sets all the views it
                // owns: title, indicator and list visibility, headline number and unit.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    // Money mode replays the stored total with animation and records title index
                    // 1; no list request is made, so the money list keeps its last content.
                    case R.id.rb_money:
                        mTxtTitle.setText("总金额");
                        mIndicatorMoney.setVisibility(View.VISIBLE);
                        mIndicatorThing.setVisibility(View.GONE);
                        mRecyclerViewMoney.setVisibility(View.VISIBLE);
                        mRecyclerViewThing.setVisibility(View.GONE);
                        mRadioButtonMoeny.setFocusable(false);
                        //展示上次记录的总金额
                        mTxtTitleMoney.showNumberWithAnimation(FixValues.fixFloat(mPresenter.getMoney()),"%1$01.0f");
                        //记录当前标题位置
                        mPresenter.setTitleIndex(1);
                        mTxtTitleUnit.setText("元");
                        break;
                    // Items mode shows the stored count without animation and asks for all
                    // branches, which getAllOrgSuccess answers by rebuilding the branch strip each
                    // time; title index 2 is recorded.
                    case R.id.rb_thing:
                        mTxtTitle.setText("总件数");
                        mIndicatorMoney.setVisibility(View.GONE);
                        mIndicatorThing.setVisibility(View.VISIBLE);
                        mRecyclerViewMoney.setVisibility(View.GONE);
                        mRecyclerViewThing.setVisibility(View.VISIBLE);
                        mRecyclerViewThing.setFocusable(false);
                        //展示上次记录的总件数
                        mTxtTitleMoney.setText(FixValues.fixStr(mPresenter.getThing()));
                        mTxtTitleUnit.setText("件");
                        //加载所有分会
                        mPresenter.getAllOrg();
                        //记录当前标题位置
                        mPresenter.setTitleIndex(2);
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @OnClick({R.id.donation_right_view, R.id.donation_btn_to_donate})
    void click(View view) {
        // Each bound id goes to its own ARouter path; any other id does nothing.
        switch (view.getId()) {
            case R.id.donation_right_view:
                ARouter.getInstance().build("/home/MyDonationActivity").navigation();
                break;
            case R.id.donation_btn_to_donate://捐款
                ARouter.getInstance().build("/home/DonateActivity").navigation();
                break;
            default:

                break;
        }
    }

    private void initIndicatorMoney() {
        // Two fixed tabs: index 0 ranks by member, index 1 by branch; these are the values stored
        // as the presenter's choose-one index and checked against 1 in the row click.
        final String[] titles = new String[]{"按会员", "按分会"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is never null here, so the count is always 2.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(getResources().getColor(R.color.common_color_deep_grey));
                title.setSelectedColor(getResources().getColor(R.color.common_color_red));
                title.setText(titles[index]);
                title.setPadding(dip2px(10), 0, dip2px(10), 0);
                // Initial styling marks tab 0 as selected: 16sp bold against 15sp plain.
                if (index == 0) {
                    title.setTextSize(16);
                    title.getPaint().setFakeBoldText(true);
                } else {
                    title.setTextSize(15);
                    title.getPaint().setFakeBoldText(false);
                }
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the tab that is already chosen does nothing, so no duplicate
                        // request is sent.
                        if (index == mPresenter.getChooseOneIndex()) return;
                        // The indicator is driven directly: select the page, then scroll to it
                        // with zero offset so the line jumps straight to the tapped title.
                        mIndicatorMoney.onPageSelected(index);
                        mIndicatorMoney.onPageScrolled(index, 0, 0);
                        mIndicatorMoney.setSelected(true);
                        // Only two titles exist, so both are restyled directly: the tapped one
                        // 16sp bold, the other 15sp plain.
                        ColorTransitionPagerTitleView v0 = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0);
                        ColorTransitionPagerTitleView v1 = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(1);
                        if (index == 0) {
                            v0.setTextSize(16);
                            v0.getPaint().setFakeBoldText(true);
                            v1.setTextSize(15);
                            v1.getPaint().setFakeBoldText(false);

                        } else {
                            v0.setTextSize(15);
                            v0.getPaint().setFakeBoldText(false);
                            v1.setTextSize(16);
                            v1.getPaint().setFakeBoldText(true);
                        }
                        // The new index is stored before the request, so the early return above
                        // and the row click see it at once.
                        mPresenter.setChooseOneIndex(index);
                        // The member tab restarts at page 1 and can page further; the branch tab
                        // loads one list, and its success callback turns load-more off.
                        if (index == 0) {
                            page = 1;
                            mPresenter.getDonationByMember(page);//按会员
                        } else {
                            mPresenter.getDonationByBranch();//按分会

                        }
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.common_color_red));
                indicator.setLineHeight(6);
                return indicator;
            }
        });
        mIndicatorMoney.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // A middle divider separates the two titles, inset by 11dp at top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(dip2px(11));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
    }

    /**
     * For page 1 the old rows are dropped first, otherwise the footer's loading state is closed.
     * An empty reply turns load-more off, so page 3 returning 0 rows ends paging. A non-empty page
     * 1 hands data to the adapter, and later pages are appended to mDatas.
     */
    @Override
    public void getDonationByMemberSuccess(List<DonationEntity.DonationBean> data) {
        //成功回调处理-按会员捐款
        if (page == 1) {
            mDatas.clear();
            mAdapterMoney.notifyDataSetChanged();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if (data.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            if (page == 1) {
                // mDatas is pointed at the same list given to setNewData, so the addAll for later
                // pages appends to that list.
                mDatas = data;
                mAdapterMoney.setNewData(data);
            } else {
                mDatas.addAll(data);
                mAdapterMoney.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getDonationByMemberFail() {
        //失败回调处理-按会员捐款
        if (page == 1) {
            mDatas.clear();
            mAdapterMoney.notifyDataSetChanged();
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getDonationByMemberMoneySuccess(String value) {
        //成功回调处理-按会员捐款，总金额
        mTxtTitleMoney.showNumberWithAnimation(FixValues.fixFloat(value),"%1$01.0f");
        mTxtTitleUnit.setText("元");
    }

    @Override
    public void getDonationByMemberMoneyFail() {
        //失败回调处理-按会员捐款，总金额
        mTxtTitleMoney.setText("0");
        mTxtTitleUnit.setText("元");
    }

    @Override
    public void getDonationByBranchSuccess(List<DonationEntity.DonationBean> data) {
        //成功回调处理-按分会捐款
        mDatas.clear();
        mRefreshLayout.setEnableLoadMore(false);
        mAdapterMoney.setNewData(data);
        mDatas = data;
    }

    @Override
    public void getDonationByBranchFail() {
        //失败回调处理-按分会捐款
        mDatas.clear();
        mAdapterMoney.notifyDataSetChanged();
    }

    @Override
    public void getAllOrgSuccess(final List<BranchEntity.BranchItem> branchItems) {
        // A new navigator is built on each call, so repeated switches to items mode replace the
        // strip rather than add tabs to it.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null branch list yields zero tabs.
                return branchItems == null ? 0 : branchItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(getResources().getColor(R.color.common_color_deep_grey));
                title.setSelectedColor(getResources().getColor(R.color.common_color_red));
                title.setText(branchItems.get(index).name);
                // The first branch starts styled as selected: 15sp bold against 14sp plain.
                if (index == 0) {
                    title.setTextSize(15);
                    title.getPaint().setFakeBoldText(true);
                } else {
                    title.setTextSize(14);
                    title.getPaint().setFakeBoldText(false);
                }
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An early return on the current branch index avoids a repeat request.
                        if (index == mPresenter.getChooseTwoIndex()) return;
                        mIndicatorThing.onPageSelected(index);
                        mIndicatorThing.onPageScrolled(index, 0, 0);
                        mIndicatorThing.setSelected(true);
                        // Every title is restyled, so only the tapped one stays bold; tapping
                        // index 2 of 4 unbolds 0, 1 and 3.
                        for (int i = 0; i < branchItems.size(); i++) {
                            ColorTransitionPagerTitleView v = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);
                            if (i == index) {
                                v.setTextSize(15);
                                v.getPaint().setFakeBoldText(true);
                            } else {
                                v.setTextSize(14);
                                v.getPaint().setFakeBoldText(false);
                            }
                        }
                        mPresenter.setChooseTwoIndex(index);
                        // The tapped entry's branchId is sent, not its position in the strip.
                        mPresenter.getDonationThingByBranch(branchItems.get(index).branchId);//按分会

                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A fixed-width line, 90 wide and 6 high, unlike the money strip, whose line wraps
                // the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.common_color_red));
                indicator.setLineWidth(90);
                indicator.setLineHeight(6);
                return indicator;
            }
        });
        mIndicatorThing.setNavigator(commonNavigator);
    }

    @Override
    public void getAllOrgFail() {
        //失败回调处理-按项目捐款，所有分会
    }

    @Override
    public void getDonationSuccess(List<DonationEntity.Donation> data) {
        //成功回调处理-按项目捐款，某个分会的捐款列表
        mDatasThing.clear();
        mRefreshLayout.setEnableLoadMore(false);
        mDatasThing.addAll(data);
        mAdapterThing.notifyDataSetChanged();
    }

    @Override
    public void getDonationFail() {
        //失败回调处理-按项目捐款，某个分会的捐款列表
        mDatasThing.clear();
        mAdapterThing.notifyDataSetChanged();
    }

    @Override
    public void getDonationTotalSuccess(String total) {
        //成功回调处理-按项目捐款，某个分会的总件数
        mTxtTitleMoney.setText(FixValues.fixStr(total));
        mTxtTitleUnit.setText("件");
    }

    @Override
    public void getDonationTotalFail() {
        //失败回调处理-按项目捐款，某个分会的总件数
        mTxtTitleMoney.setText("0");
        mTxtTitleUnit.setText("件");
    }
}
