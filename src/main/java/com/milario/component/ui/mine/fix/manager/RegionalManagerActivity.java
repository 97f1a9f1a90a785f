/*
 * Hosts three tab fragments (home, goods, mine) in R.id.frame_main and swaps between them by tag.
 * A tab click clears every highlight and highlights one index, then calls setCurrentFragment,
 * which maps an empty tag to home and passes it to switchFragment. switchFragment detaches the
 * shown fragment and attaches or adds the target within one shared FragmentTransaction, which
 * commitTransactions commits and then clears. selectFragment keeps the shown tag, so asking for it
 * again does nothing. A fourth entry opens a mini program instead of switching.
 */
package com.milario.component.ui.mine.fix.manager;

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
import com.milario.component.ui.mine.fix.manager.fragment.RegionalGoodsFragment;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalHomeFragment;
import com.milario.component.ui.mine.fix.manager.fragment.RegionalMineFragment;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

public class RegionalManagerActivity extends BaseActivity {
    /**
     * Intent extra key that names the tab to open at start; the three tags below also serve as
     * FragmentManager tags for getFragment lookups.
     */
    static final String FRAGMENT_TAG_KEY = "fragment_broker_tag_key";
    static final String HOME_FRAGMENT_TAG = "regional_home_fragment_tag";
    static final String GOODS_FRAGMENT_TAG = "regional_goods_fragment_tag";
    static final String MINE_FRAGMENT_TAG = "regional_maintain_fragment_tag";
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.iv_tab_goods)
    ImageView ivTabGoods;
    @BindView(R.id.tv_tab_goods)
    TextView tvTabGoods;
    @BindView(R.id.iv_tab_my)
    ImageView ivTabMy;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;
    private FragmentManager mFragmentManager;
    /**
     * Pending transaction shared by switchFragment, detachFragment, attachFragment and
     * commitTransactions; it is nulled after each commit.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * tvList and ivList are filled in the same order (home, goods, mine), so index 0, 1 or 2
     * addresses one tab in both lists.
     */
    List<TextView> tvList = new ArrayList<>();
    List<ImageView> ivList = new ArrayList<>();
    /**
     * Tag of the fragment currently shown; it is null until the first switch, so that switch
     * detaches nothing.
     */
    String selectFragment;


    /**
     * Both this method and getViewClass return null, so no presenter or view contract class is
     * supplied to BaseActivity.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_manager);
        // Binding must follow the content view because views are looked up in the window decor
        // view; the tab lists below read the bound fields.
        ButterKnife.bind(this);
        //路由注入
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
        // Clears all highlights and highlights index 0 before the intent's tag chooses the
        // fragment.
        unSelectFragment();
        //设置默认选中首页
        selectFragment(0);
        // 切换至指定Fragment标签
        String fragmentTag = getIntent().getStringExtra(FRAGMENT_TAG_KEY);
        setCurrentFragment(fragmentTag);



    }

    private void selectFragment(int position) {
        // Marks a tab by setting its icon selected and its label enabled; a position outside 0 to
        // 2 makes get throw IndexOutOfBoundsException.
        ivList.get(position).setSelected(true);
        tvList.get(position).setEnabled(true);
    }

    private void unSelectFragment() {
        // Uses ivList's size to index tvList too, so both lists must stay the same length.
        for (int i = 0; i < ivList.size(); i++) {
            ivList.get(i).setSelected(false);
            tvList.get(i).setEnabled(false);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    /**
     * 设置当前显示的Fragment
     *
     * @param fragmentTag
     */
    private void setCurrentFragment(String fragmentTag) {
        // A null or empty tag, such as when the intent has no extra, becomes HOME_FRAGMENT_TAG.
        if (TextUtils.isEmpty(fragmentTag)) {
            fragmentTag = HOME_FRAGMENT_TAG;
        }

        switchFragment(fragmentTag);

    }

    /**
     * 防止重复切换
     *
     * @param fragmentTag
     */
    public void switchFragment(String fragmentTag) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Asking for the tag already shown returns here, before any detach, attach or commit.
        if (TextUtils.equals(fragmentTag, selectFragment)) {
            return;
        }
        // Example: with a null start, home is added; choosing goods detaches home and adds goods;
        // choosing home again detaches goods, finds the detached home by tag and reattaches it.
        if (selectFragment != null) {
            detachFragment(getFragment(selectFragment));
        }
        attachFragment(R.id.frame_main, getFragment(fragmentTag), fragmentTag);
        selectFragment = fragmentTag;
        commitTransactions();
    }


    /**
     * 移除Fragment
     *
     * @param fragment
     */
    private void detachFragment(Fragment fragment) {
        // Detach removes the fragment's view but keeps the fragment in the manager under its tag,
        // so getFragment can find it later; null and already-detached fragments are skipped.
        if (fragment != null && !fragment.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(fragment);
        }
    }

    /**
     * 保证FragmentTransaction实例化保证只可以执行一次
     *
     * @return
     */
    private FragmentTransaction ensureTransaction() {
        // Begins a fade-transition transaction only when none is pending; switchFragment always
        // begins one first, so on that path this returns the existing one.
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }

        return mFragmentTransaction;
    }

    /**
     * show Fragment
     *
     * @param containerViewId
     * @param fragment
     * @param fragmentTag
     */
    private void attachFragment(int containerViewId, Fragment fragment, String fragmentTag) {
        if (fragment != null) {
            // A detached fragment is reattached, and a fragment never added is added with its tag
            // so that later lookups find it; a fragment that is added and attached, or null,
            // queues nothing.
            if (fragment.isDetached()) {
                //Start lifecycle.
                ensureTransaction();
                mFragmentTransaction.attach(fragment);
            } else if (!fragment.isAdded()) {
                //fragment新建时走这里
                ensureTransaction();
                //调用onAttach()->onCreate()->onCreateView()
                mFragmentTransaction.add(containerViewId, fragment, fragmentTag);
            }
        }
    }

    /**
     * 提交Fragment事务
     */
    private void commitTransactions() {
        // Skips the commit when nothing was queued, and nulls the field afterwards because a
        // committed transaction cannot be committed again.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    /**
     * 根据TagName 获取相应的Fragment
     *
     * @param TagName
     * @return
     */
    private Fragment getFragment(String TagName) {
        Fragment fragment;

        // Existing fragments, including detached ones, are found by tag and reused; an
        // unrecognised tag leaves the result null.
        fragment = mFragmentManager.findFragmentByTag(TagName);

        //尚未添加时新建对应的Fragment
        if (fragment == null) {
            if (TextUtils.equals(TagName, HOME_FRAGMENT_TAG)) {
                //首页
                fragment = RegionalHomeFragment.newInstance();
            } else if (TextUtils.equals(TagName, GOODS_FRAGMENT_TAG)) {
                //商品
                fragment = RegionalGoodsFragment.newInstance();
            } else if (TextUtils.equals(TagName, MINE_FRAGMENT_TAG)) {
                //我的
                fragment = RegionalMineFragment.newInstance();
            }
        }

        return fragment;
    }

    @OnClick({R.id.ll_home_tab, R.id.ll_tab_goods, R.id.ll_tab_my, R.id.ll_tab_oil_assistant})
    public void onClick(View view) {
        // Each tab case clears the highlights, highlights its own index (home 0, goods 1, mine 2),
        // switches by tag and reapplies light status bar mode.
        switch (view.getId()) {
            case R.id.ll_home_tab:
                unSelectFragment();
                selectFragment(0);
                setCurrentFragment(RegionalManagerActivity.HOME_FRAGMENT_TAG);
                QMUIStatusBarHelper.setStatusBarLightMode(this);
                break;
            case R.id.ll_tab_my:
                unSelectFragment();
                selectFragment(2);
                setCurrentFragment(RegionalManagerActivity.MINE_FRAGMENT_TAG);
                QMUIStatusBarHelper.setStatusBarLightMode(this);
                break;
            case R.id.ll_tab_oil_assistant:
                // This entry changes no highlight or fragment; it only calls openMini with this id
                // and an empty second argument.
                WxpayUtils.getInstance().openMini("YOUR_MINI_PROGRAM_ID", "");
                break;
            case R.id.ll_tab_goods:
                unSelectFragment();
                selectFragment(1);
                setCurrentFragment(RegionalManagerActivity.GOODS_FRAGMENT_TAG);
                QMUIStatusBarHelper.setStatusBarLightMode(this);
                break;
            default:
                break;
        }
    }
}
