/*
 * Settings screen that opens address management, feedback, about and update checks, shares an
 * invite, clears the cache, and logs in or out. Its login label follows UserManager.isLogin when
 * the screen is built and LoginStateEvent afterwards. Address, feedback and sharing require a
 * login first; without one the login page opens and the click stops there.
 */
package com.milario.component.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.config.AppPaths;
import com.milario.component.event.user.LoginStateEvent;
import com.milario.component.third.share.ShareHelper;
import com.milario.component.service.update.UpdateChecker;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.model.manager.CacheManager;
import com.milario.model.manager.UserManager;
import com.tencent.mmkv.MMKV;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/SettingActivity")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_login_txt)
    TextView mTxtLogin;


    @BindView(R.id.setting_cache_txt)
    TextView mTxtMemory;

    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_setting);
        setTitleText(R.string.setting_title);
        ButterKnife.bind(this);

        // The same row shows the log-out or the log-in text depending on the current state, and
        // the setting_logout click takes the matching action.
        if (UserManager.isLogin())
            mTxtLogin.setText("退出登录");
        else
            mTxtLogin.setText("登录/注册");
        //获取缓存文件大小
        try {
            // If reading the cache size throws, the setting_ok string is shown instead of a size.
            mTxtMemory.setText(CacheManager.getCacheSize(this));
        } catch (Exception e) {
            mTxtMemory.setText(R.string.setting_ok);
        }
    }


    @Override
    protected void initData() {

    }


    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    /**
     * Each listed id arrives through the view binding; the login-guarded cases return early, so
     * nothing after their guard runs.
     */
    @OnClick({R.id.setting_address, R.id.setting_font, R.id.setting_feedback, R.id.setting_clear, R.id.setting_about_us, R.id.setting_share, R.id.setting_logout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.setting_address:
                if (!UserManager.isLogin()) {
                    openLoginPage();
                    return;
                }
                ARouter.getInstance().build("/mine/ManagerAddressActivity").navigation();
                break;
            case R.id.setting_font://版本更新
                UpdateChecker.checkUpdate(this);
                break;
            case R.id.setting_feedback://意见反馈
                if (!UserManager.isLogin()) {
                    openLoginPage();
                    return;
                }
                ARouter.getInstance().build("/mine/FeedBackActivity").navigation();
                break;

            case R.id.setting_clear://清理缓存
                // Errors in either step are swallowed, and the second step is skipped if the first
                // throws; the label is set to setting_ok whether or not clearing worked.
                try {
                    CacheManager.clearCache(this);
                    CacheManager.deleteDir(new File(AppPaths.CACHE_DIR));
                } catch (Exception e) {

                }
                mTxtMemory.setText(R.string.setting_ok);
                break;
            case R.id.setting_about_us://关于我们
                ARouter.getInstance().build("/mine/AboutUsActivity").navigation();

                break;
            case R.id.setting_share://分享给好友
                if (!UserManager.isLogin()) {
                    openLoginPage();
                    return;
                }
                showShareDialog();
                break;
            case R.id.setting_logout:
                if (UserManager.isLogin()) {
                    logout();
                } else {
                    openLoginPage();
                }
                break;
        }
    }

    /**
     * The user is logged out and the stored cart count and message flag are reset before
     * LoginStateEvent with a null user is posted, so subscribers see the cleared state; then the
     * screen closes.
     */
    void logout() {
        UserManager.logout();
        MMKV.defaultMMKV().encode("cart_count", 0);
        MMKV.defaultMMKV().encode("message", false);
        EventBus.getDefault().post(new LoginStateEvent(null));
        finish();
    }

    /**
     * Opens the login page with the open and out transition animations, navigating from this
     * activity.
     */
    void openLoginPage() {
        ARouter.getInstance().build("/account/LoginOnlyActivity").withTransition(R.anim.activity_open,
                R.anim.activity_out).navigation(this);
    }


    /**
     * Only positions 1 and 2 share, as channel 0 and 1 of ShareHelper.shareWeb; any other position
     * does nothing. The text includes the current user's nickname, which is why the share row
     * requires a login first.
     */
    private void showShareDialog() {
        SelectPickerDialog.showShareDialog(this, true, true,
                false, false, new SelectPickerDialog.ShareChannelCallback() {
                    @Override
                    public void onSelected(int pos) {
                        switch (pos) {
                            case 1:
                                ShareHelper.getInstance().shareWeb(SettingActivity.this, 0, "乐家好物—为您精挑细选", "[来自乐家好物会员—" + UserManager.getUser().nickname + "]邀请您注册乐家好物APP，邀您一起买买买。", "http://app.example/Home/index/download");
                                break;
                            case 2:
                                ShareHelper.getInstance().shareWeb(SettingActivity.this, 1, "乐家好物—为您精挑细选", "[来自乐家好物会员—" + UserManager.getUser().nickname + "]邀请您注册乐家好物APP，邀您一起买买买。", "http://app.example/Home/index/download");
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    /**
     * Handles LoginStateEvent from the EventBus: a null user means logged out and shows the log-in
     * prompt, and any other user shows the log-out text.
     */
    @Subscribe
    public void refresh(LoginStateEvent event) {
        if (event.user == null)
            mTxtLogin.setText("登录/注册");
        else
            mTxtLogin.setText("退出登录");
    }
}
