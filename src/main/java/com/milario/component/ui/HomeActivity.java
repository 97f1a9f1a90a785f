/*
 * Hosts the app's main screen: a bottom tab bar (MagicIndicator with MainTabAdapter) that swaps
 * five tagged fragments in one container, plus startup work such as push setup, cart and message
 * loading, and a QR scanner. Tab clicks, new intents, EventBus events and restored state all go
 * through HomeOnNavigatorAdapterClick and setCurrentFragment to switchFragment. switchFragment
 * keeps curFragmentTag and a pending transaction in step. MainPresenter does the loading and calls
 * back through the IHomeView methods, which store counts in MMKV and update the tab badge. ACache
 * entries "hsyx_one_two" and "allowed" decide whether directory and scanner setup run in onCreate
 * or wait for a FirstEvent.
 */
package com.milario.component.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.net.NetUtils;
import com.milario.common.tools.ACache;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.adapter.navigator.MainTabAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.fragment.CartFragment;
import com.milario.component.fragment.ClassifyFragment;
import com.milario.component.fragment.HomeFragment;
import com.milario.component.fragment.IntroduceFragment;
import com.milario.component.fragment.MineFragment;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.HCommonDialog;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.HostGroupEntity;
import com.milario.model.entity.TabImageEntity;
import com.milario.model.helper.ChannelHelper;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.MainPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.JPlugUtil;
import com.milario.utils.JSONUtil;
import com.milario.utils.PermissionUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.view.home.IHomeView;
import com.google.gson.reflect.TypeToken;
import com.qrcore.util.QRScannerHelper;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity<MainPresenter, IHomeView> implements IHomeView {
    @BindView(R.id.main_tab)
    MagicIndicator mainTab;

    /**
     * Pending transaction shared by switchFragment, detachFragment, attachFragment and
     * commitTransactions; commitTransactions sets it back to null after committing.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;

    /**
     * Tag of the fragment now shown in the container, or null before the first switch; every tab
     * handler compares against it to skip reselecting the current tab.
     */
    public String curFragmentTag;

    /**
     * Stays null until goodsClassList builds the tab bar, so badge updates that arrive earlier are
     * dropped.
     */
    private MainTabAdapter mainTabAdapter;

    /**
     * Single click handler shared by the tab adapter, setSelectIndex and toChildFragment, so every
     * route to a tab uses the same status bar and indicator logic.
     */
    HomeOnNavigatorAdapterClick homeOnNavigatorAdapterClick;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under "tag" and read back in onRestoreInstanceState.
        outState.putString("tag", curFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The framework calls this after onStart, and onCreate also calls it directly, so it can
        // run twice for one restore; the second run finds the tag already current and changes
        // nothing.
        super.onRestoreInstanceState(savedInstanceState);
        this.curFragmentTag = savedInstanceState.getString("tag");
        setSelectIndex(curFragmentTag);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the tab extra is read here; push extras on a new intent are not handled, because
        // handleJPushMessage runs only from onCreate. A missing extra gives null, which
        // setSelectIndex ignores.
        setSelectIndex(intent.getStringExtra("fragment_tag_key"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        homeOnNavigatorAdapterClick = new HomeOnNavigatorAdapterClick();

        // Binds the push tag and alias to the current user's id and reports the build channel, so
        // pushes can be aimed at this user and channel.
        JPlugUtil.setTagAndAlias(UserInfoManager.getUser().id); // 设置tag
        JPushInterface.setChannel(this, ChannelHelper.getChannel());
        KLog.i(ChannelHelper.getChannel());
        mFragmentManager = getSupportFragmentManager();
        // On recreation the FragmentManager already holds the tagged fragments, so only the tab
        // selection is restored; a fresh start opens the tab named by the "fragment_tag_key"
        // extra, or home when that extra is absent.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        } else {
            setCurrentFragment(getIntent().getStringExtra("fragment_tag_key"), 0);
        }
        handleJPushMessage();
        // loadBaseData, loadHealth and checkMessage ask the presenter for data, which comes back
        // later through bindBadgeView, hasMessage and the other view callbacks.
        loadBaseData();
        mPresenter.loadHealth();
        mPresenter.checkMessage();
        // The tab bar is built after the first fragment switch, so mainTabAdapter is still null
        // during that switch.
        goodsClassList();
        initWxSDK();

        initReceiver();
        try {
            ACache mACache = ACache.get(this);
            // Setup runs here only when both markers are stored: "hsyx_one_two" is written when
            // the dialog in getPrivateSuccess is confirmed, and "allowed" when request 1001 is
            // fully granted. Otherwise a FirstEvent triggers the same setup through firstInit.
            if (!TextUtils.isEmpty(mACache.getAsString("hsyx_one_two"))) {
                if (!TextUtils.isEmpty(mACache.getAsString("allowed"))) {
                    initDirAndQrScanner();
                }
            }
        } catch (Exception ignored) {

        }

    }


    /**
     * Assigned in onCreate and used when request 1001 succeeds to store the "allowed" marker.
     */
    ACache aCache = null;

    void initDirAndQrScanner() {
        // Request code 1001 sends the user's answer to the 1001 branch of
        // onRequestPermissionsResult; the lambda passed to PermissionUtils also builds the
        // scanner.
        PermissionUtils.checkAndRequestMorePermissions(this, permissions, 1001,
                () -> {
                    initQRScanner();

                });
        // Runs straight after the permission call returns, without waiting for the user's answer.
        initDir();
    }


    private void initWxSDK() {
        try {
            // The IWXAPI instance is created and registered here only to log whether registration
            // succeeded; any exception is swallowed so startup carries on.
            IWXAPI api = WXAPIFactory.createWXAPI(MApplication.getAppContext(), "YOUR_WX_APP_ID");
            boolean s = api.registerApp("YOUR_WX_APP_ID");
            KLog.i("register_wx" + s);
        } catch (Exception ignored) {

        }
    }

    private void showPrivate() {
        try {
            ACache mACache = ACache.get(this);
            // Asks the presenter for the privacy content only while the "hsyx_one_two" marker is
            // empty; the result comes back through getPrivateSuccess.
            if (TextUtils.isEmpty(mACache.getAsString("hsyx_one_two"))) {
                mPresenter.getPrivate();
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just at creation, so the red package check
        // repeats each time.
        mPresenter.checkRedPackage();
    }

    @Override
    public void loadBaseData() {
        // Also reached through loginStatusChange, so the cart badge is refreshed after every login
        // change.
        mPresenter.loadCartList();
    }

    @Override
    protected void initViews() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * 默认为首页
     */
    private void setCurrentFragment(String fragmentTag, int index) {
        // Both null and empty tags fall back to the home tab; index only matters when the classify
        // fragment is first created.
        if (TextUtils.isEmpty(fragmentTag)) {
            fragmentTag = "home_fragment_tag";
        }
        switchFragment(fragmentTag, index);
    }

    /**
     * fragment切换
     **/
    public void switchFragment(String tag, int index) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Choosing the tab already shown changes nothing and commits nothing.
        if (TextUtils.equals(tag, this.curFragmentTag)) {
            return;
        }
        if (this.curFragmentTag != null) {
            // Detaching rather than removing keeps the old fragment in the FragmentManager under
            // its tag, so getFragment finds it again later and keeps its state; only its view is
            // torn down.
            detachFragment(getFragment(this.curFragmentTag, index));
        }
        // If getFragment returns null for an unknown tag, nothing is added, yet curFragmentTag
        // still takes that tag.
        attachFragment(R.id.home_main_content, getFragment(tag, index), tag);
        this.curFragmentTag = tag;
        // Commits only if detach or attach queued an operation.
        commitTransactions();
    }


    /**
     * Listens for the app's own "com.milario.message" broadcast. Its "msg" extra holds JSON, and a
     * "code" of 30 opens the red package dialog with fields read from the "data" object.
     */
    private final BroadcastReceiver reciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String message = intent.getExtras().getString("msg");
                try {
                    KLog.e(message);
                    // Bad JSON or a failing field read throws into the catch below, so a malformed
                    // message is dropped without notice.
                    JSONObject json = new JSONObject(message);
                    if (JSONUtil.getInt(json, "code") == 30) {
                        JSONObject data = JSONUtil.getJSONObject(json, "data");
                        String id = JSONUtil.getString(data, "id");
                        String content = JSONUtil.getString(data, "content");
                        String reward_money = JSONUtil.getString(data, "reward_money");
                        String thumb = JSONUtil.getString(data, "thumb");
                        String success = JSONUtil.getString(data, "success");

                        jumpToRedPackage(id, content, reward_money, thumb, success);

                    }
                } catch (Exception ignored) {

                }

            }
        }
    };


    void initReceiver() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app; the
        // receiver is registered here in onCreate and unregistered in onDestroy.
        registerReceiver(reciver, new IntentFilter("com.milario.message"),
                Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reciver);
    }

    private void detachFragment(Fragment fragment) {
        // A fragment that is already detached is skipped, so it is never detached twice in one
        // transaction.
        if (fragment != null && !fragment.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(fragment);
        }
    }


    private FragmentTransaction ensureTransaction() {
        // Starts a transaction with a fade transition only when none is pending; otherwise the
        // pending one is reused.
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return mFragmentTransaction;
    }

    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            // A fragment detached earlier is attached again so its view is rebuilt, and a new one
            // is added under its tag. A fragment that is already added and attached needs nothing.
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
        // Committing an empty transaction is skipped, and the field is cleared so the next switch
        // starts a new transaction.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    //获取fragment
    private Fragment getFragment(String idx, int index) {
        // The FragmentManager is checked by tag first, so each tab's fragment is built only once;
        // later switches reuse it, and a new classify index has no effect once ClassifyFragment
        // exists. Tags other than the five listed return null.
        Fragment fragment = mFragmentManager.findFragmentByTag(idx);
        if (fragment == null) {
            if (TextUtils.equals(idx, "home_fragment_tag")) {
                fragment = HomeFragment.newInstance();
            } else if (TextUtils.equals(idx, "classify_fragment_tag")) {
                KLog.e(index);
                fragment = ClassifyFragment.newInstance(index);
            } else if (TextUtils.equals(idx, "introduce_fragment_tag")) {
                fragment = IntroduceFragment.newInstance();
            } else if (TextUtils.equals(idx, "cart_fragment_tag")) {
                fragment = CartFragment.newInstance();
            } else if (TextUtils.equals(idx, "mine_fragment_tag")) {
                fragment = MineFragment.newInstance();
            }
        }
        return fragment;
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent and starts in dark mode, matching the dark mode that
        // HomeOnNavigatorAdapterClick sets for the home tab.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception ignored) {

        }

    }

    @Override
    protected Class getPresenterClass() {
        // Class objects matching the generic parameters MainPresenter and IHomeView.
        return MainPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHomeView.class;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 means holding the back key counts as one press, so it
        // cannot trigger the second press that exits.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until then.
     */
    private long mExitTime;

    /**
     * 双击退出
     */
    public void exit() {
        // Two back presses within 2000 ms end the process. Example: a press at t=10000 shows the
        // toast and stores 10000; a press at 11500 gives 1500, which is not above 2000, so
        // System.exit(0) runs. Because the field starts at 0, the first press always shows the
        // toast.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            toast(getResources().getString(R.string.exit_app));
            mExitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    private void showMainReqPermissionsDialog(String message) {
        // Confirm opens the app's system settings page so the user can grant the permission there;
        // cancel only closes the dialog.
        CommonDialogs.showNewDialog(this, "权限申请", message,
                "去开启", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(HomeActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Built lazily by initQRScanner and null until then; onActivityResult and the start-scanner
     * paths check it for null.
     */
    private QRScannerHelper mScannerHelper;

    private void initQRScanner() {
        mScannerHelper = new QRScannerHelper(this);
        mScannerHelper.setCallBack(result -> {

            // A scan that starts with the API base URL is read as a goods link, and the goods id
            // is everything after the last "=". Example: ".../detail?goodsId=123" gives "123". A
            // URL with no "=" makes lastIndexOf return -1, so the whole string is used. Any other
            // non-empty result opens in the web page activity, and an empty or null result does
            // nothing.
            if (!TextUtils.isEmpty(result) && result.startsWith(NetUtils.getBaseUrl())) {
                String substring = result.substring(result.lastIndexOf("=") + 1);
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("goodsId", substring)
                        .navigation();
            } else if (!TextUtils.isEmpty(result)) {
                ARouter.getInstance()
                        .build("/common/CommonWebBActivity")
                        .withString("content", result)
                        .navigation();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the scanner helper so that a scan launched through it reaches
        // the callback set in initQRScanner.
        if (mScannerHelper != null) {
            mScannerHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onScanEvent(BaseEvent.ScanEvent event) {

        // Each of the three callbacks below handles one outcome of PermissionUtils' check. On
        // success the scanner is created if needed and started; the next callback opens the
        // settings dialog; the last requests the permissions again with code 4, whose answer is
        // handled in onRequestPermissionsResult.
        PermissionUtils.checkMorePermissions(this, permissions,
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        if (mScannerHelper == null) {
                            initQRScanner();
                        }
                        if (mScannerHelper != null) {
                            mScannerHelper.startScanner();
                        }
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showMainReqPermissionsDialog(getResources().getString(R.string.need_write_camera_tips));
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(HomeActivity.this,
                                permission, 4);
                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean needTurnOnCamera = false;
        switch (requestCode) {
            case 4:
                // Any single denial sends the user to the settings dialog. An empty grantResults
                // array leaves the flag false and is treated as granted.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        needTurnOnCamera = true;
                    }
                }
                if (needTurnOnCamera) {
                    showMainReqPermissionsDialog(getResources().getString(R.string.need_write_camera_tips));
                } else {
                    // Starts the scanner, creating it first if the helper does not exist yet.
                    if (mScannerHelper != null) {
                        mScannerHelper.startScanner();
                    } else {
                        initQRScanner();
                        if (mScannerHelper != null) {
                            mScannerHelper.startScanner();
                        }
                    }
                }
                break;
            case 1001:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        needTurnOnCamera = true;
                    }
                }
                // Only full approval stores the "allowed" marker, so later onCreate calls run
                // setup straight away. Here the scanner is built but not started.
                if (!needTurnOnCamera) {
                    aCache.put("allowed","allowed");
                    initQRScanner();
                }
                break;
            default:
                break;
        }
    }

    private void handleJPushMessage() {
        try {
            if (getIntent() != null) {
                // Extras come from the intent that created the activity. Bundle.getInt returns 0
                // for a missing key, so a missing "code" means no jump.
                Bundle bundle = getIntent().getExtras();
                if (bundle == null) {
                    KLog.d("bundle == 0");
                    return;
                }
                int code = bundle.getInt("code");
                int id = bundle.getInt("id");

                String healthId = bundle.getString("healthId");
                String healthKey = bundle.getString("healthKey");

                // Needs both health values to be present; this route wins over any code in the
                // same bundle and ends the handling.
                if (!TextUtils.isEmpty(healthId) && !TextUtils.isEmpty(healthKey)) {
                    ARouter.getInstance()
                            .build("/mine/ReceiveHealthActivity")
                            .withString("id", healthId)
                            .withString("key", healthKey)
                            .navigation();
                    return;
                }

                if (code > 0) {
                    KLog.d("code == " + code);
                    handleJump(code, id);
                } else {
                    KLog.d("code == 0");
                }
            } else {
                KLog.d("getIntent == null");
            }
        } catch (Exception ignored) {

        }
    }

    public void handleJump(int code, int id) {
        // A logged-out user is sent only to the login screen, and the requested target is dropped
        // rather than opened after login.
        if (!UserInfoManager.isLogin()) {
            ARouter.getInstance()
                    .build("/account/LoginOnlyActivity")
                    .withTransition(R.anim.activity_open, R.anim.activity_out)
                    .navigation(this);
            return;
        }

        // Maps push codes to screens, passing the id as a string where the screen needs one.
        // Example: code 14 or 15 with id 7 opens PostSaleDetailActivity with id "7". Codes not
        // listed here do nothing.
        switch (code) {
            case 1:
                ARouter.getInstance()
                        .build("/mine/MessageDetailActivity")
                        .withString("msgId", String.valueOf(id))
                        .navigation();
                break;
            case 11:
                ARouter.getInstance()
                        .build("/mine/SubscriptionActivity")
                        .navigation();
                break;
            case 12:
                ARouter.getInstance()
                        .build("/good/goodsDetailsActivity")
                        .withString("goodsId", String.valueOf(id))
                        .navigation();
                break;
            case 14:
            case 15:
                ARouter.getInstance()
                        .build("/mine/PostSaleDetailActivity")
                        .withString("id", String.valueOf(id))
                        .navigation();
                break;
            case 16:
                ARouter.getInstance()
                        .build("/mine/MoneyDetailActivity")
                        .navigation();
                break;
            case 17:
                ARouter.getInstance()
                        .build("/mine/VerifyActivity")
                        .navigation();
                break;
            case 18:
                ARouter.getInstance()
                        .build("/mine/ProfitRecordActivity")
                        .navigation();
                break;
            case 19:
                ARouter.getInstance()
                        .build("/mine/PromotionActivity")
                        .navigation();
                break;
            case 20:
                ARouter.getInstance()
                        .build("/mine/ScoreDetailActivity")
                        .navigation();
                break;
            case 21:
                ARouter.getInstance()
                        .build("/mine/HealthActivity")
                        .navigation();
                break;
            case 13:
            case 131:
            case 132:
                ARouter.getInstance()
                        .build("/mine/OrderDetailActivity")
                        .withString("orderId", String.valueOf(id))
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void toChildFragment(BaseEvent.toHomeEvent toHomeEvent) {
        // The classify tab is handled here with the three-argument handler so the event's selected
        // index reaches ClassifyFragment; that handler does not move the indicator, so tab 1 is
        // selected here first. Any other tag goes through setSelectIndex.
        if (TextUtils.equals(toHomeEvent.index, "classify_fragment_tag")) {
            mainTab.onPageSelected(1);
            mainTab.setSelected(true);
            homeOnNavigatorAdapterClick.navigatorAdapterClick(1, true, toHomeEvent.selected);
        } else {
            setSelectIndex(toHomeEvent.index);

        }
    }

    @Override
    public void bindBadgeView(int count) {

        // Nothing is stored or shown before the tab bar exists. The raw count is saved to MMKV
        // while the badge shows at least 0: a count of -1 is stored as -1 and shows as 0.
        if (mainTabAdapter != null) {
            if (count > 0) {
                try {
                    MMKV.defaultMMKV().encode(ConstantValues.CART_COUNT, count);
                } catch (Exception ignored) {

                }

                mainTabAdapter.setCarNum(count);
            } else {
                try {
                    MMKV.defaultMMKV().encode(ConstantValues.CART_COUNT, count);
                } catch (Exception ignored) {

                }
                mainTabAdapter.setCarNum(0);
            }
        }
    }

    @Override
    public void hasMessage(boolean is, int count) {
        try {
            // The flag and count are stored even when false, so readers of MMKV see cleared
            // values; a MessageEvent is posted only when there are messages.
            MMKV.defaultMMKV().encode(ConstantValues.MESSAGE, is);
            MMKV.defaultMMKV().encode(ConstantValues.MESSAGE_COUNT, count);
        } catch (Exception ignored) {

        }

        if (is) {
            EventBus.getDefault().post(new BaseEvent.MessageEvent(is, count));
        }
    }

    @Subscribe
    public void loginStatusChange(BaseEvent.UpdateLoginInfo updateLoginInfo) {
        // A login or logout changes whose cart is shown, so the cart list is loaded again.
        mPresenter.loadCartList();
    }

    public void goodsClassList() {
        // Tab data comes from the "tabImage" JSON in shared preferences. When that is empty, five
        // blank entities are used so the defaults below fill every tab.
        String simpleList = SharedPreferencesHelper.getInstance().getString("tabImage", "");
        List<TabImageEntity> simpleListBeans;
        if (TextUtils.isEmpty(simpleList)) {
            simpleListBeans = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                simpleListBeans.add(new TabImageEntity());
            }
        } else {
            simpleListBeans = GsonUtils.getInstance().fromJson(simpleList, new TypeToken<List<TabImageEntity>>() {
            }.getType());
        }

        // Defaults are set by position 0 to 4, matching the tab numbers used in
        // HomeOnNavigatorAdapterClick. A stored list with more than five entries leaves the extras
        // without defaults, and a shorter list leaves the missing positions out. The cart entry's
        // count starts at 0 until bindBadgeView or updateCartCount sets it.
        for (int i = 0; i < simpleListBeans.size(); i++) {
            if (i == 0) {
                //首页
                simpleListBeans.get(i).defaultSelectImg = R.mipmap.icon_home;
                simpleListBeans.get(i).defaultImg = R.mipmap.icon_home;
                simpleListBeans.get(i).defaultName = R.string.title_home;
                simpleListBeans.get(i).defaultColor = "#ff333333";
                simpleListBeans.get(i).defaultSelectColor = "#D51F24";
            } else if (i == 1) {
                //分类
                simpleListBeans.get(i).defaultSelectImg = R.mipmap.icon_classification_un;
                simpleListBeans.get(i).defaultImg = R.mipmap.icon_classification_un;
                simpleListBeans.get(i).defaultName = R.string.title_classify;
                simpleListBeans.get(i).defaultColor = "#ff333333";
                simpleListBeans.get(i).defaultSelectColor = "#D51F24";
            } else if (i == 2) {
                //推广
                simpleListBeans.get(i).defaultSelectImg = R.mipmap.icon_good;
                simpleListBeans.get(i).defaultImg = R.mipmap.icon_good;
                simpleListBeans.get(i).defaultName = R.string.title_introduce;
                simpleListBeans.get(i).defaultColor = "#ff333333";
                simpleListBeans.get(i).defaultSelectColor = "#D51F24";
            } else if (i == 3) {
                //购物车
                simpleListBeans.get(i).defaultSelectImg = R.mipmap.icon_cart;
                simpleListBeans.get(i).defaultImg = R.mipmap.icon_cart;
                simpleListBeans.get(i).defaultName = R.string.title_cart;
                simpleListBeans.get(i).defaultColor = "#ff333333";
                simpleListBeans.get(i).defaultSelectColor = "#D51F24";
                simpleListBeans.get(i).cartNum = 0;
            } else if (i == 4) {
                //我的
                simpleListBeans.get(i).defaultSelectImg = R.mipmap.icon_mine;
                simpleListBeans.get(i).defaultImg = R.mipmap.icon_mine;
                simpleListBeans.get(i).defaultName = R.string.title_mine;
                simpleListBeans.get(i).defaultColor = "#ff333333";
                simpleListBeans.get(i).defaultSelectColor = "#D51F24";
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        mainTabAdapter = new MainTabAdapter(this, simpleListBeans);
        // The adapter reports clicks to the shared handler, which switches fragments and then
        // moves the indicator.
        mainTabAdapter.setOnNavigatorAdapterClick(homeOnNavigatorAdapterClick);
        commonNavigator.setAdapter(mainTabAdapter);
        mainTab.setNavigator(commonNavigator);
    }

    @Subscribe
    public void updateCartCount(BaseEvent.UpdateCount currentEvent) {
        try {
            try {
                // Reads the count last saved by bindBadgeView. If MMKV throws
                // IllegalStateException, it is initialized and the read is tried once more; any
                // other failure is swallowed.
                int cartLocalCount = MMKV.defaultMMKV().decodeInt(ConstantValues.CART_COUNT);
                if (mainTabAdapter != null) {
                    mainTabAdapter.setCarNum(cartLocalCount);
                }
            } catch (IllegalStateException illegalStateException) {
                MMKV.initialize(this);
                int cartLocalCount = MMKV.defaultMMKV().decodeInt(ConstantValues.CART_COUNT);
                if (mainTabAdapter != null) {
                    mainTabAdapter.setCarNum(cartLocalCount);
                }

            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Turns a tab number into a fragment switch and a status bar mode: dark for home, light for
     * the rest. Clicking the tab already shown returns early, so the indicator update after the
     * switch is skipped too.
     */
    class HomeOnNavigatorAdapterClick implements MainTabAdapter.OnNavigatorAdapterClick {
        @Override
        public void navigatorAdapterClick(int tab, boolean isAnimation) {
            if (mainTab != null) {
                switch (tab) {
                    case 0:
                        //如果是当前页面，直接返回
                        if ("home_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                            return;
                        } else {
                            setCurrentFragment("home_fragment_tag", 0);
                            //首页切换为深色状态栏模式
                            QMUIStatusBarHelper.setStatusBarDarkMode(HomeActivity.this);
                        }
                        break;
                    case 1:
                        if ("classify_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                            return;
                        } else {
                            // The classify tab opened from the bar always uses index 0; other
                            // indexes come through the three-argument method.
                            setCurrentFragment("classify_fragment_tag", 0);
                            //非首页切换为浅色状态栏模式
                            QMUIStatusBarHelper.setStatusBarLightMode(HomeActivity.this);
                        }
                        break;
                    case 2:
                        if ("introduce_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                            return;
                        } else {
                            setCurrentFragment("introduce_fragment_tag", 0);
                            QMUIStatusBarHelper.setStatusBarLightMode(HomeActivity.this);
                        }
                        break;
                    case 3:
                        if ("cart_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                            return;
                        } else {
                            setCurrentFragment("cart_fragment_tag", 0);
                            QMUIStatusBarHelper.setStatusBarLightMode(HomeActivity.this);
                        }
                        break;
                    case 4:
                        if ("mine_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                            return;
                        } else {
                            setCurrentFragment("mine_fragment_tag", 0);
                            QMUIStatusBarHelper.setStatusBarLightMode(HomeActivity.this);
                        }
                        break;
                }
                // Moves the indicator to the clicked tab, which matters when the switch started
                // from code rather than a touch.
                mainTab.onPageSelected(tab);
                mainTab.setSelected(true);
            }
        }

        @Override
        public void navigatorAdapterClick(int tab, boolean isAnimation, int index) {
            // Used only for the classify tab; this method does not touch the indicator, so callers
            // select tab 1 themselves. If classify is already shown, the new index is ignored.
            if ("classify_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                return;
            } else {
                setCurrentFragment("classify_fragment_tag", index);
                QMUIStatusBarHelper.setStatusBarLightMode(HomeActivity.this);
            }
        }
    }

    private void setSelectIndex(String fragmentTag) {
        // Guards calls that arrive before onCreate has built the handler.
        if (homeOnNavigatorAdapterClick == null) {
            return;
        }
        // Maps a fragment tag to its tab number and sends it through the click handler, so the
        // indicator and status bar change with the fragment. Null or unknown tags match no branch
        // and change nothing.
        if (TextUtils.equals(fragmentTag, "home_fragment_tag")) {
            if ("home_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                return;
            } else {
                homeOnNavigatorAdapterClick.navigatorAdapterClick(0, true);
            }
        } else if (TextUtils.equals(fragmentTag, "classify_fragment_tag")) {
            if ("classify_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                return;
            } else {
                homeOnNavigatorAdapterClick.navigatorAdapterClick(1, true);
            }
        } else if (TextUtils.equals(fragmentTag, "introduce_fragment_tag")) {
            if ("introduce_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                return;
            } else {
                homeOnNavigatorAdapterClick.navigatorAdapterClick(2, true);
            }
        } else if (TextUtils.equals(fragmentTag, "cart_fragment_tag")) {
            if ("cart_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                return;
            } else {
                homeOnNavigatorAdapterClick.navigatorAdapterClick(3, true);
            }
        } else if (TextUtils.equals(fragmentTag, "mine_fragment_tag")) {
            if ("mine_fragment_tag".equalsIgnoreCase(curFragmentTag)) {
                return;
            } else {
                homeOnNavigatorAdapterClick.navigatorAdapterClick(4, true);
            }
        }
    }


    @Override
    protected void initDir() {
        // Creates the root, image and log directories from ConstantValues when missing; mkdirs
        // also creates any missing parents, and its result is not checked.
        File dir = new File(ConstantValues.ROOT_PATH);
        File fileDir = new File(dir.getAbsolutePath());

        File dir2 = new File(ConstantValues.IMAGE_PATH + File.separator);
        File fileDir2 = new File(dir2.getAbsolutePath());

        File dir3 = new File(ConstantValues.LOG_PATH + File.separator);
        File fileDir3 = new File(dir3.getAbsolutePath());
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (!fileDir2.exists()) {
            fileDir2.mkdirs();
        }
        if (!fileDir3.exists()) {
            fileDir3.mkdirs();
        }
    }

    @Override
    public void toJumpOne(HostGroupEntity hostGroupEntity) {

        try {
            // The code is cleaned with FixValues.fixStr2 and then parsed; only code 30 leads
            // anywhere, and a parse failure is swallowed.
            int code = Integer.parseInt(FixValues.fixStr2(hostGroupEntity.code));
            if (code == 30) {
                jumpToRedPackage(hostGroupEntity.id, hostGroupEntity.content, hostGroupEntity.reward_money, hostGroupEntity.thumb, hostGroupEntity.success);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void getPrivateSuccess(String title, String content) {
        try {
            // Confirming stores the "hsyx_one_two" marker that onCreate and showPrivate check;
            // cancelling ends the whole process, so the app cannot be used without agreeing.
            HCommonDialog.showPrivate(this, content, new HCommonDialog.DialogClickListener() {
                @Override
                public void confirm(String inputText) {
                    ACache mACache = ACache.get(HomeActivity.this);
                    mACache.put("hsyx_one_two", "hsyx_first");
                }

                @Override
                public void cancel() {
                    System.exit(0);
                }
            });
        } catch (Exception ignored){

        }

    }

    void jumpToRedPackage(String id, String content, String reward_money, String thumb, String success) {
        // When FixValues.formatDouble2 turns the reward into "0.00", no dialog is shown; otherwise
        // all five values go unchanged to HostDialogActivity.
        if (TextUtils.equals("0.00", FixValues.formatDouble2(reward_money))) {

        } else {
            ARouter.getInstance().build("/mine/HostDialogActivity")
                    .withString("id", id)
                    .withString("content", content)
                    .withString("reward_money", reward_money)
                    .withString("thumb", thumb)
                    .withString("success", success)
                    .navigation();
        }
    }

    @Subscribe
    public void firstInit(BaseEvent.FirstEvent firstEvent) {
        // Runs the same directory and scanner setup that onCreate skips while the "hsyx_one_two"
        // or "allowed" marker is missing.
        initDirAndQrScanner();
    }

}
