/*
 * Drives a two-mode home screen whose layout is chosen once from the weifu argument: 1 builds a
 * goods grid with category tabs, a cart bar and replenishment-order tabs, and any other value
 * builds service-appointment tabs and a list. initView reads the arguments, builds the views for
 * the chosen mode and asks the presenter for start-up dialogs. initData, which pull-to-refresh
 * reruns, and onResume send requests to FactorieTabHomeFragmentPresenter. Its results come back
 * through the IFactorieTabHomeFragmentView callbacks, which fill banners, badges, counts, lists
 * and ad or coupon dialogs. The presenter's tab index is shared by the order tab strips, onResume
 * and the "more" buttons, and most clicks navigate by ARouter path.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.net.NetUtils;
import com.milario.common.tools.ACache;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.CooperationAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieHomeGoodAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.HomeGoodsSpecAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.holder.FactorieBannerViewHolder;
import com.milario.component.ui.mine.fix.factorie.entity.FacAd;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFactoryListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieHomeTopBannerEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderCountEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryGetGoodEntity;
import com.milario.component.ui.mine.fix.factorie.entity.HomeCouponEntity;
import com.milario.component.ui.mine.fix.factorie.model.MessageCountEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieTabHomeFragmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTabHomeFragmentView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.HCommonDialog;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.milario.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own view interface, so the presenter created from getPresenterClass reports
 * back by calling the callback overrides of this class. The bound fields are filled by ButterKnife
 * in initView. Any method that touches them must run after that bind.
 */
public class FactorieHomeFragment extends BaseFragment<FactorieTabHomeFragmentPresenter, IFactorieTabHomeFragmentView> implements IFactorieTabHomeFragmentView {

    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.home_content)
    View bottomContentView;
    @BindView(R.id.home_content_child)
    View bottomContentViewChild;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.tv_client_point)
    TextView tvClientPoint;
    @BindView(R.id.iv_home_news)
    TextView ivHomeNews;
    @BindView(R.id.iv_home_scan)
    TextView ivHomeScan;
    @BindView(R.id.tv_keyword_search)
    TextView tvKeywordSearch;
    @BindView(R.id.rl_message_center)
    RelativeLayout rlMessageCenter;
    @BindView(R.id.status_bar_height)
    View mStatusBarHeight;
    @BindView(R.id.ll_item)
    RelativeLayout llItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_order_num)
    View llOrderNum;
    @BindView(R.id.fragment_factory_home_share)
    TextView ivShareImg;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_num1)
    TextView tvOrderNum1;
    @BindView(R.id.tv_order_num2)
    TextView tvOrderNum2;
    @BindView(R.id.v_order_num)
    View viewNum1;
    @BindView(R.id.tv_order_num_name)
    TextView tvOrderNumName;
    @BindView(R.id.fragment_factory_goods_title)
    View goodsTitleView;
    @BindView(R.id.fragment_home_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv_good_list)
    RecyclerView rvData;
    @BindView(R.id.ll_bottom_car)
    LinearLayout llBottomCar;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_go_to_settlement)
    TextView tvGoToSettlement;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.title_cooperation_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.rv_coo_order_list)
    RecyclerView cooperationData;
    @BindView(R.id.cooperation_data)
    View cooperationView;
    @BindView(R.id.service_data)
    View serviceView;
    @BindView(R.id.title_service_indicator)
    MagicIndicator mServiceMagicIndicator;
    @BindView(R.id.rv_order_list)
    RecyclerView rvServiceOrderList;
    @BindView(R.id.tv_coo_no_order)
    TextView cooperationNoData;
    @BindView(R.id.tv_no_service_order)
    TextView tvNoServiceOrder;

    /**
     * Created only in weifu 1 mode by initCooperationRecyclerView and null otherwise, which is why
     * onResume checks it before refreshing cooperation orders.
     */
    CooperationAdapter cooperationAdapter;

    /**
     * Goods grid adapter, created only in weifu 1 mode by initDataAdapter. It is empty until
     * cooGetGood or a category tab click supplies the goods of one category.
     */
    FactorieHomeGoodAdapter homeGoodAdapter;
    /**
     * Adapter for the service appointment list, created only outside weifu 1 mode. success and
     * serviceOrderSuccess change its rows.
     */
    private BaseQuickAdapter<FactorieSubscribeListEntity.DataBean, BaseViewHolder> mServiceOrderAdapter;


    /**
     * Navigator of the cooperation order tabs. indexCooperationCountSuccess reads its title views
     * to add counts, so it must be built by initCooperationTitle first.
     */
    CommonNavigator commonNavigator;
    /**
     * Navigator of the service order tabs. indexServiceCountSuccess rewrites its three title views
     * with counts.
     */
    CommonNavigator commonServiceNavigator;

    /**
     * Page number passed to cooGetGood. Pull-to-refresh resets it to 1 before rerunning initData.
     */
    private int page = 1;
    /**
     * Mode switch read from the arguments: 1 selects the goods, cart and cooperation-order layout,
     * and any other value, including the default 0, selects the service layout.
     */
    int weifu = 0;
    /**
     * Index of the goods category tab now shown in the grid. Tab clicks equal to it are ignored,
     * and cooGetGood resets it to 0.
     */
    int selectIndex = 0;
    /**
     * First-login marker from the arguments. "0" when the key is absent, and only "1" takes the
     * first-login branch of showFirstDialog.
     */
    String first_login;


    /**
     * Sets no arguments, so weifu stays 0 (service layout) and first_login stays null.
     */
    public static BaseFragment newInstance() {
        return new FactorieHomeFragment();
    }

    /**
     * Packs the mode and first-login marker into the arguments bundle, so initView can restore
     * them when the fragment is recreated.
     */
    public static BaseFragment newInstance(int weifu, String first_login) {
        BaseFragment fragment = new FactorieHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("weifu", weifu);
        bundle.putString("first_login", first_login);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Views must be bound before anything below touches them. Arguments are read before
        // chargeContentView because that method branches on weifu.
        ButterKnife.bind(this, mRootView);
        // Attaches the status controller to llItem. Several callbacks later switch it to CONTENT
        // once data arrives.
        initUiStatus(llItem);
        if (getArguments() != null) {
            weifu = getArguments().getInt("weifu", 0);
            first_login = getArguments().getString("first_login", "0");
        }


        initAppBar();
        initRefreshLayout();
        // Builds only the views of the selected mode. The views of the other mode stay
        // uninitialised, and several callbacks depend on that.
        chargeContentView();


        // Runs last because it needs both weifu and first_login to choose which dialog request to
        // send.
        showFirstDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_tab_new_home;
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieTabHomeFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieTabHomeFragmentView.class;
    }

    /**
     * Sends the start-up requests. It is also the refresh action, so every request here is
     * repeated on each pull-down. Results arrive later through the view callbacks of this class.
     */
    @Override
    protected void initData() {
        if (mPresenter != null) {
            mPresenter.getBanners();
            mPresenter.indexCount(weifu);
            mPresenter.getFactorieFactoryList();
            // In weifu 1 mode it loads goods for the current page. Otherwise it loads service
            // orders with status 1, the same status that the first service tab (index 0) requests
            // in initServiceTitle.
            if (weifu == 1) {
                mPresenter.cooGetGood(page);
            } else {
                mPresenter.serviceIndexList(1, 1, false);
            }
        }
    }

    /**
     * Runs on every return to the screen, so the message badge, cart bar and order counts pick up
     * changes made in other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getMessageCount();
        }

        if (mPresenter != null) {
            if (weifu == 1) {
                // The cart exists only in weifu 1 mode, so the cart list is fetched only there.
                mPresenter.inventoryCartList();
            }
        }


        if (mPresenter != null) {
            mPresenter.indexCount(weifu);
        }

        // cooperationAdapter is non-null only in weifu 1 mode. The presenter's tab index is mapped
        // to an order status as in the tab click handler: 0 and 1 pass through, and 2 becomes 5.
        // The false flag differs from the true that tab clicks pass.
        if (mPresenter != null && cooperationAdapter != null) {
            if (weifu == 1) {
                if (mPresenter.getIndex() == 2) {
                    mPresenter.getCooOrderSelect(mPresenter.getIndex() + 3, false);
                } else {
                    mPresenter.getCooOrderSelect(mPresenter.getIndex(), false);
                }
            }
        }
    }

    /**
     * Hides the red badge when the entity is null or its total is 0. Otherwise it shows the total,
     * for example all = 7 shows "7". Any exception while updating also hides it.
     */
    @Override
    public void messageCountSuccess(MessageCountEntity messageCountEntity) {
        try {
            if (messageCountEntity == null || messageCountEntity.all == 0) {
                tvClientPoint.setVisibility(View.GONE);
            } else {
                tvClientPoint.setVisibility(View.VISIBLE);
                tvClientPoint.setText(String.valueOf(messageCountEntity.all));
            }
        } catch (Exception e) {
            tvClientPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void indexUnSliderSuccess(List<FactorieHomeTopBannerEntity> entities) {
        // Ends the pull-to-refresh spinner here, so a refresh finishes when the banner response
        // arrives, whatever the other requests do.
        refreshLayout.finishRefresh();
        initTopBanner(entities);
    }

    /**
     * Shows the cooperation block and hides the service block. Each tab title becomes bare when
     * its count string is "0" and gets the count in brackets otherwise, for example status0 "3"
     * gives "待付款(3)". The empty catch skips the title update when the navigator or the order part
     * is missing, and the header numbers below are still set.
     */
    @Override
    public void indexCooperationCountSuccess(FactorieOrderCountEntity factorieOrderCountEntity) {
        serviceView.setVisibility(View.GONE);
        cooperationView.setVisibility(View.VISIBLE);
        bindUiStatus(UiStatusController.CONTENT);
        try {
            ((ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0)).setText(TextUtils.equals("0", FixValues.fixStr2(factorieOrderCountEntity.order.status0)) ? "待付款" : "待付款(" + FixValues.fixStr2(factorieOrderCountEntity.order.status0) + ")");
            ((ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(1)).setText(TextUtils.equals("0", FixValues.fixStr2(factorieOrderCountEntity.order.status1)) ? "待发货" : "待发货(" + FixValues.fixStr2(factorieOrderCountEntity.order.status1) + ")");
            ((ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(2)).setText(TextUtils.equals("0", FixValues.fixStr2(factorieOrderCountEntity.order.status2)) ? "已完成" : "已完成(" + FixValues.fixStr2(factorieOrderCountEntity.order.status2) + ")");
        } catch (Exception e) {

        }

        tvOrderNum.setText(FixValues.fixStr2(factorieOrderCountEntity.tips.all));
        try {
            // Shows today's count multiplied by 10, for example "4" becomes "40". If the text is
            // not an integer, parseInt throws and the raw text is shown instead.
            tvOrderNum1.setText(String.valueOf(Integer.parseInt(FixValues.fixStr2(factorieOrderCountEntity.tips.today)) * 10));
        } catch (Exception e) {
            tvOrderNum1.setText(FixValues.fixStr2(factorieOrderCountEntity.tips.today));
        }

        tvOrderNum2.setText(FixValues.fixStr2(factorieOrderCountEntity.tips.currency));
    }


    /**
     * Service-mode twin of indexCooperationCountSuccess: same bare-or-bracketed title rule on the
     * three service tabs, but it fills only two header numbers, relabels the second one and hides
     * viewNum1. tvOrderNum1 is left as it was.
     */
    @Override
    public void indexServiceCountSuccess(FactorieOrderCountEntity factorieOrderCountEntity) {
        serviceView.setVisibility(View.VISIBLE);
        cooperationView.setVisibility(View.GONE);
        bindUiStatus(UiStatusController.CONTENT);
        try {
            ((ColorTransitionPagerTitleView) commonServiceNavigator.getPagerTitleView(0)).setText("0".equalsIgnoreCase(FixValues.fixStr2(factorieOrderCountEntity.OrderTotal)) ? "待确认" : "待确认(" + FixValues.fixStr2(factorieOrderCountEntity.OrderTotal) + ")");
            ((ColorTransitionPagerTitleView) commonServiceNavigator.getPagerTitleView(1)).setText("0".equalsIgnoreCase(FixValues.fixStr2(factorieOrderCountEntity.will)) ? "待服务" : "待服务(" + FixValues.fixStr2(factorieOrderCountEntity.will) + ")");
            ((ColorTransitionPagerTitleView) commonServiceNavigator.getPagerTitleView(2)).setText("0".equalsIgnoreCase(FixValues.fixStr2(factorieOrderCountEntity.end)) ? "已服务" : "已服务(" + FixValues.fixStr2(factorieOrderCountEntity.end) + ")");
        } catch (Exception e) {

        }
        tvOrderNum.setText(FixValues.fixStr2(factorieOrderCountEntity.all));
        tvOrderNum2.setText(FixValues.fixStr2(factorieOrderCountEntity.todaySuborder));
        tvOrderNumName.setText("当日预约单");
        viewNum1.setVisibility(View.GONE);
    }

    /**
     * Asks for CALL_PHONE through PermissionUtils. If granted, the dialer opens with the number
     * filled in. After a refusal, a dialog offers the app settings. After a refusal with "don't
     * ask again", the permission is requested again with request code 1.
     */
    public void customerService() {
        PermissionUtils.onRequestMorePermissionsResult(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                // Starts the dialer as a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Cancel does nothing, so the user stays on this screen without the permission.
                CommonDialogs.showSelectDialog(getActivity(), "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(getActivity());
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }

        });
    }

    /**
     * position must still index the adapter's current data. Setting expediting to "1" and writing
     * the same object back through setData makes the adapter rebind that single row with the flag
     * set.
     */
    @Override
    public void setRemindDelivery(int position) {
        FactorieReplenishmentOrdersEntity.DataBean entity = cooperationAdapter.getData().get(position);
        entity.expediting = "1";
        cooperationAdapter.setData(position, entity);
    }

    @Override
    public void setFactorieFactoryList(FactorieFactoryListEntity factorieFactoryListEntity) {
        // The count is the size of the returned list, for example 12 entries give "已入驻12个维修厂". A
        // null data list throws here.
        tvStoreNum.setText("已入驻" + factorieFactoryListEntity.data.size() + "个维修厂");
    }

    /**
     * One handler for every clickable id listed in the annotation. Each case either navigates by
     * ARouter path, posts an event or closes the activity.
     */
    @OnClick({R.id.fragment_factory_home_share, R.id.iv_home_scan, R.id.tv_distribution_manufacturers, R.id.tv_go_to_settlement, R.id.tv_keyword_search, R.id.rl_message_center, R.id.rl_car, R.id.rl_distribution_manufacturers, R.id.iv_factory_base_back, R.id.tv_coo_more, R.id.tv_service_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_factory_home_share:
                ARouter.getInstance().build("/factorie/order/FactoryWantPromitionActivity").navigation();
                break;
            case R.id.iv_factory_base_back:
                getActivity().finish();
                break;
            case R.id.iv_home_scan:
                // Only posts a FacScanEvent with "1" and 0 to the default EventBus. Scanning is
                // done by whoever subscribes to that event.
                EventBus.getDefault().post(new BaseEvent.FacScanEvent("1", 0));
                break;
            case R.id.rl_distribution_manufacturers:
            case R.id.tv_distribution_manufacturers:
                ARouter.getInstance().build("/factorie/FactorieShopDistributionActivity").navigation();
                break;
            case R.id.tv_keyword_search:
                // The search screen depends on the mode: keyword search for goods in weifu 1 mode,
                // order search otherwise.
                if (weifu == 1) {
                    ARouter.getInstance().build("/factorie/FactorieKeywordSearchActivity").navigation();
                } else {
                    ARouter.getInstance().build("/factorie/FactorieOrderSearchActivity").navigation();
                }
                break;
            case R.id.rl_message_center:
                // Passes the message count entity the presenter holds to the message centre, so
                // that screen starts from the same counts.
                ARouter.getInstance().build("/factorie/FactorieMessageCenterActivity").withObject("message", mPresenter.getMessageCountEntity()).navigation();
                break;
            case R.id.rl_car:
                // Uses return instead of break so that an empty cart (null entity or nums 0) shows
                // a toast and never navigates.
                FactorieInventoryCartListEntity entity = mPresenter.getInventoryCartListEntity();
                if (entity == null || entity.nums == 0) {
                    toast("请添加商品");
                    return;
                }
                ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation();
                break;
            case R.id.tv_go_to_settlement:
                // Same empty-cart guard as rl_car, with its own toast text, before opening order
                // confirmation.
                FactorieInventoryCartListEntity cartEntity = mPresenter.getInventoryCartListEntity();
                if (cartEntity == null || cartEntity.nums == 0) {
                    toast("您还没选择商品");
                    return;
                }

                ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity").navigation();
                break;
            case R.id.tv_coo_more:
                // Passes the raw tab index (0 to 2) as orderType, without the 2 to 5 mapping used
                // when requesting orders, and marks the origin with come = 1.
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", mPresenter.getIndex()).withInt("come", 1).navigation();
                break;
            case R.id.tv_service_more:
                // Adds 1 to the shared tab index, so the first service tab opens the order list at
                // index 1.
                ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", mPresenter.getIndex() + 1).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Sizes the placeholder view so that the content starts below the status bar.
     * LinearLayout.LayoutParams is used, so the placeholder's parent is expected to be a
     * LinearLayout.
     */
    public void initAppBar() {
        // 状态栏占位视图的高度设为状态栏高度
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, FactorieHomeActivity.getStatusBarHeight(getActivity()));
        mStatusBarHeight.setLayoutParams(layoutParams);
    }

    /**
     * The banner height follows a 335:130 width-to-height ratio of the screen width minus two
     * margins. For example, a width of 670 px gives 670 * 130 / 335 = 260 px. Multiplying before
     * dividing keeps the integer result exact.
     */
    public void initTopBanner(List<FactorieHomeTopBannerEntity> topBanners) {
        bindUiStatus(UiStatusController.CONTENT);
        float doubleDimension = getContext().getResources().getDimension(R.dimen.mar_pad_len_32px);
        int width = (int) (ScreenUtil.getScreenWidth(getActivity()) - doubleDimension * 2);
        int height = width * 130 / 335;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        llBanner.setLayoutParams(layoutParams);
        // A null or empty list hides the whole banner container. Looping is enabled only when
        // there are at least 2 pages.
        if (topBanners != null && topBanners.size() != 0) {
            llBanner.setVisibility(View.VISIBLE);
            if (topBanners.size() <= 1) {
                homeBanner.setCanLoop(false);
            } else {
                homeBanner.setCanLoop(true);
            }
            homeBanner.setIndicatorRes(R.drawable.factorie_bg_66ffffff_9, R.drawable.factorie_bg_225cf0_9);
            homeBanner.setIndicatorVisible(true);
            homeBanner.setClickable(true);
            homeBanner.setBackgroundResource(R.color.transparent);
            // position indexes the same list passed to setPages. url_type 1 opens a web page by
            // URL, 2 by HTML content, 3 calls openMini with app_id and src, and 4 opens
            // replenishment. Missing fields and other types make the click do nothing.
            homeBanner.setBannerPageClickListener((view, position) -> {
                FactorieHomeTopBannerEntity topBanner = topBanners.get(position);
                switch (topBanner.url_type) {
                    case 1:
                        if (TextUtils.isEmpty(topBanner.src)) {
                            return;
                        }
                        ARouter.getInstance().build("/common/CommonWebActivity").withString("title", topBanner.title).withString("url", topBanner.src).navigation();
                        break;
                    case 2:
                        if (TextUtils.isEmpty(topBanner.content)) {
                            return;
                        }
                        ARouter.getInstance().build("/common/CommonWebBActivity").withString("title", topBanner.title).withString("content", topBanner.content).navigation();
                        break;
                    case 3:
                        if (TextUtils.isEmpty(topBanner.app_id) || TextUtils.isEmpty(topBanner.src)) {
                            return;
                        }
                        WxpayUtils.getInstance().openMini(topBanner.app_id, topBanner.src);
                        break;
                    case 4:
                        toJumpReplenishment();
                        break;
                }
            });
            // Each page is rendered by a new FactorieBannerViewHolder from the factory lambda.
            homeBanner.setPages(topBanners, () -> new FactorieBannerViewHolder());
            homeBanner.start();
        } else {
            llBanner.setVisibility(View.GONE);
        }
    }


    /**
     * Builds three fixed service tabs. A click maps the tab to a status request: tab 0 asks for 1,
     * tab 1 for 2 and tab 2 for 4. The selected title is drawn at 15sp bold and the others at 12sp
     * normal, and getIndicator returns null, so no underline is drawn.
     */
    public void initServiceTitle() {
        final List<String> titles = new ArrayList<>();
        titles.add("待确认");
        titles.add("待服务");
        titles.add("已服务");
        commonServiceNavigator = new CommonNavigator(getContext());
        commonServiceNavigator.setAdjustMode(false);
        commonServiceNavigator.setEnablePivotScroll(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(12);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(15);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                colorTitleView.setNormalColor(getResources().getColor(R.color.color_666));
                colorTitleView.setSelectedColor(getResources().getColor(R.color.color_225CF0));
                colorTitleView.setPadding(ScreenUtil.dip2px(getContext(), 6), 0, ScreenUtil.dip2px(getContext(), 6), 0);
                colorTitleView.setText(titles.get(i));
                colorTitleView.setOnClickListener(v -> {
                    // Compares with the presenter's shared index rather than the navigator's
                    // state. Tapping the tab already recorded there sends no request.
                    if (i == mPresenter.getIndex()) {
                        return;
                    }
                    mPresenter.setIndex(i);
                    mServiceMagicIndicator.onPageSelected(i);
                    if (i == 0) {
                        mPresenter.serviceIndexList(1, 1, true);
                    } else if (i == 1) {
                        mPresenter.serviceIndexList(1, 2, true);
                    } else {
                        mPresenter.serviceIndexList(1, 4, true);
                    }
                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonServiceNavigator.setAdapter(commonNavigatorAdapter);
        mServiceMagicIndicator.setNavigator(commonServiceNavigator);
        // Highlights the first tab, which matches initData's first request for status 1.
        mServiceMagicIndicator.onPageSelected(0);
    }

    /**
     * A null or empty list returns early and keeps the grid and tabs that were shown before.
     * Otherwise the selection is reset, the first category's goods are shown and the category tabs
     * are rebuilt from the new list.
     */
    @Override
    public void cooGetGood(List<FctorieInventoryGetGoodEntity> fctorieInventoryGetGoodEntities) {
        bindUiStatus(UiStatusController.CONTENT);
        if (fctorieInventoryGetGoodEntities == null || fctorieInventoryGetGoodEntities.size() == 0)
            return;
        selectIndex = 0;
        homeGoodAdapter.setNewData(fctorieInventoryGetGoodEntities.get(0).good);

        initCooIndicator(fctorieInventoryGetGoodEntities);
    }

    private void initCooIndicator(List<FctorieInventoryGetGoodEntity> titles) {
        // A new local navigator, separate from the commonNavigator field that holds the
        // cooperation order tabs, so rebuilding goods categories never touches order tab titles.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, although cooGetGood only calls this with a non-empty
                // list.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTextSize(17);
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTextSize(15);
                        getPaint().setFakeBoldText(false);
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_black));
                colorTransitionPagerTitleView.setText(titles.get(index).name);
                colorTransitionPagerTitleView.setPadding(ScreenUtil.dip2px(getActivity(), 8), ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 8), ScreenUtil.dip2px(getActivity(), 2));
                // Gives the new title views the same look as onSelected and onDeselected, so the
                // first tab appears selected as soon as it is created.
                if (index == 0) {
                    colorTransitionPagerTitleView.setTextSize(17);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    colorTransitionPagerTitleView.setTextSize(15);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                }
                // A click on the tab already shown is ignored. Otherwise it moves the highlight,
                // swaps the grid to that category's goods and records the index. selectIndex is
                // updated even when magicIndicator is null.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    if (index == selectIndex) {
                        return;
                    }

                    if (magicIndicator != null) {
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        magicIndicator.setSelected(true);
                        homeGoodAdapter.setNewData(titles.get(index).good);
                    }
                    selectIndex = index;
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY gives the underline a fixed length of 7dp instead of the title
                // width, with 3dp height and 3dp corner radius.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtil.dip2px(getActivity(), 7));
                indicator.setColors(getResources().getColor(R.color.color_225CF0));
                indicator.setRoundRadius(ScreenUtil.dip2px(getActivity(), 3));
                indicator.setLineHeight(ScreenUtil.dip2px(getActivity(), 3));
                return indicator;
            }


        };
        commonNavigator.setAdapter(mAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The rebuilt indicator highlights selectIndex, which cooGetGood resets to the first tab
        // along with the grid.
        magicIndicator.onPageSelected(selectIndex);
    }

    @Override
    public void setCartView(FactorieInventoryCartListEntity factorieInventoryCartListEntity) {
        // A non-null cart with a non-zero item count shows the badge and the total with two
        // decimals, for example 12.5 shows as "¥12.50". Otherwise the badge is reset to "0" and
        // hidden, and the total shows "¥0.00".
        if (factorieInventoryCartListEntity != null && factorieInventoryCartListEntity.nums != 0) {
            tvRedNumber.setText(String.valueOf(factorieInventoryCartListEntity.nums));
            tvRedNumber.setVisibility(View.VISIBLE);
            tvAllPrice.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append(FixValues.formatDouble2(factorieInventoryCartListEntity.total)).setProportion(2.0f).create());
        } else {
            tvRedNumber.setText("0");
            tvRedNumber.setVisibility(View.GONE);
            tvAllPrice.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append("0.00").setProportion(2.0f).create());
        }
    }

    /**
     * Vertical list of service appointments. Each row is built from the first entry of
     * order_goods, so every item is expected to have at least one entry. The status button is
     * shown only for status 1, the status that the child click handler acts on.
     */
    private void initServiceOrderRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvServiceOrderList.setLayoutManager(linearLayoutManager);
        mServiceOrderAdapter = new BaseQuickAdapter<FactorieSubscribeListEntity.DataBean, BaseViewHolder>(R.layout.item_new_order_list) {
            @Override
            protected void convert(BaseViewHolder helper, FactorieSubscribeListEntity.DataBean item) {
                // Price in red. The yuan sign uses proportion 1.0 and the amount uses 1.7.
                helper.setText(R.id.tv_price, NewSpannableStringUtils.getBuilder("¥")
                        .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.color_D51F24))
                        .setProportion(1.0f)
                        .append(String.valueOf(item.price))
                        .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.color_D51F24))
                        .setProportion(1.7f)
                        .create());
                ImageView goodsIcon = helper.getView(R.id.iv_good_img);
                // The image loads only when the first goods entry has a non-null first image. The
                // URL is the broker image base from NetUtils plus that image's name.
                if (item.order_goods.get(0).img != null && item.order_goods.get(0).img.size() > 0 && item.order_goods.get(0).img.get(0) != null) {
                    HImageLoader.loadShapeImageWithCorner(mContext, NetUtils.getBaseBrokerImgUrl() + item.order_goods.get(0).img.get(0).name, goodsIcon);
                }
                helper.setText(R.id.tv_service_title, item.order_goods.get(0).name);
                RecyclerView specList = helper.getView(R.id.item_new_order_list_spec);
                // The horizontal spec list gets a new layout manager and adapter on every bind, so
                // a recycled row never shows the specs of its previous item.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
                linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
                specList.setLayoutManager(linearLayoutManager1);
                HomeGoodsSpecAdapter homeGoodsSpecAdapter = new HomeGoodsSpecAdapter();
                specList.setAdapter(homeGoodsSpecAdapter);
                homeGoodsSpecAdapter.setNewData(item.order_goods);
                helper.setText(R.id.tv_service_time, String.format("预约时间：%s", item.time));
                if (item.status == 1) {
                    helper.setGone(R.id.tv_service_status, true);
                } else {
                    helper.setGone(R.id.tv_service_status, false);
                }
                // Registers the status button so that taps on it reach
                // setOnItemChildClickListener.
                helper.addOnClickListener(R.id.tv_service_status);
            }
        };

        rvServiceOrderList.setAdapter(mServiceOrderAdapter);
        // Acts only on status 1 rows. It shows the appointment time and, when confirmed, sends
        // subscribeCheck with the order number and the position captured at tap time.
        // success(position) below removes the row at that position.
        mServiceOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FactorieSubscribeListEntity.DataBean item = mServiceOrderAdapter.getData().get(position);
            if (item.status == 1) {
                CommonDialogs.ShowDialogNewOneBtnFa(getContext(), "提示", "用户预约时间为\n" + item.time, "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.subscribeCheck(item.orderNum, position);
                    }

                    @Override
                    public void cancel() {

                    }
                }, 1);
            }
        });

        // Tapping anywhere else on a row opens that order's details by order number.
        mServiceOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactorieSubscribeListEntity.DataBean item = mServiceOrderAdapter.getData().get(position);
            ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", item.orderNum).navigation();
        });
    }

    @Override
    public void success(int position) {
        // Removes the row at the position passed from subscribeCheck. When no rows remain, the
        // empty-state text replaces the list.
        mServiceOrderAdapter.remove(position);
        if (mServiceOrderAdapter.getData() == null || mServiceOrderAdapter.getData().size() == 0) {
            tvNoServiceOrder.setVisibility(View.VISIBLE);
            rvServiceOrderList.setVisibility(View.GONE);
        }
    }

    /**
     * A null response, a null list or an empty list shows the empty-state text. Otherwise the new
     * data replaces all rows.
     */
    @Override
    public void serviceOrderSuccess(FactorieSubscribeListEntity factorieSubscribeListEntity) {
        bindUiStatus(UiStatusController.CONTENT);
        if (factorieSubscribeListEntity == null || factorieSubscribeListEntity.data == null || factorieSubscribeListEntity.data.size() == 0) {
            tvNoServiceOrder.setVisibility(View.VISIBLE);
            rvServiceOrderList.setVisibility(View.GONE);
        } else {
            tvNoServiceOrder.setVisibility(View.GONE);
            rvServiceOrderList.setVisibility(View.VISIBLE);
            mServiceOrderAdapter.setNewData(factorieSubscribeListEntity.data);
        }

    }

    /**
     * Three fixed cooperation tabs. A click maps tab 0 and 1 straight to status 0 and 1, and tab 2
     * to status 5 (2 + 3), the same mapping onResume uses. The shared presenter index stops
     * repeated requests for the tab already selected.
     */
    public void initCooperationTitle() {
        final List<String> titles = new ArrayList<>();
        titles.add("待付款");
        titles.add("待发货");
        titles.add("已完成");
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(12);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(15);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                colorTitleView.setNormalColor(getResources().getColor(R.color.color_666));
                colorTitleView.setSelectedColor(getResources().getColor(R.color.color_225CF0));
                colorTitleView.setPadding(ScreenUtil.dip2px(getContext(), 6), 0, ScreenUtil.dip2px(getContext(), 6), 0);
                colorTitleView.setText(titles.get(i));
                colorTitleView.setOnClickListener(v -> {
                    if (i == mPresenter.getIndex()) {
                        return;
                    }
                    mPresenter.setIndex(i);
                    mMagicIndicator.onPageSelected(i);
                    // The third tab skips the status values 2 to 4 and asks for 5.
                    if (i == 2) {
                        mPresenter.getCooOrderSelect(i + 3, true);
                    } else {
                        mPresenter.getCooOrderSelect(i, true);
                    }
                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Highlights the first tab without sending a request; the first order list is requested by
        // onResume.
        mMagicIndicator.onPageSelected(0);
    }

    /**
     * Load-more is off, so only pull-down works. It resets page to 1 and reruns initData, and
     * indexUnSliderSuccess ends the spinner.
     */
    public void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
    }

    public void initCooperationRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        cooperationData.setLayoutManager(linearLayoutManager);
        cooperationAdapter = new CooperationAdapter(onReplenishmentOrdersClick);
        cooperationData.setAdapter(cooperationAdapter);

        // Nested scrolling is off, so this list scrolls together with its enclosing layout.
        cooperationData.setNestedScrollingEnabled(false);
        // Alpha fade-in animation, played only the first time each row appears.
        cooperationAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        cooperationAdapter.isFirstOnly(true);
        // getItem(position) gives the tapped row, whose order number opens the details screen.
        cooperationAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactorieReplenishmentOrdersEntity.DataBean entity = cooperationAdapter.getItem(position);
            ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity").withString("orderNum", entity.orderNum).navigation();
        });
    }

    /**
     * A null response, a null list or an empty list shows the empty-order text and hides the list.
     * Otherwise all rows are replaced with the new data.
     */
    @Override
    public void setCooOrderList(FactorieReplenishmentOrdersEntity factorieReplenishmentOrdersEntity) {
        if (factorieReplenishmentOrdersEntity == null || factorieReplenishmentOrdersEntity.data == null || factorieReplenishmentOrdersEntity.data.size() == 0) {
            cooperationNoData.setVisibility(View.VISIBLE);
            cooperationData.setVisibility(View.GONE);

        } else {
            cooperationNoData.setVisibility(View.GONE);
            cooperationData.setVisibility(View.VISIBLE);
            cooperationAdapter.setNewData(factorieReplenishmentOrdersEntity.data);
        }
    }

    /**
     * Only one mode's views are built, so the other mode's navigator and adapter stay null. In
     * weifu 1 mode the goods area gets a minimum height equal to the screen height minus five
     * dimension resources, which keeps the area tall even with few goods.
     */
    void chargeContentView() {
        if (weifu == 1) {
            initCooperationTitle();
            initCooperationRecyclerView();
            initDataAdapter();
            llBottomCar.setVisibility(View.VISIBLE);
            bottomContentView.setVisibility(View.VISIBLE);
            bottomContentViewChild.setMinimumHeight((int) (ScreenUtil.getScreenHeightPix(getActivity()) - getActivity().getResources().getDimension(R.dimen.mar_pad_len_52px) - getActivity().getResources().getDimension(R.dimen.mar_pad_len_98px)
                    - getActivity().getResources().getDimension(R.dimen.mar_pad_len_78px) - getActivity().getResources().getDimension(R.dimen.mar_pad_len_78px) - getActivity().getResources().getDimension(R.dimen.mar_pad_len_88px)));
            goodsTitleView.setVisibility(View.VISIBLE);
        } else {
            llBottomCar.setVisibility(View.GONE);
            bottomContentView.setVisibility(View.GONE);
            initServiceTitle();
            initServiceOrderRecyclerView();
            goodsTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Initialised as a field, so it already exists when initCooperationRecyclerView passes it to
     * CooperationAdapter. Its methods are called with the tapped row and its position.
     */
    CooperationAdapter.OnReplenishmentOrdersClick onReplenishmentOrdersClick = new CooperationAdapter.OnReplenishmentOrdersClick() {
        @Override
        public void repayments(FactorieReplenishmentOrdersEntity.DataBean item, int position) {
            // Opens the payment-method screen with the order number, the order's fHuobi value as
            // backHuobi, and rfOrderType 1.
            ARouter.getInstance().build("/factorie/choosepay/FactorieChoosePaymentMethodActivity").withString("orderNum", item.orderNum).withString("backHuobi", item.fHuobi).withInt("rfOrderType", 1).navigation();
        }

        @Override
        public void remindDelivery(FactorieReplenishmentOrdersEntity.DataBean item, int position) {
            // Confirming sends remindDelivery with the row and its position. setRemindDelivery is
            // the view callback that sets a row's expediting flag.
            CommonDialogs.showSelectDialog(getContext(), "提示", "是否提醒发货？", "是", "否", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    mPresenter.remindDelivery(item, position);
                }

                @Override
                public void cancel() {

                }
            });
        }


        @Override
        public void applyAfterSale(FactorieReplenishmentOrdersEntity.DataBean item, int position) {

            // Shows the phone dialog first. customerService, with its permission steps, runs only
            // when that dialog calls back.
            CommonDialogUtils.callPhoneDialog(getContext(), () -> customerService());


        }

    };

    /**
     * Two-column goods grid that starts with null data until cooGetGood fills it. A tap on a card
     * opens details with the goods object and its position. The add-to-cart button opens
     * specification selection by goods id.
     */
    private void initDataAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvData.setLayoutManager(gridLayoutManager);
        homeGoodAdapter = new FactorieHomeGoodAdapter(null);
        rvData.setAdapter(homeGoodAdapter);
        homeGoodAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            FctorieInventoryGetGoodEntity.GoodBean item = homeGoodAdapter.getItem(i);
            ARouter.getInstance().build("/factorie/FactoryGoodsDetailActivity").withObject("goods", item).withInt("position", i).withTransition(R.anim.activity_open, R.anim.activity_out).navigation(getContext());
        });
        homeGoodAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            FctorieInventoryGetGoodEntity.GoodBean item = homeGoodAdapter.getItem(i);
            // Only the add-to-cart button id is handled. Other child views registered by the
            // adapter do nothing here.
            switch (view.getId()) {
                case R.id.iv_factorie_add_car:
                    FctorieInventoryGetGoodEntity.GoodBean goodBean = homeGoodAdapter.getItem(i);
                    ARouter.getInstance().build("/factorie/inventory/FactorieSelectSpecificationsActivity").withInt("goodId", goodBean.id).withTransition(R.anim.activity_open, R.anim.activity_out).navigation();
                    break;
            }
        });
    }


    @Override
    public void loadHomeCouponsSuccess(HomeCouponEntity homeCouponEntity) {
        // Compares the count after two-decimal formatting, so 0, 0.0 and 0.00 all count as nothing
        // to show and no dialog opens.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(homeCouponEntity.count))) {
            return;
        }
        HCommonDialog.showFactoryHomeCoupons(getActivity(), FixValues.fixStr2(homeCouponEntity.count), new HCommonDialog.DialogClickListener() {
            @Override
            public void confirm(String msg) {
                // Confirming the summary dialog chains to the coupon list dialog with the same
                // formatted count.
                showNextCouponsDialog(homeCouponEntity.list, FixValues.fixStr2(homeCouponEntity.count));
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Stops when there are no coupons. The list dialog's buttons take no further action.
     */
    public void showNextCouponsDialog(List<FactorieCouponEntity> list, String count) {
        if (list == null || list.size() == 0) {
            return;
        }
        HCommonDialog.showFactoryHomeCouponsList(getActivity(), list, count, new HCommonDialog.DialogClickListener() {
            @Override
            public void confirm(String msg) {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Chooses the start-up request. First login with weifu 1 loads coupons, first login in service
     * mode loads ads of type "3", and later logins load type "1" in weifu 1 mode and "3"
     * otherwise. Any exception, such as a missing presenter, is swallowed, and no dialog appears.
     */
    void showFirstDialog() {
        try {
            if ("1".equalsIgnoreCase(FixValues.fixStr2(first_login))) {
                if (weifu == 1) {
                    mPresenter.loadHomeCoupons();
                } else {
                    mPresenter.loadNotFirstImg("3");
                }
            } else {
                if (weifu == 1) {
                    mPresenter.loadNotFirstImg("1");
                } else {
                    mPresenter.loadNotFirstImg("3");
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Returns the first ad whose cClass equals "login", ignoring case, or null if there is none.
     * The list must be non-null, which the caller checks.
     */
    private FacAd getAdImg(FacAdEntity entity) {
        for (FacAd ihome : entity.list) {
            if ("login".equalsIgnoreCase(ihome.cClass)) {
                return ihome;
            }
        }
        return null;
    }

    /**
     * Same search as getAdImg, but for cClass "first_login".
     */
    private FacAd getFirstAdImg(FacAdEntity entity) {
        for (FacAd ihome : entity.list) {
            if ("first_login".equalsIgnoreCase(ihome.cClass)) {
                return ihome;
            }
        }
        return null;
    }

    /**
     * Two phases. If this user's cache key (built from openId) is still empty, a "first_login" ad
     * is shown once and the key is set, or only the key is set when no such ad exists, and the
     * method returns. Once the key is set, or if that phase throws, the regular "login" ad is
     * shown unless it is missing, its status is "0" or its picture is empty.
     */
    @Override
    public void loadNotFirstImgSuccess(FacAdEntity facAdEntity) {
        if (facAdEntity == null || facAdEntity.list == null || facAdEntity.list.size() == 0) {
            return;
        }
        try {
            ACache aCache = ACache.get(getActivity());
            if (TextUtils.isEmpty(aCache.getAsString("hsyx_factory_" + UserInfoManager.getUser().openId))) {
                FacAd ads = getFirstAdImg(facAdEntity);
                if (ads == null) {
                    aCache.put("hsyx_factory_" + UserInfoManager.getUser().openId, "factory_first");
                    return;
                }
                FacAd ads1 = getFirstAdImg(facAdEntity);
                CommonDialogs.showAdNowDialog(getActivity(), FixValues.fixBrokerPath(ads1.pic), false, new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // A jump value of "0" makes the ad picture only close the dialog.
                        // Otherwise jump_type chooses goods detail, category search, share,
                        // openMini or replenishment, and unknown types do nothing.
                        if ("0".equalsIgnoreCase(FixValues.fixStr2(ads.jump))) {
                            return;
                        }
                        if ("good".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                            if (TextUtils.isEmpty(ads.extra)) {
                                return;
                            }
                            ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", ads.extra).navigation();
                        } else if ("cate".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                            if (TextUtils.isEmpty(ads.extra)) {
                                return;
                            }
                            ARouter.getInstance().build("/good/GoodsSearchActivity").withString("searchKey", "").withString("cate", ads.extra).navigation();
                        } else if ("share".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                            ARouter.getInstance().build("/factorie/order/FactoryWantPromitionActivity").navigation();
                        } else if ("mini_program".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                            if (TextUtils.isEmpty(ads.extra) || TextUtils.isEmpty(ads.page)) {
                                return;
                            }
                            WxpayUtils.getInstance().openMini(ads.extra, ads.page);
                        } else if ("replenishment".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                            toJumpReplenishment();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // The key is written right after the dialog is shown, not on confirm, so closing
                // the ad without tapping still counts as seen.
                aCache.put("hsyx_factory_" + UserInfoManager.getUser().openId, "factory_first");
                return;
            }
        } catch (Exception e) {
            // After a failure the method falls through to the regular ad below instead of
            // returning.
            e.printStackTrace();
        }

        FacAd ads = getAdImg(facAdEntity);
        // Status "0" disables the regular ad. A missing "login" entry also ends here without a
        // dialog.
        if (ads == null || "0".equalsIgnoreCase(FixValues.fixStr2(ads.status))) {
            return;
        }
        if (TextUtils.isEmpty(ads.pic)) {
            return;
        }
        CommonDialogs.showAdNowDialogNew(getActivity(), FixValues.fixBrokerPath(ads.pic), false, new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // Same routing rules as the first-login ad: "0" disables the jump, and jump_type
                // picks the screen.
                if ("0".equalsIgnoreCase(FixValues.fixStr2(ads.jump))) {
                    return;
                }


                if ("good".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                    if (TextUtils.isEmpty(ads.extra)) {
                        return;
                    }
                    ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", ads.extra).navigation();
                } else if ("cate".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                    if (TextUtils.isEmpty(ads.extra)) {
                        return;
                    }
                    ARouter.getInstance().build("/good/GoodsSearchActivity").withString("searchKey", "").withString("cate", ads.extra).navigation();
                } else if ("share".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                    ARouter.getInstance().build("/factorie/order/FactoryWantPromitionActivity").navigation();
                } else if ("mini_program".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                    if (TextUtils.isEmpty(ads.extra) || TextUtils.isEmpty(ads.page)) {
                        return;
                    }
                    WxpayUtils.getInstance().openMini(ads.extra, ads.page);
                } else if ("replenishment".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))) {
                    toJumpReplenishment();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Shared target of banner type 4 and of ads with jump_type "replenishment".
     */
    void toJumpReplenishment() {
        ARouter.getInstance().build("/factorie/inventory/FactorieApplyReplenishmentActivity").navigation();
    }
}
