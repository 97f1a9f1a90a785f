/*
 * Shows a fixed version page: the title, "V" followed by the app's version name, and a
 * check-updates row whose tap only shows an "already latest" toast. No presenter or view interface
 * is used, so both class getters return null.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.uistatus.UiStatusController;

/**
 * <p>
 *  版本信息
 * </p>
 */
public class FactorieVersionInformationActivity extends BaseActivity {

    @BindView(R.id.tv_version_information)
    TextView tvVersionInformation;
    @BindView(R.id.ll_version_information)
    LinearLayout llVersionInformation;
    @BindView(R.id.ll_check_updates)
    LinearLayout llCheckUpdates;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_version_information);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("版本信息");
        // Nothing is loaded here, so the UI status goes straight to the content state.
        bindUiStatus(UiStatusController.CONTENT);
        // The version name is read from the application context, and a "V" is put in front of it.
        tvVersionInformation.setText("V"+ NetUtils.getVersionName(MApplication.getAppContext()));
    }

    @OnClick({R.id.ll_check_updates})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_updates:
                // No request is made; every tap shows the same toast.
                toast("已是最新版本");
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        // Null here, and in getViewClass below, means no presenter class and no view class are
        // given to the base activity.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public void goLogin() {

    }
}
