/*
 * Hosts a DoctorChatFragment for a text-and-image chat with a doctor. initViews checks that the
 * launching intent carries extras holding a "chatInfo" ChatInfo. If any of these is missing, it
 * shows a toast and closes the screen; otherwise it hands the whole extras bundle to the fragment
 * and places the fragment in the layout. initStatusBar gives the screen white system bars with
 * dark status-bar icons.
 */
package com.milario.component.ui.find.doctor;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.fragment.DoctorChatFragment;
import com.milario.model.entity.VideoRoomInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class DoctorChatActivity extends BaseActivity {

    private DoctorChatFragment mChatFragment;
    private ChatInfo mChatInfo;
    private VideoRoomInfo roomInfo;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_doctor_chat);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        // The three missing cases (no intent, no extras, no chatInfo) each get the same toast and
        // finish, so the fragment is never created without a ChatInfo.
        if (intent == null) {
            toast("暂时无法图文交流");
            finish();
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                toast("暂时无法图文交流");
                finish();
            } else {
                mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
                if (mChatInfo == null) {
                    toast("暂时无法图文交流");
                    finish();
                } else {
                    mChatFragment = new DoctorChatFragment();
                    // The fragment receives every extra as its arguments, not just chatInfo.
                    mChatFragment.setArguments(bundle);
                    // commitAllowingStateLoss does not throw if the activity's state has already
                    // been saved; in that case the transaction may be lost on restore.
                    getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    protected void initStatusBar() {
        // Applies only on API 21 and above. It clears translucent navigation so the bar colours
        // take effect, and it adds flags to the decor view's current UI flags rather than
        // replacing them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_color_white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.common_color_white));
            int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            uiOptions |= flags;
            // light navigation bar icons
            uiOptions |= 16;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * This screen declares neither a presenter nor a view interface.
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
