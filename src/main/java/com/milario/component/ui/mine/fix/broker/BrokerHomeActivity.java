/*
 * Shows a bottom tab bar and swaps three fragments, for the home shop, goods and mine tabs, in one
 * container. Two more tabs open other destinations: a mini program and a settlement screen.
 * Content tabs pass through setCurrentFragment and switchFragment, which detach the shown fragment
 * and attach or add the target in one transaction. The tag of the shown fragment lives in
 * selectFragment, is saved with the instance state and decides which highlight and fragment are
 * restored. Highlighting is separate: unSelectFragment clears every tab and selectFragment lights
 * one by index, with 0, 1 and 2 fixed by the order initViews fills the lists.
 */
package com.milario.component.ui.mine.fix.broker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.ui.mine.fix.broker.fragment.TabBrokerGoodsFragment;
import com.milario.component.ui.mine.fix.broker.fragment.TabBrokerMyFragment;
import com.milario.component.ui.mine.fix.broker.fragment.TabBrokerShopFragment;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

public class BrokerHomeActivity extends BaseActivity {

    @BindView(R.id.frame_main)
    FrameLayout frameMain;
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.iv_tab_goods)
    ImageView ivTabGoods;
    @BindView(R.id.tv_tab_goods)
    TextView tvTabGoods;
    @BindView(R.id.ll_tab_sign_up)
    LinearLayout llTabSignUp;
    @BindView(R.id.ll_tab_oil_assistant)
    LinearLayout llTabAssistant;
    @BindView(R.id.iv_tab_my)
    ImageView ivTabMy;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;
    @BindView(R.id.ll_tab_my)
    LinearLayout llTabMy;

    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Parallel lists indexed home 0, goods 1, mine 2; selectFragment and unSelectFragment depend
     * on both holding the same three entries in that order.
     */
    List<TextView> tvList = new ArrayList<>();
    List<ImageView> ivList = new ArrayList<>();
    /**
     * Tag of the fragment currently attached, or null before the first switch; it is also the
     * value saved in onSaveInstanceState.
     */
    String selectFragment;
    private String mRestoredTag;
    private static final String SELECT_FRAGMENT_KEY = "broker_select_fragment_tag";
    /**
     * Intent extra key that callers use to choose the starting tab; the three tag constants are
     * its expected values and also serve as FragmentManager tags.
     */
    public static final String FRAGMENT_TAG_KEY = "fragment_broker_tag_key";
    public static final String HOME_FRAGMENT_TAG = "broker_home_fragment_tag";
    public static final String MINE_FRAGMENT_TAG = "broker_maintain_fragment_tag";
    public static final String GOODS_FRAGMENT_TAG = "broker_goods_fragment_tag";

    /**
     * Filled by ARouter injection from the userType extra and passed on to the shop and mine
     * fragments; it stays 0 if the extra is missing.
     */
    @Autowired
    int userType;

    @Override
    protected void onCreate(Bundle bundle) {
        // Read before super.onCreate so the saved tag is already set if initViews runs during that
        // call.
        mRestoredTag = bundle != null ? bundle.getString(SELECT_FRAGMENT_KEY) : null;
        super.onCreate(bundle);
        if (bundle != null) {
            onRestoreInstanceState(bundle);
        } else {
            // If initViews already switched to this same tag, the early return in switchFragment
            // makes this call do nothing.
            setCurrentFragment(getIntent().getStringExtra(FRAGMENT_TAG_KEY));
        }
    }

    @Override
    protected void initViews() {

        setAbContentView(R.layout.activity_home_broker);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
        mFragmentManager = getSupportFragmentManager();
        tvList.add(tvTabHome);
        tvList.add(tvTabGoods);
        tvList.add(tvTabMy);
        ivList.add(ivTabHome);
        ivList.add(ivTabGoods);
        ivList.add(ivTabMy);

        // On a fresh launch the highlight starts on the home tab, while the content below follows
        // the launch extra.
        if (mRestoredTag != null) {
            // After recreation both the highlight and the content follow the saved tag, as
            // setSelectIndex sets them together.
            setSelectIndex(mRestoredTag);
        } else {
            unSelectFragment();
            selectFragment(0);
            setCurrentFragment(getIntent().getStringExtra(FRAGMENT_TAG_KEY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored after super so it sits in the same bundle that onCreate reads as
        // SELECT_FRAGMENT_KEY.
        outState.putString(SELECT_FRAGMENT_KEY, selectFragment);
    }

    private void selectFragment(int index) {
        ivList.get(index).setSelected(true);
        tvList.get(index).setEnabled(true);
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

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    private void setCurrentFragment(String fragmentId) {
        // A missing or empty extra falls back to the home tab.
        String fragmentTag = TextUtils.isEmpty(fragmentId) ? HOME_FRAGMENT_TAG : fragmentId;
        switchFragment(fragmentTag);
    }

    /**
     * Detaches the current fragment and attaches or adds the requested one in a single
     * transaction. The early return compares tag strings, so a repeat tap does nothing.
     */
    public void switchFragment(String tag) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Example: tapping the goods tab while goods is shown gives equal tags, so nothing is
        // detached or committed.
        if (TextUtils.equals(tag, selectFragment)) {
            return;
        }
        if (selectFragment != null) {
            detachFragment(getFragment(selectFragment));
        }
        // getFragment returns null for a tag that matches no constant; nothing is attached then,
        // yet the tag is still recorded as selected.
        attachFragment(R.id.frame_main, getFragment(tag), tag);

        selectFragment = tag;
        commitTransactions();
    }

    private void detachFragment(Fragment f) {
        // Skips a fragment that was never found or is already detached, so the transaction gets no
        // redundant operation.
        if (f != null && !f.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(f);
        }
    }

    /**
     * Reuses the transaction switchFragment began and creates one, with a fade transition, only
     * when none is pending.
     */
    private FragmentTransaction ensureTransaction() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return mFragmentTransaction;
    }


    private void attachFragment(int layoutId, Fragment f, String tag) {
        if (f != null) {
            // A detached fragment is reattached so the FragmentManager reuses the instance; one
            // that was never added is added under its tag so findFragmentByTag finds it next time;
            // one already attached is left alone.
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
        // An empty transaction is not committed, and clearing the field makes the next switch
        // begin a new one.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    private Fragment getFragment(String tag) {
        // Looking up by tag first reuses an instance the FragmentManager kept, for example after
        // recreation, instead of building a duplicate.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (TextUtils.equals(tag, HOME_FRAGMENT_TAG)) {
                fragment = TabBrokerShopFragment.newInstance(userType);
            } else if (TextUtils.equals(tag, MINE_FRAGMENT_TAG)) {
                fragment = TabBrokerMyFragment.newInstance(userType);
            } else if (TextUtils.equals(tag, GOODS_FRAGMENT_TAG)) {
                fragment = TabBrokerGoodsFragment.newInstance();
            }
        }
        return fragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the extra of the new intent; when it is absent setSelectIndex returns without
        // changing the tab.
        String fragmentName = intent.getStringExtra(FRAGMENT_TAG_KEY);
        setSelectIndex(fragmentName);
    }

    private void setSelectIndex(String fragmentName) {
        if (fragmentName == null) {
            return;
        }
        unSelectFragment();
        // Matching ignores case, but the constant is what gets switched to, so the fragment tag
        // always has the canonical spelling. An unknown name leaves every tab unhighlighted and
        // the content unchanged.
        if (fragmentName.equalsIgnoreCase(HOME_FRAGMENT_TAG)) {
            selectFragment(0);
            setCurrentFragment(HOME_FRAGMENT_TAG);
        } else if (fragmentName.equalsIgnoreCase(MINE_FRAGMENT_TAG)) {
            selectFragment(2);
            setCurrentFragment(MINE_FRAGMENT_TAG);
        } else if (fragmentName.equalsIgnoreCase(GOODS_FRAGMENT_TAG)) {
            selectFragment(1);
            setCurrentFragment(GOODS_FRAGMENT_TAG);
        }
    }

    @OnClick({R.id.ll_home_tab, R.id.ll_tab_my, R.id.ll_tab_goods, R.id.ll_tab_oil_assistant, R.id.ll_tab_sign_up})
    public void onClick(View view) {
        // The three content tabs clear the highlight, light their own index and switch fragments;
        // the other two tabs change neither the highlight nor the fragment.
        switch (view.getId()) {
            case R.id.ll_home_tab:
                unSelectFragment();
                selectFragment(0);
                setCurrentFragment(HOME_FRAGMENT_TAG);
                break;
            case R.id.ll_tab_goods:
                unSelectFragment();
                selectFragment(1);
                setCurrentFragment(GOODS_FRAGMENT_TAG);

                break;
            case R.id.ll_tab_my:
                unSelectFragment();
                selectFragment(2);
                setCurrentFragment(MINE_FRAGMENT_TAG);
                break;
            case R.id.ll_tab_oil_assistant:
                WxpayUtils.getInstance().openMini("YOUR_WX_MINI_PROGRAM_ID", "");
                break;
            case R.id.ll_tab_sign_up:
                ARouter.getInstance().build("/component/ui/mine/fix/broker/MaintenanceShopSettledActivity").navigation();


                break;
            default:
                break;
        }
    }

}
