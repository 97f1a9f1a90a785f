/*
 * Hosts a four-tab screen (home, factory, goods, mine) in one container, swapping fragments by tag
 * and keeping the bottom tab icons and labels in step. A tab change can come from the launch
 * intent, a new intent, a tap or a restored state, and the path is always the same: setSelectIndex
 * or onClick clears all highlights, marks one index and calls setCurrentFragment. switchFragment
 * then detaches the previous fragment and attaches or adds the next one in a single transaction.
 * The field selectFragment holds the tag now shown, and onSaveInstanceState saves it. A fifth tap
 * target opens a mini program instead of switching tabs.
 */
package com.milario.component.ui.mine.fix.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalFactoryFragment;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalGoodsFragment;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalHomeFragment;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalMineFragment;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

/**
 * 大区/代理商权限首页
 */
public class RegionalHomeActivity extends BaseActivity {

    /**
     * These values serve both as FragmentManager tags and as values of the FRAGMENT_TAG_KEY extra.
     * setSelectIndex compares incoming values ignoring case but always forwards the constant
     * itself.
     */
    public static final String MINE_FRAGMENT_TAG = "regional_maintain_fragment_tag";//我的
    public static final String FACTORY_FRAGMENT_TAG = "regional_factory_fragment_tag";//工厂
    public static final String HOME_FRAGMENT_TAG = "regional_home_fragment_tag";//首页
    public static final String GOODS_FRAGMENT_TAG = "regional_goods_fragment_tag";//商城


    /**
     * The same key is used for the launch or new-intent extra and for the saved-state entry, so
     * the same tag values work in both places.
     */
    public static final String FRAGMENT_TAG_KEY = "fragment_broker_tag_key";//fragment tag

    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;

    @BindView(R.id.iv_tab_factory)
    ImageView ivTabFactory;
    @BindView(R.id.tv_tab_factory)
    TextView tvTabFactory;

    @BindView(R.id.iv_tab_goods)
    ImageView ivTabGoods;
    @BindView(R.id.tv_tab_goods)
    TextView tvTabGoods;

    @BindView(R.id.iv_tab_my)
    ImageView ivTabMy;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;

    /**
     * Parallel lists filled in initViews in the order home, factory, goods, mine. Index i in one
     * list belongs to the same tab in the other, and the indexes 0 to 3 in setSelectIndex and
     * onClick rely on this order.
     */
    List<TextView> tvList = new ArrayList<>();
    List<ImageView> ivList = new ArrayList<>();
    /**
     * Holds the transaction being built. switchFragment replaces it on every call, and
     * commitTransactions clears it after a commit.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Null until the first switch, so that first switch detaches nothing.
     */
    String selectFragment;//当前选择的fragment

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager brings back the previously added fragments under
        // their tags, so getFragment finds them instead of building duplicates.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
            // initViews has queued the intent's tab; it must be attached before it can be detached.
            mFragmentManager.executePendingTransactions();
            // Reselects the tab saved in onSaveInstanceState. switchFragment detaches the intent's
            // tab and attaches the saved one, or does nothing when the two match.
            setSelectIndex(savedInstanceState.getString(FRAGMENT_TAG_KEY));
        } else {
            // If initViews has already shown the intent's tab, this call changes nothing, because
            // switchFragment skips a tag equal to selectFragment. An empty extra maps to the home
            // tag in both places.
            setCurrentFragment(getIntent().getStringExtra(FRAGMENT_TAG_KEY));
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_home);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);

        // Must be set before setSelectIndex below, which commits fragment transactions through it.
        mFragmentManager = this.getSupportFragmentManager();
        tvList.add(tvTabHome);
        tvList.add(tvTabFactory);
        tvList.add(tvTabGoods);
        tvList.add(tvTabMy);

        ivList.add(ivTabHome);
        ivList.add(ivTabFactory);
        ivList.add(ivTabGoods);
        ivList.add(ivTabMy);

        unSelectFragment();//全部置为未选中
        // A non-empty extra that matches none of the four tags falls through every branch of
        // setSelectIndex, leaving every tab unhighlighted and no fragment added.
        setSelectIndex(getIntent().getStringExtra(FRAGMENT_TAG_KEY));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the shown tag so onCreate can restore the same tab after recreation.
        outState.putString(FRAGMENT_TAG_KEY, selectFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // As in setCurrentFragment, a missing or empty extra falls back to the home tab.
        setSelectIndex(intent.getStringExtra(FRAGMENT_TAG_KEY));
    }

    /**
     * Maps a tag to its tab index and fragment: home 0, factory 1, goods 2, mine 3. Example:
     * "REGIONAL_GOODS_FRAGMENT_TAG" matches the goods branch through equalsIgnoreCase, highlights
     * index 2 and switches to the lower-case constant.
     */
    private void setSelectIndex(String selectIndex) {
        unSelectFragment();//全部置为未选中
        if (TextUtils.isEmpty(selectIndex) || selectIndex.equalsIgnoreCase(HOME_FRAGMENT_TAG)) {//首页
            selectFragment(0);
            setCurrentFragment(HOME_FRAGMENT_TAG);
        } else if (selectIndex.equalsIgnoreCase(FACTORY_FRAGMENT_TAG)) {//工厂
            selectFragment(1);
            setCurrentFragment(FACTORY_FRAGMENT_TAG);
        } else if (selectIndex.equalsIgnoreCase(MINE_FRAGMENT_TAG)) {//我的
            selectFragment(3);
            setCurrentFragment(MINE_FRAGMENT_TAG);
        } else if (selectIndex.equalsIgnoreCase(GOODS_FRAGMENT_TAG)) {//商城
            selectFragment(2);
            setCurrentFragment(GOODS_FRAGMENT_TAG);
        }
    }

    /**
     * The highlight uses two view states, selected on the icon and enabled on the label, so the
     * look comes from whatever state-dependent resources these views use.
     */
    private void selectFragment(int selectIndex) {
        ivList.get(selectIndex).setSelected(true);
        tvList.get(selectIndex).setEnabled(true);
    }

    private void unSelectFragment() {
        for (int i = 0; i < ivList.size(); i++) {
            ivList.get(i).setSelected(false);
            tvList.get(i).setEnabled(false);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    // 显示选中的Fragment
    private void setCurrentFragment(String fragmentTag) {
        // Null or empty falls back to the home tag; any other value passes through unchecked.
        String currentTag = TextUtils.isEmpty(fragmentTag) ? HOME_FRAGMENT_TAG : fragmentTag;
        switchFragment(currentTag);
    }

    // 切换显示Fragment
    public void switchFragment(String fragmentTag) {
        // A fresh transaction replaces any earlier uncommitted one, and when the tag equals
        // selectFragment nothing is queued or committed. Detaching the old fragment and attaching
        // the new one in the same commit keeps the container from showing both.
        mFragmentTransaction = this.mFragmentManager.beginTransaction();
        if (!TextUtils.equals(fragmentTag, selectFragment)) {
            if (selectFragment != null) {
                detachFragment(getFragment(selectFragment));
            }
            attachFragment(R.id.frame_main, getFragment(fragmentTag), fragmentTag);
            // Updated before the commit, so later calls compare against the new tab even while the
            // commit is still pending.
            selectFragment = fragmentTag;
            commitTransactions();
        }
    }

    /**
     * Detaching removes the fragment's view but keeps the instance in the manager under its tag,
     * so returning to the tab reuses it through getFragment. A fragment that is already detached
     * is skipped.
     */
    private void detachFragment(Fragment fragment) {
        if (fragment != null && !fragment.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(fragment);
        }
    }

    /**
     * Creates a transaction only when none is pending; switchFragment normally has one open
     * already.
     */
    private FragmentTransaction ensureTransaction() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }

        return mFragmentTransaction;
    }

    /**
     * Handles three cases: a detached fragment is reattached, a new one is added to the container
     * with its tag so findFragmentByTag finds it later, and one already attached is left alone. A
     * null fragment from an unknown tag is ignored.
     */
    private void attachFragment(int layoutId, Fragment f, String tag) {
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

    /**
     * Empty transactions are not committed. Clearing the field after a commit lets the next switch
     * start clean.
     */
    private void commitTransactions() {
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    /**
     * Looks in the manager first so each tab keeps one instance, and builds a new fragment only on
     * a miss. An unknown tag yields null.
     */
    private Fragment getFragment(String fragmentTag) {
        Fragment result = mFragmentManager.findFragmentByTag(fragmentTag);
        if (result == null) {
            if (TextUtils.equals(fragmentTag, HOME_FRAGMENT_TAG)) {
                result = RegionalHomeFragment.newInstance();//首页
            } else if (TextUtils.equals(fragmentTag, FACTORY_FRAGMENT_TAG)) {
                result = RegionalFactoryFragment.newInstance();//工厂
            } else if (TextUtils.equals(fragmentTag, GOODS_FRAGMENT_TAG)) {
                result = RegionalGoodsFragment.newInstance();//商城
            } else if (TextUtils.equals(fragmentTag, MINE_FRAGMENT_TAG)) {
                result = RegionalMineFragment.newInstance();//我的
            }

        }
        return result;
    }

    /**
     * Each tab tap repeats setSelectIndex's steps for a fixed index. Tapping the tab already shown
     * only redraws the highlight, since switchFragment skips an unchanged tag.
     */
    @OnClick({R.id.ll_home_tab, R.id.ll_tab_factory, R.id.ll_tab_oil_assistant, R.id.ll_tab_goods, R.id.ll_tab_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_tab:
                unSelectFragment();//全部置为未选中
                selectFragment(0);
                setCurrentFragment(HOME_FRAGMENT_TAG);
                break;
            case R.id.ll_tab_factory:
                unSelectFragment();//全部置为未选中
                selectFragment(1);
                setCurrentFragment(FACTORY_FRAGMENT_TAG);
                break;
            // Opens a mini program through WxpayUtils without changing the highlighted tab or the
            // shown fragment.
            case R.id.ll_tab_oil_assistant://油安助手
                WxpayUtils.getInstance().openMini("YOUR_MINI_PROGRAM_ID", "");
                break;
            case R.id.ll_tab_goods:
                unSelectFragment();//全部置为未选中
                selectFragment(2);
                setCurrentFragment(GOODS_FRAGMENT_TAG);
                break;
            case R.id.ll_tab_my:
                unSelectFragment();//全部置为未选中
                selectFragment(3);
                setCurrentFragment(MINE_FRAGMENT_TAG);
                break;
        }
    }


    /**
     * No presenter class and no view interface class are supplied for this screen.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
