/*
 * Settings screen that shows login state, cache size, app version and a push toggle, and routes
 * taps on its rows to navigation, cache clearing, sharing and logout. initViews binds the views
 * through ButterKnife and fills every label from current state; the single click method then
 * dispatches each bound row by view ID. The address, feedback, share and logout rows send the user
 * to the login screen when nobody is logged in. Logout clears stored session data and posts an
 * UpdateLoginInfo event with a null user; refresh uses that event type to relabel the login text.
 * The privacy row asks the presenter, which answers through success or fail.
 */
package com.milario.component.ui.mine.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.net.NetUtils;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.service.update.UpdateChecker;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.helper.DataCleanManager;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.setting.SettingPresenter;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.view.mine.setting.ISettingView;
import com.tencent.mmkv.MMKV;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter, ISettingView> implements ISettingView {

    /**
     * Label whose text flips between logout and login/register wording, set both here in initViews
     * and again in refresh.
     */
    @BindView(R.id.setting_login_txt)
    TextView mTxtLogin; //登录

    @BindView(R.id.setting_cache_txt)
    TextView mTxtMemory; //缓存大小

    @BindView(R.id.setting_version_txt)
    TextView mTVersion; //版本号

    @BindView(R.id.btn_radio)
    ImageView mBtnRadioPush; //是否开启推送

    /**
     * Both push icons are loaded once in initViews so togglePush only swaps between them.
     */
    private Drawable mRadioPushCheckDrawable;
    private Drawable mRadioPushUnCheckDrawable;
    /**
     * Mirrors the stored "isPush" value exactly; true shows the unchecked icon, false the checked
     * one.
     */
    private boolean mClosePush;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_setting);
        setTitleText(R.string.setting_title);
        // Must run after setAbContentView so the bound IDs exist in the inflated layout; before it
        // the annotated fields are null.
        ButterKnife.bind(this);

        if (UserInfoManager.isLogin()) {
            mTxtLogin.setText("退出登录");
        } else {
            mTxtLogin.setText("登录/注册");
        }

        // Computing the cache size can throw; the label then shows the same setting_ok text used
        // after a clear, rather than leaving the screen half filled.
        try {
            mTxtMemory.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            mTxtMemory.setText(R.string.setting_ok);
        }
        mTVersion.setText("V" + NetUtils.getVersionName(MApplication.getAppContext()));

        //是否开启推送
        mClosePush = SharedPreferencesHelper.getInstance().getBoolean("isPush", true);
        // With no saved key the default true applies, so a fresh install starts on the unchecked
        // icon, and the first tap stores false and shows the checked icon.
        mRadioPushCheckDrawable = ContextCompat.getDrawable(this, R.drawable.icon_mine_btn_radio_checked);
        mRadioPushUnCheckDrawable = ContextCompat.getDrawable(this, R.drawable.icon_mine_btn_radio_unchecked);
        mBtnRadioPush.setImageDrawable(mClosePush ? mRadioPushUnCheckDrawable : mRadioPushCheckDrawable);

    }

    /**
     * These two methods tell the base class which presenter and view interface this screen pairs.
     */
    @Override
    protected Class getPresenterClass() {
        return SettingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISettingView.class;
    }


    /**
     * 切换推送开关
     */
    private void togglePush() {
        // Flip, redraw, then persist, so the icon and the stored "isPush" value stay equal after
        // each tap.
        mClosePush = !mClosePush;
        mBtnRadioPush.setImageDrawable(mClosePush ? mRadioPushUnCheckDrawable : mRadioPushCheckDrawable);
        SharedPreferencesHelper.getInstance().put("isPush", mClosePush);
    }

    /**
     * One handler serves all ten rows; SettingActivity_ViewBinding attaches it to each of these
     * IDs.
     */
    @OnClick({R.id.btn_radio, R.id.setting_address, R.id.setting_font, R.id.setting_feedback, R.id.setting_clear,
            R.id.setting_about_us, R.id.setting_share, R.id.setting_logout, R.id.setting_logout_txt,R.id.setting_private})
    void click(View view) {
        switch (view.getId()) {
            // No login check here; the presenter's answer arrives later in success or fail.
            case R.id.setting_private:
                mPresenter.getPrivate();
                break;

            // Account deletion asks for confirmation first; confirming ends in the same logout()
            // used by the logout row.
            case R.id.setting_logout_txt:
                CommonDialogs.showSelectDialog(this, "温馨提示", "账号注销申请提交后，若符合注销要求将在14个工作日内完成。账号注销后，将不可恢复，请谨慎操作。", "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                super.run();
                            }
                        }.start();
                        logout();
                    }

                    @Override
                    public void cancel() {

                    }
                });


                break;

            case R.id.btn_radio: {
                togglePush();
                break;
            }

            // Address, feedback, share and logout below all require a logged-in user and otherwise
            // open the login screen.
            case R.id.setting_address: {
                if (UserInfoManager.isLogin()) {
                    ARouter.getInstance()
                            .build("/mine/ManagerAddressActivity")
                            .navigation();
                } else {
                    toLogin();
                }
                break;
            }

            // This row runs the update check with its dialog, not a font setting.
            case R.id.setting_font: {
                UpdateChecker.checkForUpdateWithDialog(this);
                break;
            }


            case R.id.setting_feedback: {
                if (UserInfoManager.isLogin()) {
                    ARouter.getInstance()
                            .build("/mine/FeedBackActivity")
                            .navigation();
                } else {
                    toLogin();
                }

                break;
            }
            // Any failure while deleting is swallowed, so the label always reads setting_ok
            // afterwards even if some files remain.
            case R.id.setting_clear: {
                //清除缓存
                try {
                    DataCleanManager.clearAllCache(this);
                    // Besides the cache cleared by DataCleanManager, the image directory at
                    // ConstantValues.IMAGE_PATH is deleted too.
                    DataCleanManager.deleteFile(new File(ConstantValues.IMAGE_PATH));
                } catch (Exception ignored) {

                }
                mTxtMemory.setText(R.string.setting_ok);
                break;
            }
            // About us opens without a login check, unlike most other rows.
            case R.id.setting_about_us: {
                ARouter.getInstance()
                        .build("/mine/AboutUsActivity")
                        .navigation();
                break;
            }
            case R.id.setting_share: {
                if (UserInfoManager.isLogin()) {
                    share();
                } else {
                    toLogin();
                }
                break;
            }
            case R.id.setting_logout: {
                if (UserInfoManager.isLogin()) {
                    logout();
                } else {
                    toLogin();
                }

                break;
            }
        }
    }


    /**
     * 退出账号
     */
    void logout() {
        // Clears the in-memory user first; the cached token, login ID and package ID are removed
        // next, and the cart count and message flag are reset in MMKV.
        UserInfoManager.clearUser();
        // Storage errors are ignored so the logout event is still posted and the screen still
        // closes.
        try {
            initACache().remove(ConstantValues.AccessToken);
            initACache().remove(ConstantValues.LoginId);
            initACache().remove("PatientPackageId");
            MMKV.defaultMMKV().encode(ConstantValues.CART_COUNT, 0);
            MMKV.defaultMMKV().encode(ConstantValues.MESSAGE, false);
        } catch (Exception ignored) {
        }
        // A null user tells every subscriber, including refresh, that the session has ended.
        EventBus.getDefault().post(new BaseEvent.UpdateLoginInfo(null));
        finish();
    }


    /**
     * 去登录
     */
    void toLogin() {
        // Passing this activity to navigation lets ARouter apply the open and exit animations set
        // by withTransition.
        ARouter.getInstance()
                .build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .navigation(this);
    }


    /**
     * 分享
     */
    private void share() {
        // Only reachable while logged in, so getUser() below is read for an active user; the
        // nickname is taken at share time.
        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int type) {
                // Type 1 passes 0 and type 2 passes 1 as the second argument; any other type does
                // nothing.
                if (type == 1) {
                    Wxpay.getInstance().shareWebToWx(SettingActivity.this,
                            0,
                            "星河商城—为您精挑细选",
                            "[来自星河商城会员—" + UserInfoManager.getUser().nickname + "]邀请您注册星河商城APP，邀您一起买买买。",
                            "http://wxuser.shop.example/Home/index/download"
                    );
                }
                if (type == 2) {
                    Wxpay.getInstance().shareWebToWx(SettingActivity.this,
                            1,
                            "星河商城—为您精挑细选",
                            "[来自星河商城会员—" + UserInfoManager.getUser().nickname + "]邀请您注册星河商城APP，邀您一起买买买。",
                            "http://wxuser.shop.example/Home/index/download"
                    );
                }
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Keeps the login label in step with login and logout events posted anywhere in the app.
     */
    @Subscribe
    public void refresh(BaseEvent.UpdateLoginInfo event) {
        if (event.user == null) {
            mTxtLogin.setText("登录/注册");
        } else {
            mTxtLogin.setText("退出登录");
        }
    }



    @Override
    protected void initUiStatus() {

    }

    /**
     * Fallback when the presenter cannot supply the privacy text: opens a fixed privacy page URL
     * instead.
     */
    @Override
    public void fail() {
        ARouter.getInstance()
                .build("/common/CommonWebActivity")
                .withString("title", "隐私政策")
                .withString("url", "https://test.shop.example/privity.html")
                .navigation();
    }

    /**
     * Shows the privacy title and content returned by the presenter as text in a web view screen,
     * rather than a URL.
     */
    @Override
    public void success(String title, String content) {
        ARouter.getInstance()
                .build("/common/CommonWebBActivity")
                .withString("title", title)
                .withString("content", content)
                .navigation();
    }
}
