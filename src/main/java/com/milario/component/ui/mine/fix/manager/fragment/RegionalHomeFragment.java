/*
 * Builds the regional manager home screen: a tab strip over a ViewPager of five
 * RegionalListFragment pages, each filtered by a review-status order type, plus one-time entry
 * dialogs. initView binds the views, shows the content state, pads the layout for the status bar,
 * builds the tabs and pages, then runs showFirstDialog. On a user's first visit, that method shows
 * a verification-success dialog and records it in ACache. On later visits it asks the presenter
 * for ad images, which come back in loadNotFirstImgSuccess. That callback shows a first_login ad
 * once per user; otherwise it shows a login ad whose confirm button can open a goods or category
 * page.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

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
import com.milario.component.ui.mine.fix.broker.adapter.BrokerNavigatorAdapterNew;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerNavigatorBean;
import com.milario.component.ui.mine.fix.factorie.entity.FacAd;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalHomePresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalHomeView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

public class RegionalHomeFragment extends BaseFragment<RegionalHomePresenter, IRegionalHomeView> implements IRegionalHomeView {


    @BindView(R.id.broker_status_bar_height)
    View brokerStatusBarHeight;
    @BindView(R.id.good_indicator)
    MagicIndicator goodIndicator;
    @BindView(R.id.broker_ll_item)
    LinearLayout brokerLlItem;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    /**
     * Created with an empty list in initTitles and given its fragments only after it is attached
     * to the pager.
     */
    ViewPagerAdapter pagerAdapter;
    public static BaseFragment newInstance() {
        return new RegionalHomeFragment();
    }

    @Override
    protected void initView() {
        // Binding must come first because every later step in initView reads the bound fields.
        ButterKnife.bind(this, mRootView);

        initUiStatus(brokerLlItem);
        bindUiStatus(UiStatusController.CONTENT);
        initStatusBar();

        initTitles();
        showFirstDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_home;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return RegionalHomePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalHomeView.class;
    }

    @OnClick({R.id.iv_regional_base_back})
    void clickBack(View view) {
        getActivity().finish();
    }


    /**
     * Sizes the spacer view to the full screen width and to the status bar height reported by
     * QMUIStatusBarHelper, so content below the spacer starts under the status bar.
     */
    private void initStatusBar() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = QMUIStatusBarHelper.getStatusbarHeight(getActivity());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        brokerStatusBarHeight.setLayoutParams(params);
    }

    /**
     * Titles and order types are paired by position: all -1, reviewed 1, not reviewed 0, rejected
     * 2, terminated 3. The fragment list below must keep the same order, because tab index i
     * selects page i; for example, tab 2 (not reviewed) shows newInstance(0, 2), the list for
     * order type 0.
     */
    private void initTitles() {
        List<BrokerNavigatorBean> list = new ArrayList<>();
        BrokerNavigatorBean bean = new BrokerNavigatorBean();
        bean.title = "全部";
        bean.orderType =-1;
        list.add(bean);

        bean = new BrokerNavigatorBean();
        bean.title = "已审核";
        bean.orderType =1;
        list.add(bean);

        bean = new BrokerNavigatorBean();
        bean.title = "未审核";
        bean.orderType =0;
        list.add(bean);

        bean = new BrokerNavigatorBean();
        bean.title = "已拒绝";
        bean.orderType =2;
        list.add(bean);

        bean = new BrokerNavigatorBean();
        bean.title = "已解约";
        bean.orderType =3;
        list.add(bean);


        List<BaseFragment> fragmentList = new ArrayList<>();
        RegionalListFragment fragment = (RegionalListFragment) RegionalListFragment.newInstance(-1,0);
        fragmentList.add(fragment);

        fragment = (RegionalListFragment) RegionalListFragment.newInstance(1,1);
        fragmentList.add(fragment);
         fragment = (RegionalListFragment) RegionalListFragment.newInstance(0,2);
        fragmentList.add(fragment);

        fragment = (RegionalListFragment) RegionalListFragment.newInstance(2,3);
        fragmentList.add(fragment);

         fragment = (RegionalListFragment) RegionalListFragment.newInstance(3,4);
        fragmentList.add(fragment);



        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), new ArrayList<>());
        // Keeps one page on each side of the current one alive; pages further away are recreated
        // when the user returns to them.
        orderViewPager.setOffscreenPageLimit(1);
        orderViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(fragmentList);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        BrokerNavigatorAdapterNew brokerNavigatorAdapter = new BrokerNavigatorAdapterNew(list);
        // Tab taps switch pages without animation. The check covers the case where the pager field
        // is null, which unbind sets it to.
        brokerNavigatorAdapter.setOnNavigatorAdapterClick((index, clicked) -> {
            if (null != orderViewPager) {
                orderViewPager.setCurrentItem(index, false);
            }
        });
        commonNavigator.setAdapter(brokerNavigatorAdapter);
        goodIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(goodIndicator, orderViewPager);

        orderViewPager.setCurrentItem(0);


    }

    /**
     * The cache key includes the user's openId, so each user on the device sees the verification
     * dialog once. Any exception while reading the cache or the user is caught and ignored; in
     * that case neither the dialog nor the ad request happens, and initView still returns
     * normally.
     */
    void showFirstDialog(){
        try{
            ACache aCache  = ACache.get(getActivity());
            String first = aCache.getAsString("regional_" + UserInfoManager.getUser().openId);
            if (TextUtils.isEmpty(first)){
                //显示第一次进入对话框,并标记对话框已显示过
                CommonDialogUtils.showFirstManagerVerifySuccess(getContext(), "已通过大区经理认证",null);
                aCache.put("regional_" + UserInfoManager.getUser().openId, "regional_first");
            }else{
                // Ads are requested only on later visits, so the first visit shows just the
                // verification dialog.
                mPresenter.loadNotFirstImg();
            }
        }catch (Exception e){

        }
    }


    @Override
    public void loadNotFirstImgSuccess(FacAdEntity entity) {
        // A null response or an empty list means there is no ad to show.
        if (null == entity || null == entity.list || entity.list.size() ==0){
            return;
        }

        try{
            ACache aCache  = ACache.get(getActivity());
            // This key is separate from the one in showFirstDialog, so the first_login ad is
            // tracked apart from the verification dialog.
            String first = aCache.getAsString("hsyx_regional_" + UserInfoManager.getUser().openId);
            if (TextUtils.isEmpty(first)){
                //显示第一次进入对话框,并标记对话框已显示过
                final FacAd ad = getFirstAdImg(entity);
                // When there is no first_login entry, nothing is stored, so the next visit tries
                // again; the login ad is not shown on this visit either.
                if (null == ad){
                    return;
                }
                CommonDialogs.showAdNowDialog(getActivity(), FixValues.fixBrokerPath(ad.pic), false, new CommonDialogs.DialogClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {

                    }
                });
                // Marking the ad as shown and then returning means the first_login ad takes the
                // place of the login ad on this visit; the login ad appears from the next visit
                // on.
                aCache.put("hsyx_regional_" + UserInfoManager.getUser().openId, "factory_first");
                return;
            }

        }catch (Exception e){

        }

        // Reached when the first_login ad was already shown, or when the cache step threw. The
        // login ad is skipped when it is missing, its status reads "0" after fixStr2, or it has no
        // picture.
        final FacAd ads = getAdImg(entity);
        if (ads == null || "0".equalsIgnoreCase(FixValues.fixStr2(ads.status)) || TextUtils.isEmpty(ads.pic)){
            return;
        }

        CommonDialogs.showAdNowDialog(getActivity(), FixValues.fixBrokerPath(ads.pic), false, new CommonDialogs.DialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {

                // Confirm does nothing without an extra id or when jump is "0". Otherwise
                // jump_type "good" opens goods details with extra as goodsId, "cate" opens search
                // with extra as the category and an empty key, and any other type does nothing.
                if (TextUtils.isEmpty(ads.extra)){
                    return;
                }
                if ("0".equalsIgnoreCase(FixValues.fixStr2(ads.jump))){
                    return;
                }

                if ("good".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))){
                    ARouter.getInstance().build("/good/goodsDetailsActivity")
                            .withString("goodsId", ads.extra).navigation();
                }else if ("cate".equalsIgnoreCase(FixValues.fixStr(ads.jump_type))){
                    ARouter.getInstance().build("/good/GoodsSearchActivity")
                            .withString("searchKey", "")
                            .withString("cate", ads.extra).navigation();
                }
            }
        });
    }

    /**
     * Returns the first entry whose cClass is login, ignoring case, or null if there is none.
     * getFirstAdImg below does the same for first_login.
     */
    FacAd getAdImg(FacAdEntity entity){
        for (FacAd ad:entity.list){
            if ("login".equalsIgnoreCase(ad.cClass)){
                return ad;
            }
        }
        return null;
    }


    private FacAd getFirstAdImg(FacAdEntity entity){
        for (FacAd ad:entity.list){
            if ("first_login".equalsIgnoreCase(ad.cClass)){
                return ad;
            }
        }
        return null;
    }




}
