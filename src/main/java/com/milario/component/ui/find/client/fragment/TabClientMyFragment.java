/*
 * Builds a screen of six order lists, each a ClientMyAllOrderFragment inside a ViewPager, with a
 * MagicIndicator tab strip above it. The strip and the pager are kept in step by ViewPagerHelper.
 * A tap on a tab jumps the pager straight to that index. The page shown at start is chosen from
 * orderType. A status-bar spacer at the top is sized to the device's status bar. A separate tap
 * target opens the invoice center through ARouter.
 */
package com.milario.component.ui.find.client.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.ui.find.client.adapter.ClientMySubscribeNavigatorAdapter;
import com.milario.component.ui.find.client.model.entity.ClientMySubscribeNavigatorBean;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

public class TabClientMyFragment extends BaseFragment {

    @BindView(R.id.good_indicator)
    MagicIndicator     goodIndicator;
    @BindView(R.id.order_view_pager)
    ViewPager          orderViewPager;
    @BindView(R.id.client_status_bar_height)
    View               clientStatusBarHeight;
    @BindView(R.id.client_ll_item)
    LinearLayout       clientLlItem;
    private ViewPagerAdapter pagerAdapter;

    private final static String ORDER_TYPE = "orderType";
    /**
     * Order filter that picks the starting tab; -1 selects the first tab unless an injector
     * overwrites it from the fragment arguments.
     */
    @Autowired(name = ORDER_TYPE)
    int orderType   = -1;
    Context mContext;

    /**
     * Stores the host activity as the context when the fragment attaches, before initView runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    /**
     * Creates the fragment with no arguments set, so orderType keeps -1 unless something else
     * supplies a value.
     */
    public static BaseFragment newInstance() {
        return new TabClientMyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_my;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Binding must run first because every view field used below is null until ButterKnife
        // fills it from mRootView.
        ButterKnife.bind(this, mRootView);
        initUiStatus(clientLlItem);
        bindUiStatus(UiStatusController.CONTENT);
        // The spacer is stretched to full screen width and made exactly as tall as the status bar,
        // so the content below starts under the system bar.
        int ScreenWidth = getResources().getDisplayMetrics().widthPixels;
        int xStatusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ScreenWidth, xStatusBarHeight);
        clientStatusBarHeight.setLayoutParams(mParams);


        // Tab titles and their order types; list position i must match fragment position i below,
        // because a tap on tab i opens page i.
        List<ClientMySubscribeNavigatorBean> clientMySubscribeNavigatorBeanList = new ArrayList<>();

        ClientMySubscribeNavigatorBean clientMySubscribeNavigatorBean = new ClientMySubscribeNavigatorBean();
        clientMySubscribeNavigatorBean.title = "全部";
        clientMySubscribeNavigatorBean.orderType = -1;
        clientMySubscribeNavigatorBeanList.add(clientMySubscribeNavigatorBean);

        ClientMySubscribeNavigatorBean clientMySubscribeNavigatorBean1 = new ClientMySubscribeNavigatorBean();
        clientMySubscribeNavigatorBean1.title = "待预约";
        clientMySubscribeNavigatorBean1.orderType = 0;
        clientMySubscribeNavigatorBeanList.add(clientMySubscribeNavigatorBean1);

        ClientMySubscribeNavigatorBean clientMySubscribeNavigatorBean2 = new ClientMySubscribeNavigatorBean();
        clientMySubscribeNavigatorBean2.title = "待确认";
        clientMySubscribeNavigatorBean2.orderType = 1;
        clientMySubscribeNavigatorBeanList.add(clientMySubscribeNavigatorBean2);

        ClientMySubscribeNavigatorBean clientMySubscribeNavigatorBean3 = new ClientMySubscribeNavigatorBean();
        clientMySubscribeNavigatorBean3.title = "待使用";
        clientMySubscribeNavigatorBean3.orderType = 2;
        clientMySubscribeNavigatorBeanList.add(clientMySubscribeNavigatorBean3);

        ClientMySubscribeNavigatorBean clientMySubscribeNavigatorBean4 = new ClientMySubscribeNavigatorBean();
        clientMySubscribeNavigatorBean4.title = "已完成";
        clientMySubscribeNavigatorBean4.orderType = 4;
        clientMySubscribeNavigatorBeanList.add(clientMySubscribeNavigatorBean4);

        ClientMySubscribeNavigatorBean clientMySubscribeNavigatorBean5 = new ClientMySubscribeNavigatorBean();
        clientMySubscribeNavigatorBean5.title = "退款";
        clientMySubscribeNavigatorBean5.orderType = -2;
        clientMySubscribeNavigatorBeanList.add(clientMySubscribeNavigatorBean5);

        // Each page gets its order type and its own index, in the same order as the tabs, for
        // example (4,4) for the fifth tab and (-2,5) for the sixth.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ClientMyAllOrderFragment.newInstance(-1,0));
        fragments.add(ClientMyAllOrderFragment.newInstance(0,1));
        fragments.add(ClientMyAllOrderFragment.newInstance(1,2));
        fragments.add(ClientMyAllOrderFragment.newInstance(2,3));
        fragments.add(ClientMyAllOrderFragment.newInstance(4,4));
        fragments.add(ClientMyAllOrderFragment.newInstance(-2,5));

        // The adapter starts with an empty list and is attached to the pager before setFragments
        // supplies the six pages; child pages use the child fragment manager so their lifetime
        // follows this fragment.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), new ArrayList<>());
        orderViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(fragments);


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tab titles across the available width instead of letting them
        // scroll freely.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        ClientMySubscribeNavigatorAdapter  clientMySubscribeNavigatorAdapter = new ClientMySubscribeNavigatorAdapter(clientMySubscribeNavigatorBeanList);
        // Tab taps switch pages without animation; the null check covers a tap that arrives after
        // the pager reference has been cleared.
        clientMySubscribeNavigatorAdapter.setOnNavigatorAdapterClick((index, clickLock) -> {
            if (orderViewPager != null)
                orderViewPager.setCurrentItem(index, false);
        });
        commonNavigator.setAdapter(clientMySubscribeNavigatorAdapter);
        goodIndicator.setNavigator(commonNavigator);
        // Binding links page swipes back to the indicator, so the highlighted tab follows the
        // pager in both directions.
        ViewPagerHelper.bind(goodIndicator, orderViewPager);
        // The page is orderType + 1, except 4 opens page 4 and -2 opens page 5. For example, -1 opens page 0 and 2 opens page 3.
        orderViewPager.setCurrentItem(orderType == 4 ? 4 : orderType == -2 ? 5 : orderType+1);
    }

    /**
     * Opens the invoice center by its route path; no extras are passed.
     */
    @OnClick(R.id.tv_invoice)
    void clickInvoice(View v){
        ARouter.getInstance().build("/client/invoice/ClientInvoiceCenterActivity").navigation();
    }
}
