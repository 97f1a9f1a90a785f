/*
 * Runs the broker shop screen: a five-tab pager of BrokerShopFragmentList pages split by
 * orderType, a dropdown panel of buy-type filters and an ad dialog. initView binds the views,
 * registers with EventBus, builds the tabs and pages, links the MagicIndicator to the ViewPager
 * and then asks the presenter for ad data, which comes back through loadNotFirstImgSuccess.
 * Picking a filter changes the label and posts a ChooseBuyTypeEvent instead of rebuilding the
 * pages. The panel rlBuyType is closed whenever the fragment's visibility changes or the selected
 * filter is tapped again.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ACache;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerNavigatorAdapterNew;
import com.milario.component.ui.mine.fix.broker.adapter.FacHomeChooseAdapter;
import com.milario.component.ui.mine.fix.broker.model.ChooseBuyTypeEvent;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerNavigatorBean;
import com.milario.component.ui.mine.fix.broker.model.entity.SelectEntity;
import com.milario.component.ui.mine.fix.broker.presenter.TabBrokerPresenter;
import com.milario.component.ui.mine.fix.broker.view.ITabBrokerShopView;
import com.milario.component.ui.mine.fix.factorie.entity.FacAd;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.helper.UserInfoManager;
import com.milario.model.helper.WeakHandler;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabBrokerShopFragment extends BaseFragment<TabBrokerPresenter, ITabBrokerShopView> implements ITabBrokerShopView {

    @BindView(R.id.broker_status_bar_height)
    View brokerStatusBarHeight;
    @BindView(R.id.broker_status_bar_height1)
    View brokerStatusBarHeight1;
    @BindView(R.id.good_indicator)
    MagicIndicator goodIndicator;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;
    @BindView(R.id.broker_ll_item)
    LinearLayout brokerLlItem;
    /**
     * Read from the "userType" argument in initView and handed to every list page; stays -1 when
     * the fragment has no arguments.
     */
    int userType = -1;
    @BindView(R.id.broker_shop_choose)
    TextView tvChoose;
    @BindView(R.id.rv_buy_type)
    RecyclerView rvBuyType;
    @BindView(R.id.rl_buy_type)
    LinearLayout rlBuyType;
    /**
     * Index of the selected dropdown row, 0 for the first row; pages are built with the value it
     * holds during initView, and later changes are sent out as ChooseBuyTypeEvent.
     */
    int buyTypeSelected = 0;

    private ViewPagerAdapter pagerAdapter;

    /**
     * Putting userType in the arguments bundle lets it survive fragment re-creation; initView
     * reads it back with -1 as the default.
     */
    public static BaseFragment newInstance(int userType){
        TabBrokerShopFragment fragment = new TabBrokerShopFragment();
        Bundle b = new Bundle();

        b.putInt("userType", userType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void huoBChanged(BaseEvent e) {

    }


    @Override
    protected void initView() {
        // Must run first: every @BindView field, including rvBuyType used by initBuyType, is null
        // until binding.
        ButterKnife.bind(this, this.mRootView);

        EventBus.getDefault().register(this);

        initUiStatus(brokerLlItem);
        bindUiStatus(UiStatusController.CONTENT);

        if(getArguments() != null){
            userType = getArguments().getInt("userType", -1);
        }
        initBuyType();

        // Both spacer views get the full screen width and the status bar's height, so the content
        // below them starts under the status bar.
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = QMUIStatusBarHelper.getStatusbarHeight(getActivity());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(w, h);
        brokerStatusBarHeight.setLayoutParams(layoutParams);
        brokerStatusBarHeight1.setLayoutParams(layoutParams1);


        // Tab order must match the page order in dataList, with orderType -1, 1, 0, 2, 3 from left
        // to right.
        List<BrokerNavigatorBean> tabList = new ArrayList<>();
        BrokerNavigatorBean temp = new BrokerNavigatorBean();
        temp.title = "全部";
        temp.orderType = -1;
        tabList.add(temp);

        temp = new BrokerNavigatorBean();
        temp.title = "已审核";
        temp.orderType = 1;
        tabList.add(temp);

        temp = new BrokerNavigatorBean();
        temp.title = "未审核";
        temp.orderType = 0;
        tabList.add(temp);

        temp = new BrokerNavigatorBean();
        temp.title = "已拒绝";
        temp.orderType = 2;
        tabList.add(temp);

        temp = new BrokerNavigatorBean();
        temp.title = "已解约";
        temp.orderType = 3;
        tabList.add(temp);


        List<BaseFragment> dataList = new ArrayList<>();

        // The first argument repeats the matching tab's orderType and the second counts up with
        // the position, 0 to 4.
        dataList.add(BrokerShopFragmentList.newInstance(-1, 0, buyTypeSelected, userType));
        dataList.add(BrokerShopFragmentList.newInstance(1, 1, buyTypeSelected, userType));
        dataList.add(BrokerShopFragmentList.newInstance(0, 2, buyTypeSelected, userType));
        dataList.add(BrokerShopFragmentList.newInstance(2, 3,buyTypeSelected, userType));
        dataList.add(BrokerShopFragmentList.newInstance(3, 4,buyTypeSelected, userType));


        // The adapter starts with an empty list and gets its pages through setFragments once it is
        // attached to the pager.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), new ArrayList<>());
        // Keeps one page on each side of the current page alive.
        orderViewPager.setOffscreenPageLimit(1);
        orderViewPager.setAdapter(pagerAdapter);

        pagerAdapter.setFragments(dataList);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        BrokerNavigatorAdapterNew divideTabNavigatorAdapter = new BrokerNavigatorAdapterNew(tabList);
        // A tab tap jumps straight to the same index without the swipe animation; the null check
        // covers a tap after the pager field has been cleared.
        divideTabNavigatorAdapter.setOnNavigatorAdapterClick(new BrokerNavigatorAdapterNew.OnNavigatorAdapterClick() {
            @Override
            public void navigatorAdapterClick(int index, boolean isLeft) {
                if (orderViewPager != null) {
                    orderViewPager.setCurrentItem(index, false);
                }
            }
        });
        commonNavigator.setAdapter(divideTabNavigatorAdapter);
        goodIndicator.setNavigator(commonNavigator);

        // Keeps the indicator in step when the user swipes the pager.
        ViewPagerHelper.bind(goodIndicator, orderViewPager);

        orderViewPager.setCurrentItem(0);

        // The ad request starts last, once the tabs and pages exist.
        showFirstDialog();
    }



        /**
         * Fills the one-column dropdown with five filter rows, the first marked selected so it
         * agrees with buyTypeSelected starting at 0.
         */
        private void initBuyType() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rvBuyType.setLayoutManager(manager);
        FacHomeChooseAdapter adapter = new FacHomeChooseAdapter();
        rvBuyType.setAdapter(adapter);
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("\t全部\t", true));
        list.add(new SelectEntity("新合作商户"));
        list.add(new SelectEntity("超过7天未成交"));
        list.add(new SelectEntity("超过30天未成交"));
        list.add(new SelectEntity("超过半年未成交"));
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            // Tapping the row that is already selected only closes the panel, so no repeat event
            // is posted.
            if(buyTypeSelected == position)
            {
                hideBuyType();
                return;
            }
            adapter.setChangeSelect(buyTypeSelected, position);
            buyTypeSelected = position;
            tvChoose.setText(adapter.getData().get(position).nickname);

            // The event is posted at once, while the panel stays open another 250 ms with the new
            // label and selection before it closes.
            WeakHandler handler = new WeakHandler();

            handler.postDelayed(() -> {
                hideBuyType();
            }, 250);

            EventBus.getDefault().post(new ChooseBuyTypeEvent(buyTypeSelected));

        });
    }


    /**
     * Does nothing unless the panel is currently VISIBLE.
     */
    void hideBuyType()
    {

        if(rlBuyType.getVisibility() == View.VISIBLE)
        {
            rlBuyType.setVisibility(View.GONE);
        }

    }

    /**
     * One handler serves three views: back finishes the host activity, the filter label toggles
     * the panel, and a tap on the panel container closes it.
     */
    @OnClick({R.id.iv_broker_base_back, R.id.broker_shop_choose, R.id.rl_buy_type})
    void clickBack(View v) {
        switch (v.getId()) {
            case R.id.iv_broker_base_back:
                getActivity().finish();
                break;
            case R.id.broker_shop_choose:
                if(rlBuyType.getVisibility() == View.VISIBLE)
                {
                    rlBuyType.setVisibility(View.GONE);
                    return;
                }
                rlBuyType.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_buy_type:
                hideBuyType();
                break;
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_shop;
    }


    @Override
    protected void initData() {


    }


    @Override
    protected Class getPresenterClass() {
        return TabBrokerPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabBrokerShopView.class;
    }


    /**
     * Starts the ad request, whose result comes back through loadNotFirstImgSuccess; an exception
     * while starting it is dropped so the screen still opens.
     */
    protected void showFirstDialog() {
        try {
            mPresenter.loadNotFirstImg();
        } catch (Exception e) {
        }
    }


    /**
     * Returns the first ad whose cClass equals "login", ignoring case, or null; entity.list must
     * not be null.
     */
    protected FacAd getAdImg(FacAdEntity entity) {
        for (FacAd ad : entity.list
        ) {
            if ("login".equalsIgnoreCase(ad.cClass)) {
                return ad;
            }
        }
        return null;
    }


    /**
     * Same search as getAdImg but for cClass "first_login".
     */
    protected FacAd getFirstAdImg(FacAdEntity entity) {
        for (FacAd ad : entity.list
        ) {
            if ("first_login".equalsIgnoreCase(ad.cClass)) {
                return ad;
            }
        }
        return null;
    }


    /**
     * Chooses between two dialogs using a per-user cache entry "broker_" + openId: when it is
     * empty, the first_login ad is shown and the entry is written, so later visits take the other
     * path; otherwise the login ad is shown. An exception in the cache branch falls through to the
     * login ad path.
     */
    @Override
    public void loadNotFirstImgSuccess(FacAdEntity entity) {

        // A null or empty ad list shows nothing and leaves the cache entry unwritten.
        if (entity == null || entity.list == null || entity.list.size() == 0) {
            return;
        }

        try {
            ACache mCache = ACache.get(getActivity());
            String cache = mCache.getAsString("broker_" + UserInfoManager.getUser().openId);

            if (TextUtils.isEmpty(cache)) {//第一次进来
                if (getFirstAdImg(entity) == null) {
                    return;
                }
                CommonDialogs.showAdNowDialog(getActivity(),
                        FixValues.fixBrokerPath(getFirstAdImg(entity).pic),
                        false, new CommonDialogs.DialogClickListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm() {

                            }
                        });
                mCache.put("broker_" + UserInfoManager.getUser().openId, "factory_first");
                return;
            }
        } catch (Exception e) {

        }

        FacAd ads = getAdImg(entity);

        // A status of "0" after FixValues.fixStr2 turns this ad off, and an ad with no picture is
        // skipped too.
        if (ads == null || "0".equalsIgnoreCase(FixValues.fixStr2(ads.status))) {
            return;
        }

        if (TextUtils.isEmpty(ads.pic)) {
            return;
        }

        CommonDialogs.showAdNowDialog(getActivity(), FixValues.fixBrokerPath(ads.pic), false, new CommonDialogs.DialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {

                // Navigates only when extra is set and jump is not "0": jump_type "good" opens
                // goods details with extra as goodsId, "cate" opens search with an empty key and
                // extra as the category, and any other type does nothing.
                if (TextUtils.isEmpty(ads.extra)) {

                    return;
                }

                if ("0".equalsIgnoreCase(FixValues.fixStr2(ads.jump))) {
                    return;
                }

                if ("good".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                    ARouter.getInstance().build("/good/goodsDetailsActivity")
                            .withString("goodsId", ads.extra)
                            .navigation();
                } else if ("cate".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {

                    ARouter.getInstance().build("/good/GoodsSearchActivity").withString("searchKey", "")

                            .withString("cate", ads.extra)
                            .navigation();
                }

            }
        });


    }
    /**
     * This can be called before initView has bound the views, hence the null check; every
     * visibility change closes the panel.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(rlBuyType != null)
            hideBuyType();
    }
    /**
     * Hiding or showing the fragment also closes the panel, with the same null check before
     * binding.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(rlBuyType != null)
            hideBuyType();
    }
}
