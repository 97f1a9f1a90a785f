/*
 * Shows the user's donation history with two tabs, money donations and donated goods, plus a total
 * amount. The presenter holds the selected tab index. Tab clicks update that index, restyle both
 * titles, and ask the presenter for the matching list. The presenter's callbacks (the IDonateView
 * methods) fill the shared list or the total text. The money data is re-requested on every resume.
 * There is no ViewPager behind the indicator, so the click handler moves the indicator itself.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.milario.component.adapter.DonationAdapter;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.UIUtil;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.DonationEntity;
import com.milario.presenter.home.huo.DonatePresenter;
import com.milario.utils.FixValues;
import com.milario.view.home.huo.IDonateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyDonationActivity extends BaseActivity<DonatePresenter, IDonateView>
        implements IDonateView {
    @BindView(R.id.my_donation_money)
    TextView mTxtMoney;
    @BindView(R.id.my_donation_thing)
    TextView mTxtThing;
    @BindView(R.id.my_donation_magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.my_donation_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_donation_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_donation_btn_to_donate)
    TextView mSubmit;

    /**
     * Inflated in initRecyclerView and handed to the adapter, which shows it in place of the rows
     * when the list is empty.
     */
    View mEmptyView;
    DonationAdapter mAdapter;
    /**
     * The adapter is given this same list, so callbacks must change it in place (clear/addAll) and
     * then notify the adapter. Assigning a new list here would leave the adapter showing old rows.
     */
    List<DonationEntity.DonationBean> mDatas = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_donation);
        // ButterKnife must fill the views before the init steps below, because each one configures
        // a bound view.
        ButterKnife.bind(this);
        initIndicator();
        initRefresh();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on returning from another screen, such as the donate
        // screen opened below. It always requests the money data, whatever tab is selected; the
        // list callback then ignores the result unless tab 0 is selected.
        mPresenter.getMyDonationMoney();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentNoFoot(this);
    }

    @Override
    protected Class getPresenterClass() {
        return DonatePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDonateView.class;
    }

    /**
     * Both the back arrow and the "to donate" button feed this one handler, which dispatches on
     * the view id. The donate button is hidden while the goods tab is shown, so only the back case
     * can fire then.
     */
    @OnClick({R.id.my_donation_base_back, R.id.my_donation_btn_to_donate})
    void clickTitleBar(View v) {
        switch (v.getId()) {
            case R.id.my_donation_base_back:
                finish();
                break;
            case R.id.my_donation_btn_to_donate:
                ARouter.getInstance().build("/home/DonateActivity").navigation();
                break;
        }
    }
    /**
     * 初始化MagicIndicator
     */
    private void initIndicator() {
        // Two fixed titles, so the navigator has exactly positions 0 and 1; the click handler
        // below relies on both existing.
        final String[] titles = {"捐款记录","捐物记录"};
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView
                        = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_deep_grey));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_red));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setPadding(dip2px(10), 0, dip2px(10), 0);
                // Initial styling marks tab 0 as selected (15sp bold vs 14sp normal); this must
                // match the presenter's starting index for the first tap check to behave.
                if (index == 0) {
                    colorTransitionPagerTitleView.setTextSize(15);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    colorTransitionPagerTitleView.setTextSize(14);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter's index is the source of truth for the selected tab, so
                        // tapping the tab that is already selected does nothing and triggers no
                        // reload.
                        if (index == mPresenter.getIndex()) return;
                        // Without a ViewPager, the indicator is told about the selection and a
                        // settled scroll (offset 0) by hand, so the line jumps to the tapped
                        // title.
                        mIndicator.onPageSelected(index);
                        mIndicator.onPageScrolled(index, 0, 0);
                        mIndicator.setSelected(true);
                        // Both titles are fetched by position and their sizes are swapped
                        // explicitly, because each title view only styled itself once when it was
                        // created.
                        ColorTransitionPagerTitleView colorTransitionPagerTitleViewLeft
                                = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0);
                        ColorTransitionPagerTitleView colorTransitionPagerTitleViewRight
                                = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(1);
                        if (index == 0) {
                            colorTransitionPagerTitleViewLeft.setTextSize(15);
                            colorTransitionPagerTitleViewLeft.getPaint().setFakeBoldText(true);
                            colorTransitionPagerTitleViewRight.setTextSize(14);
                            colorTransitionPagerTitleViewRight.getPaint().setFakeBoldText(false);
                        } else {
                            colorTransitionPagerTitleViewLeft.setTextSize(14);
                            colorTransitionPagerTitleViewLeft.getPaint().setFakeBoldText(false);
                            colorTransitionPagerTitleViewRight.setTextSize(15);
                            colorTransitionPagerTitleViewRight.getPaint().setFakeBoldText(true);
                        }
                        // The index is updated before the request is sent, so
                        // getDonationMoneyListSuccess sees the new tab and drops a money list for
                        // tab 0 that arrives after the user switched to tab 1.
                        mPresenter.setIndex(index);
                        // Tab 0 loads money records and shows the donate button; tab 1 loads goods
                        // records and removes the button from the layout with GONE.
                        if(index == 0){
                            mPresenter.getMyDonationMoney();
                            mSubmit.setVisibility(View.VISIBLE);
                        }else {
                            mPresenter.getMyDonationThing();
                            mSubmit.setVisibility(View.GONE);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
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
        mIndicator.setNavigator(commonNavigator);

        // The title container is only available after setNavigator, which is why the dividers
        // between the two titles are set here.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 11));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
    }

    private void initRecyclerView() {
        // Vertical scrolling of the list itself is turned off, so the list never scrolls on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Declares that content changes do not change the RecyclerView's own size, so adapter
        // updates skip re-measuring it.
        mRecyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration
                = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new DonationAdapter(this, R.layout.item_my_donation, mDatas);
        mRecyclerView.setAdapter(mAdapter);

        // Inflated without a parent, so the adapter that attaches it decides its layout
        // parameters.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_only_tv, null);
        mAdapter.setEmptyView(mEmptyView);
    }

    private void initRefresh() {
        // A header and footer are installed, but refresh and load-more are both disabled below;
        // only the over-scroll bounce and drag effects stay active.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
    }

    @Override
    public void getDonationMoneyListSuccess(List<DonationEntity.DonationBean> list) {
        // Results are applied only while tab 0 is selected; after a switch to tab 1 a late money
        // list is discarded.
        if(mPresenter.getIndex() == 0){
            mDatas.clear();
            mDatas.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDonationMoneyListFail() {
        // Unlike the success path, a failure clears the list whatever tab is selected, which
        // leaves the empty view showing.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDonationMoneySuccess(String amount) {
        // FixValues.fixStr normalises the amount string before it is shown in the total.
        mTxtMoney.setText(FixValues.fixStr(amount));
    }

    @Override
    public void getDonationMoneyFail() {
        // On failure the total shows "0" rather than keeping a stale value.
        mTxtMoney.setText("0");
    }
}
