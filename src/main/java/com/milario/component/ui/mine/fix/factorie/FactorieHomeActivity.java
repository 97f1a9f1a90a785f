/*
 * Hosts the factory home screen: a bottom tab bar swaps tagged fragments inside frame_main, and a
 * QR scanner opens order check results. initViews injects the intent extras, fills the parallel
 * tab lists and shows the first fragment. All fragment changes go through switchFragment, which
 * shares one pending transaction with the attach, detach and commit helpers. selectFragment holds
 * the shown tag across saved state and new intents. A scan event first checks permissions, then
 * starts a lazily built scanner whose result is decoded into an order number.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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
import com.milario.common.net.NetUtils;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieHomeFragment;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieTabInventoryFragment;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieTabMyFragment;
import com.milario.component.ui.mine.fix.factorie.fragment.FactorieTabProfitFragment;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieHomePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieHomeView;
import com.milario.component.widget.CommonDialogs;
import com.milario.utils.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qrcore.util.QRScannerHelper;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FactorieHomeActivity extends BaseActivity<FactorieHomePresenter, IFactorieHomeView> implements IFactorieHomeView {

    @BindView(R.id.frame_main)
    FrameLayout frameMain;
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.ll_home_tab)
    LinearLayout llTabHome;
    @BindView(R.id.iv_tab_inventory)
    ImageView ivTabInventory;
    @BindView(R.id.tv_tab_inventory)
    TextView tvTabInventory;
    @BindView(R.id.ll_tab_inventory)
    LinearLayout llTabInventory;
    @BindView(R.id.iv_tab_my)
    ImageView ivTabMy;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;
    @BindView(R.id.ll_tab_my)
    LinearLayout llTabMy;
    @BindView(R.id.iv_tab_profit)
    ImageView ivTabProfit;
    @BindView(R.id.tv_tab_profit)
    TextView tvTabProfit;
    @BindView(R.id.ll_tab_profit)
    LinearLayout llTabProfit;
    /**
     * Shown only when weifu is 1; in every other case it stays hidden.
     */
    @BindView(R.id.ll_tab_oil_tools)
    LinearLayout llTabOil;


    /**
     * Parallel lists, one entry per tab, filled in initViews in the order home, inventory, my. The
     * same index in both lists means the same tab.
     */
    List<TextView> tvList = new ArrayList<>();
    List<ImageView> ivList = new ArrayList<>();

    /**
     * Name of the intent extra that picks the first or next fragment; it is read in initViews and
     * onNewIntent.
     */
    public static final String FRAGMENT_TAG_KEY = "fragment_factorie_tag_key";
    public static final String HOME_FRAGMENT_TAG = "factorie_home_fragment_tag";
    public static final String GOODS_FRAGMENT_TAG = "factorie_goods_fragment_tag";
    public static final String MINE_FRAGMENT_TAG = "factorie_mine_fragment_tag";
    public static final String PROFIT_FRAGMENT_TAG = "factorie_profit_fragment_tag";

    private FragmentManager mFragmentManager;
    /**
     * Pending transaction shared by switchFragment and its helpers. It is reset to null after a
     * commit, so the next switch starts a fresh one.
     */
    private FragmentTransaction mFragmentTransaction;

    /**
     * Filled from the intent by ARouter injection and passed to the home, inventory and my
     * fragments when they are created.
     */
    @Autowired
    int weifu;
    @Autowired
    String first_login;
    /**
     * Tag of the fragment now attached, or null before the first switch. It is saved and restored
     * under the key "tag".
     */
    String selectFragment;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("tag", selectFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null tag here falls back to the home fragment through setCurrentFragment.
        selectFragment = savedInstanceState.getString("tag");
        setCurrentFragment(selectFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String tag = intent.getStringExtra(FRAGMENT_TAG_KEY);
        // The extra is optional; when it is absent or empty, the home fragment is shown.
        setCurrentFragment(tag);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_home);
        ButterKnife.bind(this);
        // Must run before weifu and first_login are read below and before any fragment is created
        // with them.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
        // Both branches fill the lists the same way; weifu only decides whether the oil tools tab
        // is visible. Profit is hidden either way.
        if (weifu == 1) {
            llTabOil.setVisibility(View.VISIBLE);
            llTabProfit.setVisibility(View.GONE);
            tvList.add(tvTabHome);
            tvList.add(tvTabInventory);
            tvList.add(tvTabMy);
            ivList.add(ivTabHome);
            ivList.add(ivTabInventory);
            ivList.add(ivTabMy);

        } else {
            llTabOil.setVisibility(View.GONE);
            llTabProfit.setVisibility(View.GONE);
            tvList.add(tvTabHome);
            tvList.add(tvTabInventory);
            tvList.add(tvTabMy);
            ivList.add(ivTabHome);
            ivList.add(ivTabInventory);
            ivList.add(ivTabMy);
        }
        // Must be set before setCurrentFragment, because every fragment step uses it.
        mFragmentManager = getSupportFragmentManager();
        // Clears all three tabs, then highlights home, matching the default fragment.
        unSelectTabIndex();
        selectTabIndex(0);
        setCurrentFragment(getIntent().getStringExtra(FRAGMENT_TAG_KEY));
    }

    /**
     * The caller clears the tabs first. The index must be below tvList.size(), which is 3 here.
     * The icon shows this through its selected state and the text through its enabled state.
     */
    private void selectTabIndex(int index) {
        ivList.get(index).setSelected(true);
        tvList.get(index).setEnabled(true);
    }

    private void unSelectTabIndex() {
        for (int i = 0; i < ivList.size(); i++) {
            ivList.get(i).setSelected(false);
            tvList.get(i).setEnabled(false);
        }
    }

    private void setCurrentFragment(String fragment_tag) {
        // For example, a null or "" tag becomes HOME_FRAGMENT_TAG, so every caller can pass a
        // missing extra.
        if (TextUtils.isEmpty(fragment_tag)) fragment_tag = HOME_FRAGMENT_TAG;
        switchFragment(fragment_tag);
    }

    public void switchFragment(String targetFragmentTag) {
        // Each switch replaces any pending transaction, so ensureTransaction returns this one and
        // its fade transition is not applied.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Text comparison: a tag matches when it has the same characters as selectFragment.
        if (TextUtils.equals(targetFragmentTag, selectFragment)) {
            return;
        } else {
            // On the first switch there is nothing to detach.
            if (selectFragment != null) {
                Fragment fragment = getFragment(selectFragment);
                detachFragment(fragment);
            }
            // getFragment returns null for an unknown tag. attachFragment then adds nothing, yet
            // the tag is still stored as selected.
            attachFragment(R.id.frame_main, getFragment(targetFragmentTag), targetFragmentTag);
            selectFragment = targetFragmentTag;
        }
        // Runs only when the tags differ.
        commitTransactions();
    }

    /**
     * Detaching keeps the fragment in the manager under its tag, so getFragment finds and reuses
     * it later instead of making a new one.
     */
    private void detachFragment(Fragment f) {
        if (f != null && !f.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(f);
        }
    }

    /**
     * Semantically equivalent to {@link  FragmentManager#beginTransaction()}.
     */
    private FragmentTransaction ensureTransaction() {
        // Builds a transaction with a fade only when none is pending.
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return mFragmentTransaction;
    }

    /**
     * A detached fragment is reattached, and a new one is added with its tag so that
     * findFragmentByTag finds it later. One already attached is left alone.
     */
    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            if (f.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                mFragmentTransaction.add(layout, f, tag);
            }
        }
    }

    private void commitTransactions() {
        // Skips the commit when no step was added, for example when the only change was attaching
        // a null fragment.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    /**
     * The manager is searched first, so a fragment kept after detach or recreated from saved state
     * is reused. Only on a miss is a new one built; for example, an unknown tag returns null.
     */
    private Fragment getFragment(String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (TextUtils.equals(tag, HOME_FRAGMENT_TAG)) {
                fragment = FactorieHomeFragment.newInstance(weifu,first_login);
            } else if (TextUtils.equals(tag, GOODS_FRAGMENT_TAG)) {
                fragment = FactorieTabInventoryFragment.newInstance(weifu);
            } else if (TextUtils.equals(tag, MINE_FRAGMENT_TAG)) {
                fragment = FactorieTabMyFragment.newInstance(weifu);
            } else if (TextUtils.equals(tag, PROFIT_FRAGMENT_TAG)) {
                fragment = FactorieTabProfitFragment.newInstance();
            }
        }
        return fragment;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieHomePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieHomeView.class;
    }

    /**
     * Tab clicks clear the highlight, mark one index and switch fragment. The oil entries instead
     * open a mini program through WxpayUtils.
     */
    @OnClick({R.id.ll_home_tab, R.id.ll_tab_inventory, R.id.ll_tab_my, R.id.ll_tab_profit, R.id.ll_tab_oil_assistant, R.id.ll_tab_oil_tools})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_tab:
                unSelectTabIndex();
                selectTabIndex(0);
                setCurrentFragment(HOME_FRAGMENT_TAG);
                break;
            case R.id.ll_tab_inventory:
                unSelectTabIndex();
                selectTabIndex(1);
                setCurrentFragment(GOODS_FRAGMENT_TAG);
                break;
            case R.id.ll_tab_my:
                unSelectTabIndex();
                // With three tabs in the list this is index 2, the last entry.
                selectTabIndex(tvList.size() - 1);
                setCurrentFragment(MINE_FRAGMENT_TAG);
                break;
            case R.id.ll_tab_profit:
                unSelectTabIndex();
                // Index 2 is the last of the three list entries.
                selectTabIndex(2);
                setCurrentFragment(PROFIT_FRAGMENT_TAG);
                break;
            case R.id.ll_tab_oil_tools:
                WxpayUtils.getInstance().openMini("MINI_PROGRAM_ID_OIL_TOOLS", "");
                break;
            case R.id.ll_tab_oil_assistant:
                WxpayUtils.getInstance().openMini("MINI_PROGRAM_ID_OIL_ASSISTANT", "");
                break;
        }
    }

    /**
     * Reads the platform dimension "status_bar_height" and returns 0 when the activity is null.
     */
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        if (activity != null) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private QRScannerHelper mScannerHelper;

    /**
     * Creates the scanner and registers its result callback; it runs once, when mScannerHelper is
     * still null.
     */
    private void initQRScanner() {
        mScannerHelper = new QRScannerHelper(this);
        mScannerHelper.setCallBack(result -> {
            if (TextUtils.isEmpty(result)) return;
            try {
                // Only results that begin with the broker base URL are decoded. The text from "?"
                // on is Base64-decoded, parsed by Gson as a string map and read for "orderNum". A
                // result with no "?" makes substring(-1) throw, and that throw lands in the catch
                // and shows the same toast.
                if (result != null && result.startsWith(NetUtils.getBaseBrokerUrl())) {
                    String msg = null;
                    msg = result.substring(result.indexOf("?"));
                    byte[] decodeBytes = Base64.decode(msg.getBytes(), Base64.DEFAULT);
                    String json = new String(decodeBytes);
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Map param = gson.fromJson(json, type);
                    String orderNum = (String) param.get("orderNum");
                    KLog.e(orderNum);
                    // A payload that decodes but has no orderNum gets the same invalid-code toast
                    // as the other failures.
                    if (orderNum == null) {
                        toast("无效二维码，请先核验");
                        return;
                    }

                    // Opens the check-result screen by route and passes the order number as the
                    // "orderNum" extra.
                    ARouter.getInstance()
                            .build("/factorie/FactorieCheckResultActivity")
                            .withString("orderNum", String.valueOf(orderNum))
                            .navigation();
                } else {
                    toast("无效二维码，请先核验");
                }
            } catch (Exception e) {
                toast("无效二维码，请先核验");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the scanner can read the scan it started; before the first scan
        // there is no helper to pass them to.
        if (mScannerHelper != null)
            mScannerHelper.onActivityResult(requestCode, resultCode, data);
    }


    //扫码
    private static String[] permissions = new String[]{
            permission.CAMERA,
            permission.READ_EXTERNAL_STORAGE,
            permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Each scan event checks the permissions first. With them granted, the scanner is built on
     * first use and then started.
     */
    @Subscribe
    public void onFacScanEvent(BaseEvent.FacScanEvent event) {
        PermissionUtils.checkMorePermissions(this, permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                if (mScannerHelper == null) {
                    initQRScanner();
                }
                if (mScannerHelper != null)
                    mScannerHelper.startScanner();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showMainReqPermissionsDialog(getResources().getString(R.string.need_write_camera_tips));
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // The result comes back under request code 4 in onRequestPermissionsResult, which
                // starts the scanner when every permission is granted.
                PermissionUtils.requestMorePermissions(FactorieHomeActivity.this, permission, 4);
            }
        });

    }

    /**
     * Shows a settings dialog; confirm opens the app's system settings, and cancel only closes it.
     */
    public void toAppSetting(String content) {
        CommonDialogs.showSelectDialog(this, "权限设置", content, "设置", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(FactorieHomeActivity.this);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Same settings action as toAppSetting, but through the other dialog style with its own title
     * and button text.
     */
    private void showMainReqPermissionsDialog(String content) {
        CommonDialogs.showNewDialog(this, "权限申请", content, "去开启", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(FactorieHomeActivity.this);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4:
                // Any denied entry counts as refusal. An empty grantResults array counts as
                // refused.
                boolean hasNoPermission = grantResults.length == 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        hasNoPermission = true;
                    }
                }
                if (hasNoPermission) {
                    showMainReqPermissionsDialog(getResources().getString(R.string.need_write_camera_tips));
                } else {
                    // Reuses an existing scanner, or builds one and then starts it.
                    if (mScannerHelper != null)
                        mScannerHelper.startScanner();
                    else {
                        initQRScanner();
                        if (mScannerHelper != null)
                            mScannerHelper.startScanner();
                    }
                }
                break;
            // Here an empty grantResults array counts as granted, and the scanner is only built,
            // not started.
            case 1001:

                boolean hasNo = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        hasNo = true;
                    }
                }
                if (!hasNo) {
                    initQRScanner();
                }

                break;

        }
    }

    /**
     * event.selected is the tab index to highlight and event.index is the fragment tag; an empty
     * tag shows home.
     */
    @Subscribe
    public void toChildFragment(BaseEvent.toFactoryHomeEvent event){
        unSelectTabIndex();
        selectTabIndex(event.selected);
        setCurrentFragment(event.index);
    }

}
