/*
 * Shows one branch's donations in two modes, money rows and item rows, with the presenter holding
 * the shared state: the branch list, the chosen tab index (chooseTwoIndex) and the mode
 * (titleIndex, 1 for money, 2 for items). initViews injects bid, hands it to the presenter and
 * asks for all branches. getAllOrgSuccess builds one tab per branch, highlights the tab whose
 * branchId equals bid and requests page 0 of money rows. After that, tab clicks and the radio
 * group re-request data for the chosen branch and mode, and the presenter answers through the
 * IDonationBranchView callbacks at the end of the class.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.view.View;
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
import com.milario.presenter.home.huo.DonationBranchPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.uistatus.controller.IUiStatusController;
import com.milario.uistatus.listener.OnCompatRetryListener;
import com.milario.uistatus.listener.OnRetryListener;
import com.milario.utils.FixValues;
import com.milario.view.home.huo.IDonationBranchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构
 */
public class DonationBranchActivity extends BaseActivity<DonationBranchPresenter, IDonationBranchView> implements IDonationBranchView {

    /**
     * Branch id filled from the "bid" Intent extra by the ARouter injector, which needs the field
     * non-private; it is passed to the presenter before the first load, picks the tab to highlight
     * and is the id of the first money request.
     */
    int bid;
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
    @BindView(R.id.org_donation_parent)
    View content;

    /**
     * Both adapters start over the field lists below; the success callbacks later reassign those
     * fields to the lists they receive.
     */
    DonationMoneyAdapter mAdapterMoney;
    DonationThingAdapter mAdapterThing;
    List<DonationEntity.DonationBean> mDatas = new ArrayList<>();
    List<DonationEntity.Donation> mDatasThing = new ArrayList<>();
    /**
     * Zero-based page of the money list: load-more increments it, and each new branch or switch to
     * money resets it to 0. getDonationByBranchSuccess replaces the rows when it is 0 and appends
     * them otherwise.
     */
    int page = 0;

    @Override
    protected void initUiStatus() {

        // Any exception while binding the status controller is printed and swallowed, so initViews
        // carries on without the retry listeners.
        try {
            //设置Ui控制器
            mUiStatusController = UiStatusController.get().bind(content);
            // Both retry paths put the controller into LOADING and then request the branch list
            // again from scratch.
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, new OnRetryListener() {
                @Override
                public void onUiStatusRetry(final Object object, final IUiStatusController iUiStatusController, final View view) {
                    bindUiStatus(UiStatusController.LOADING);
                    loadBaseData();
                }
            });

            mUiStatusController.setOnCompatRetryListener(new OnCompatRetryListener() {
                @Override
                public void onUiStatusRetry(int status, Object o, IUiStatusController iUiStatusController, View view) {
                    bindUiStatus(UiStatusController.LOADING);
                    loadBaseData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.donation_base_back)
    void clickTitle() {
        finish();
    }

    @Override
    public void loadBaseData() {
        // Starts the whole load chain; the presenter answers with getAllOrgSuccess or
        // getAllOrgFail, and only the success path goes on to fetch donations.
        mPresenter.getAllOrg();
    }

    @Override
    protected void initViews() {
        // Order matters: the layout must be set before ButterKnife.bind looks up views, and
        // injection must run before setBid so bid holds the extra rather than 0.
        setContentView(R.layout.activity_donation_branch);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Setup runs after binding because each step uses the bound views; the first request comes
        // last so its callbacks find the adapters already attached.
        initUiStatus();
        initRefresh();
        initRecyclerView();
        initListener();

        mPresenter.setBid(bid);
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return DonationBranchPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDonationBranchView.class;
    }

    /**
     * Pull-to-refresh stays off for good and load-more starts off; only getDonationByBranchSuccess
     * turns load-more on, after it receives a full page of money rows.
     */
    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so the first load-more after page 0 asks for
                // page 1; no branch id is passed here.
                page++;
                mPresenter.getLocalData(page);
            }
        });
    }

    private void initRecyclerView() {
        // Vertical scrolling is turned off in the layout manager, so the list itself never scrolls
        // vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMoney.setLayoutManager(layoutManager);
        mRecyclerViewMoney.setHasFixedSize(true);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerViewMoney.addItemDecoration(decoration);

        mAdapterMoney = new DonationMoneyAdapter(this, R.layout.item_donation_money, mDatas);
        mRecyclerViewMoney.setAdapter(mAdapterMoney);


        // A second manager and decoration are needed because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager layoutManaget = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManaget.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewThing.setLayoutManager(layoutManaget);
        mRecyclerViewThing.setHasFixedSize(true);

        DividerItemDecoration decorationt = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decorationt.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerViewThing.addItemDecoration(decorationt);

        mAdapterThing = new DonationThingAdapter(this, R.layout.item_donation_thing, mDatasThing);
        mRecyclerViewThing.setAdapter(mAdapterThing);
    }

    @OnClick(R.id.donation_right_view)
    void click(View view) {
        // Opens the /home/MyDonationActivity route through ARouter.
        if (view.getId() == R.id.donation_right_view) {
            ARouter.getInstance().build("/home/MyDonationActivity").navigation();
        }
    }

    private void initListener() {
        // Switching mode resets the header and the list for the branch at the presenter's
        // chooseTwoIndex; it reads getBranchItems(), so it expects the branch list to have loaded.
        // Money sets titleIndex 1 and refetches page 0, while items sets titleIndex 2 and fetches
        // the unpaged item list.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_money:
                        mTxtTitle.setText("总金额");
                        mRecyclerViewMoney.setVisibility(View.VISIBLE);
                        mRecyclerViewThing.setVisibility(View.GONE);
                        mRadioButtonMoeny.setFocusable(false);
                        // The header animates the presenter's cached money total with no decimal
                        // places, as the "%1$01.0f" pattern asks.
                        mTxtTitleMoney.showNumberWithAnimation(FixValues.fixFloat(mPresenter.getMoney()), "%1$01.0f");
                        mPresenter.setTitleIndex(1);
                        mTxtTitleUnit.setText("元");

                        // Reset before the request so getDonationByBranchSuccess treats the result
                        // as a fresh first page and replaces the rows.
                        page = 0;
                        mPresenter.getDonationByBranch(mPresenter.getBranchItems().get(mPresenter.getChooseTwoIndex()).branchId, page);

                        break;
                    case R.id.rb_thing:
                        mTxtTitle.setText("总件数");
                        mRecyclerViewMoney.setVisibility(View.GONE);
                        mRecyclerViewThing.setVisibility(View.VISIBLE);
                        mRecyclerViewThing.setFocusable(false);
                        // The item total is shown as plain text with no animation, unlike the
                        // money total.
                        mTxtTitleMoney.setText(FixValues.fixStr(mPresenter.getThing()));
                        mTxtTitleUnit.setText("件");
                        mPresenter.setTitleIndex(2);

                        mPresenter.getDonationThingByBranch(mPresenter.getBranchItems().get(mPresenter.getChooseTwoIndex()).branchId);
                        break;
                }
            }
        });

    }

    @Override
    public void getAllOrgFail() {

    }

    /**
     * Builds one tab per branch and moves the highlight to the branch matching bid. It then
     * requests page 0 of money rows for bid, whatever mode the presenter holds.
     */
    @Override
    public void getAllOrgSuccess(final List<BranchEntity.BranchItem> list) {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.common_color_deep_grey));
                titleView.setSelectedColor(getResources().getColor(R.color.common_color_red));

                titleView.setText(list.get(index).name);
                // Tab 0 is styled as selected (size 15, bold) when created; the loop after
                // setNavigator moves that style when bid matches another branch.
                if (index == 0) {
                    titleView.setTextSize(15);
                    titleView.getPaint().setFakeBoldText(true);
                } else {
                    titleView.setTextSize(14);
                    titleView.getPaint().setFakeBoldText(false);
                }
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (index == mPresenter.getChooseTwoIndex()) {
                            //已选中，不重复请求
                            return;
                        }

                        // Moves the indicator line to the clicked tab, then restyles every tab so
                        // only the clicked one is size 15 and bold.
                        mIndicatorThing.onPageSelected(index);
                        mIndicatorThing.onPageScrolled(index, 0, 0);
                        mIndicatorThing.setSelected(true);

                        for (int i = 0; i < list.size(); i++) {
                            ColorTransitionPagerTitleView iTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);
                            if (i == index) {
                                iTitleView.setTextSize(15);
                                iTitleView.getPaint().setFakeBoldText(true);
                            } else {
                                iTitleView.setTextSize(14);
                                iTitleView.getPaint().setFakeBoldText(false);
                            }
                        }

                        // The index is stored before the request so the radio listener later loads
                        // the same branch.
                        mPresenter.setChooseTwoIndex(index);

                        // titleIndex 1 is money mode, set by the radio listener; any other value
                        // loads the unpaged item list. Example: with titleIndex 2, clicking tab 1
                        // calls getDonationThingByBranch(list.get(1).branchId).
                        if (mPresenter.getTitleIndex() == 1) {
                            page = 0;
                            mPresenter.getDonationByBranch(list.get(index).branchId, page);
                        } else {
                            mPresenter.getDonationThingByBranch(list.get(index).branchId);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws the underline at the fixed line width given below rather than
                // sizing it to the title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.common_color_red));
                indicator.setLineWidth(90f);
                indicator.setLineHeight(6f);
                return indicator;
            }
        });

        mIndicatorThing.setNavigator(commonNavigator);

        // Runs after setNavigator because it reads the title views back from commonNavigator.
        // Example: branch ids [3, 7, 9] and bid 7 give chooseTwoIndex 1, tab 0 reset to 14 and not
        // bold, and tab 1 set to 15 and bold. With no match, the presenter's index is left as it
        // was and tab 0 keeps the selected style.
        for (int i = 0; i < list.size(); i++) {
            if (bid == list.get(i).branchId) {
                mPresenter.setChooseTwoIndex(i);
                mIndicatorThing.onPageSelected(i);
                mIndicatorThing.onPageScrolled(i, 0, 0);
                mIndicatorThing.setSelected(true);
                ColorTransitionPagerTitleView firstTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0);
                firstTitleView.setTextSize(14);
                firstTitleView.getPaint().setFakeBoldText(false);
                ColorTransitionPagerTitleView iTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);

                iTitleView.setTextSize(15);
                iTitleView.getPaint().setFakeBoldText(true);
            }
        }

        // Reset so the result is treated as a first page; the request uses bid directly, which
        // equals the highlighted branch's id when a match was found.
        page = 0;
        mPresenter.getDonationByBranch(bid, page);
    }

    @Override
    public void getDonationByBranchFail() {
        // A failed page clears all money rows, earlier pages included, and stops load-more so the
        // footer does not keep spinning.
        mDatas.clear();
        mAdapterMoney.notifyDataSetChanged();

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void getDonationByBranchMoneyFail() {
        // The header falls back to 0 元 when the money total fails.
        mTxtTitleMoney.setText("0");
        mTxtTitleUnit.setText("元");
    }

    @Override
    public void getDonationByBranchSuccess(List<DonationEntity.DonationBean> list) {
        // The footer is finished first so both branches below stop its spinner.
        mRefreshLayout.finishLoadMore();
        if (page == 0) {
            mDatas.clear();

            // A null page or one with fewer than 10 rows is treated as the last one, and the
            // size() == 0 test is already covered by < 10. Example: 10 rows on page 0 enable
            // load-more, then 4 rows on page 1 give 14 rows and disable it.
            if (list == null || list.size() == 0 || list.size() < 10) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            mAdapterMoney.setNewData(list);
            // mDatas now refers to the list handed to the adapter, so rows from later pages are
            // appended to that list before notifyDataSetChanged.
            mDatas = list;

        } else {
            if (list == null || list.size() == 0 || list.size() < 10) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            mDatas.addAll(list);
            mAdapterMoney.notifyDataSetChanged();
        }
    }

    @Override
    public void getDonationByBranchMoneySuccess(String money) {
        // Animates the fresh money total with no decimal places; the unit is set back to 元 because
        // the item callbacks set 件.
        mTxtTitleMoney.showNumberWithAnimation(FixValues.fixFloat(money), "%1$01.0f");
        mTxtTitleUnit.setText("元");
    }

    @Override
    public void getDonationTotalFail() {
        // The header falls back to 0 件 when the item total fails.
        mTxtTitleMoney.setText("0");
        mTxtTitleUnit.setText("件");
    }

    @Override
    public void getDonationFail() {
        // Clears the item rows so a failed fetch does not leave the previous branch's items
        // showing.
        mDatasThing.clear();
        mAdapterThing.notifyDataSetChanged();
    }

    @Override
    public void getDonationTotalSuccess(String money) {
        mTxtTitleMoney.setText(FixValues.fixStr(money));
        mTxtTitleUnit.setText("件");
        // The item request takes no page, so load-more is kept off in item mode.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void getDonationSuccess(List<DonationEntity.Donation> list) {
        // Replaces the item rows wholesale and turns load-more off; mDatasThing then refers to the
        // list handed to the adapter.
        mDatasThing.clear();
        mRefreshLayout.setEnableLoadMore(false);
        mDatasThing = list;
        mAdapterThing.setNewData(list);
    }
}
