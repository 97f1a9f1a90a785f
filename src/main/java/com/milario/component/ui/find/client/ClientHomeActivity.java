/*
 * Hosts four tab fragments in one frame, switching by detaching the shown fragment and attaching
 * or adding the chosen one in a single transaction. A tab can be chosen by a tap on the indicator,
 * by the intent extra at start or on a new intent, by the tag saved across recreation, or by a
 * PageEvent with status 0 to 3. Every path goes through HomeOnNavigatorAdapterClick, which maps
 * the index to a tag, calls setCurrentFragment and moves the indicator. selectFragment holds the
 * shown tag and lets each path skip reselecting the current tab. Fragments are looked up by tag
 * before being created, so instances the FragmentManager restores are reused and not duplicated.
 */
package com.milario.component.ui.find.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.adapter.navigator.MainTabAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.fragment.TabClientCarFragment;
import com.milario.component.ui.find.client.fragment.TabClientHomeFragment;
import com.milario.component.ui.find.client.fragment.TabClientMaintainFragment;
import com.milario.component.ui.find.client.fragment.TabClientMyFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.TabImageEntity;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ClientHomeActivity  extends BaseActivity {

    @BindView(R.id.client_main_tab) MagicIndicator mainTab;
    private MainTabAdapter mainTabAdapter;
    @BindView(R.id.frame_main) FrameLayout frameMain;
    /**
     * Tag of the fragment now shown; it is null until the first switch and is saved under "tag"
     * across recreation.
     */
    String selectFragment ;

    private FragmentManager mFragmentManager;
    /**
     * Pending transaction shared by the detach and attach helpers; it is reset to null after
     * commit so the next ensureTransaction starts a fresh one.
     */
    private FragmentTransaction mFragmentTransaction;

    /**
     * Intent extra key whose value is one of the four fragment tags below.
     */
    static final String FRAGMENT_TAG_KEY = "fragment_tag_key";
    static final String HOME_FRAGMENT_TAG = "home_fragment_tag";
    static final String MAINTAIN_FRAGMENT_TAG = "maintain_fragment_tag";
    static final String CAR_FRAGMENT_TAG = "car_fragment_tag";//车
    static final String ORDER_FRAGMENT_TAG = "order_fragment_tag";

    /**
     * Created in initViews; until then setSelectIndex ignores every request.
     */
    HomeOnNavigatorAdapterClick homeOnNavigatorAdapterClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // setSelectIndex switches to the saved tag and updates the indicator; fragments come
            // back through the FragmentManager's own saved state and are reused by tag.
            onRestoreInstanceState(savedInstanceState);
        } else {
            // A missing or empty extra falls back to the home tab.
            String tag = getIntent().getStringExtra(FRAGMENT_TAG_KEY);
            setSelectIndex(TextUtils.isEmpty(tag) ? HOME_FRAGMENT_TAG : tag);
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_home_client_new);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);

        mFragmentManager = getSupportFragmentManager();
        homeOnNavigatorAdapterClick = new HomeOnNavigatorAdapterClick();
        initMainTab();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null tag, meaning nothing was shown yet, restores to no selection because
        // setSelectIndex matches none of the tags.
        outState.putString("tag", selectFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setSelectIndex(savedInstanceState.getString("tag"));
    }

    @Subscribe
    public void onScanEvent(BaseEvent.PageEvent event) {
        // Statuses 0 to 3 map to tab indexes 0 to 3, and any other status is ignored; each branch
        // returns early when that tab is already shown.
        if(event.getStatus() == 0){
            if("home_fragment_tag".equalsIgnoreCase(selectFragment)) return;
            homeOnNavigatorAdapterClick.navigatorAdapterClick(0,true);
        }
        if(event.getStatus() == 1){
            if("maintain_fragment_tag".equalsIgnoreCase(selectFragment)) return;
            homeOnNavigatorAdapterClick.navigatorAdapterClick(1,true);
        }
        if(event.getStatus() == 2){
            if("car_fragment_tag".equalsIgnoreCase(selectFragment)) return;
            homeOnNavigatorAdapterClick.navigatorAdapterClick(2,true);
        }
        if(event.getStatus() == 3){
            if("order_fragment_tag".equalsIgnoreCase(selectFragment)) return;
            homeOnNavigatorAdapterClick.navigatorAdapterClick(3,true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate there is no home fallback here: a missing extra matches no tag, so the
        // current tab stays.
        setSelectIndex(intent.getStringExtra(ClientHomeActivity.FRAGMENT_TAG_KEY));
    }

    @Override
    protected void initStatusBar() {
        //状态栏透明和间距处理
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    private void initMainTab() {
        List<TabImageEntity> tabList = new ArrayList<>();
        // List order matches the indexes 0 to 3 handled in navigatorAdapterClick.
        TabImageEntity tabImageEntity1 = new TabImageEntity(R.mipmap.icon_client_home_un, R.mipmap.icon_client_home, "#ff666666", "#225CF0", R.string.client_title_home);
        TabImageEntity tabImageEntity2 = new TabImageEntity(R.mipmap.icon_client_maintain_un, R.mipmap.icon_client_maintain, "#ff666666", "#225CF0", R.string.client_title_bao);
        TabImageEntity tabImageEntity3= new TabImageEntity(R.mipmap.icon_client_car_un, R.mipmap.icon_client_car, "#ff666666", "#225CF0", R.string.client_title_car);
        TabImageEntity tabImageEntity4 = new TabImageEntity(R.mipmap.icon_client_my_un, R.mipmap.icon_client_my, "#ff666666", "#225CF0", R.string.client_title_order);
        tabList.add(tabImageEntity1);
        tabList.add(tabImageEntity2);
        tabList.add(tabImageEntity3);
        tabList.add(tabImageEntity4);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        mainTabAdapter = new MainTabAdapter(this, tabList);
        // Taps on the indicator go to the same handler used by events and intents.
        mainTabAdapter.setOnNavigatorAdapterClick(homeOnNavigatorAdapterClick);
        commonNavigator.setAdapter(mainTabAdapter);
        mainTab.setNavigator(commonNavigator);
    }

    class HomeOnNavigatorAdapterClick implements MainTabAdapter.OnNavigatorAdapterClick {
        @Override
        public void navigatorAdapterClick(int index, boolean onPageClick) {
            // mainTab is null before ButterKnife binds it and after unbind; a request then does
            // nothing.
            if (mainTab != null) {
                //0.主页  1.保养 2.车辆 3.我的
                switch (index){
                    case 0:
                        // Returning here also skips the indicator update below, which only follows
                        // a real switch.
                        if("home_fragment_tag".equalsIgnoreCase(selectFragment)) return;
                        setCurrentFragment(HOME_FRAGMENT_TAG);
                        QMUIStatusBarHelper.setStatusBarDarkMode(ClientHomeActivity.this);
                        break;
                    case  1:
                        //点击保养
                        if("maintain_fragment_tag".equalsIgnoreCase(selectFragment)) return;
                        setCurrentFragment(MAINTAIN_FRAGMENT_TAG);
                        QMUIStatusBarHelper.setStatusBarDarkMode(ClientHomeActivity.this);
                        break;
                    case  2 :   //车辆
                        if("car_fragment_tag".equalsIgnoreCase(selectFragment)) return;
                        setCurrentFragment(CAR_FRAGMENT_TAG);
                        QMUIStatusBarHelper.setStatusBarDarkMode(ClientHomeActivity.this);
                        break ;
                    case 3://我的
                        if("order_fragment_tag".equalsIgnoreCase(selectFragment)) return;
                        setCurrentFragment(ORDER_FRAGMENT_TAG);
                        QMUIStatusBarHelper.setStatusBarDarkMode(ClientHomeActivity.this);
                        break;
                    default:
                        break;
                }
                mainTab.onPageSelected(index);
                mainTab.setSelected(true);
            }
        }

        @Override
        public void navigatorAdapterClick(int index, boolean onPageClick, int count) {

        }
    }

    private void setCurrentFragment(String showFragmentName) {
        // An empty tag falls back to the home tab.
        if (TextUtils.isEmpty(showFragmentName)) {
            showFragmentName = HOME_FRAGMENT_TAG;
        }
        switchFragment(showFragmentName);
    }

    private void setSelectIndex(String position) {
        // Before initViews has created the handler, nothing happens.
        if(homeOnNavigatorAdapterClick == null) return ;

        // A null or unknown position matches no branch and leaves the selection unchanged.
        if(TextUtils.equals(position, HOME_FRAGMENT_TAG)) {
            if("home_fragment_tag".equalsIgnoreCase(selectFragment)) return;
            homeOnNavigatorAdapterClick.navigatorAdapterClick(0,true);
        }else if(TextUtils.equals(position, MAINTAIN_FRAGMENT_TAG)) {
            if("maintain_fragment_tag".equalsIgnoreCase(selectFragment)) return;
            homeOnNavigatorAdapterClick.navigatorAdapterClick(1,true);
        }else if(TextUtils.equals(position, CAR_FRAGMENT_TAG)) {
            if("car_fragment_tag".equalsIgnoreCase(selectFragment)) return;
            homeOnNavigatorAdapterClick.navigatorAdapterClick(2,true);
        }else if(TextUtils.equals(position, ORDER_FRAGMENT_TAG)) {
            if("order_fragment_tag".equalsIgnoreCase(selectFragment)) return;
            homeOnNavigatorAdapterClick.navigatorAdapterClick(3,true);
        }
    }

    public void switchFragment(String tag){
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (tag == selectFragment) {
            return;
        }
        // On the first switch there is no current tab, so only the attach or add is queued.
        if (selectFragment != null) {
            detachFragment(getFragment(selectFragment));
        }
        // A previously detached fragment is reattached, keeping its instance, while a new one is
        // added under its tag; one already added and attached queues nothing.
        attachFragment(R.id.frame_main, getFragment(tag), tag);
        selectFragment = tag;
        // Commits only if a detach or attach was actually queued.
        commitTransactions();
    }

    private void detachFragment(Fragment f) {
        // Null or already detached fragments queue nothing.
        if (f != null && !f.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(f);
        }
    }

    private FragmentTransaction ensureTransaction() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            // The fade transition applies only to transactions this method creates.
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return mFragmentTransaction;
    }

    private void attachFragment(int layoutId, Fragment f, String tag){
        if (f != null) {
            if (f.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                mFragmentTransaction.add(layoutId, f, tag);
            }
        }
    }

    private void commitTransactions() {
        // commit schedules the transaction on the main thread rather than running it at once.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    private Fragment getFragment(String fragmentTag){
        // Reuses an existing fragment by tag, including one restored after recreation; an unknown
        // tag yields null, which attachFragment ignores.
        Fragment f  = mFragmentManager.findFragmentByTag(fragmentTag);
        if(f == null){
            if (TextUtils.equals(fragmentTag, HOME_FRAGMENT_TAG)) {
                f = TabClientHomeFragment.newInstance();
            } else if (TextUtils.equals(fragmentTag, MAINTAIN_FRAGMENT_TAG)) {
                f = TabClientMaintainFragment.newInstance();
            } else if (TextUtils.equals(fragmentTag, CAR_FRAGMENT_TAG)) {
                f = TabClientCarFragment.newInstance();
            }else if (TextUtils.equals(fragmentTag, ORDER_FRAGMENT_TAG)) {
                f = TabClientMyFragment.newInstance();
            }
        }
        return f;
    }

    public static int getStatusBarHeight(Activity activity) {
        int sbar = 0;
        if (activity != null) {
            // Reads the platform dimension named status_bar_height; a null activity gives 0.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            sbar = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return sbar;
    }


    @Override
    protected Class getPresenterClass() {
        // Returns null for both, so this screen hands BaseActivity no presenter or view type.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
