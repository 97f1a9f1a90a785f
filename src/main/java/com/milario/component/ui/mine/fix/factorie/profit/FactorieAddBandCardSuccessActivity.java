/*
 * Shows the screen reached after a card is added, with the title bar hidden and content state
 * displayed. Its finish button pops the activity stack back to FactorieHomeActivity and closes
 * this screen. It declares no presenter or view interface.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.uistatus.UiStatusController;

public class FactorieAddBandCardSuccessActivity extends BaseActivity {


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_add_band_card_success);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("添加银行卡");
        mTitlebar.setVisibility(View.GONE);
        bindUiStatus(UiStatusController.CONTENT);
        setTopLineGone();

    }


    @OnClick(R.id.tv_finish)
    public void onClick(View v) {

        //回到工厂首页
        ActivityTack.getInstanse().popUntilActivity(FactorieHomeActivity.class);
        // Closes this screen explicitly after the stack has been unwound.
        finish();
    }


    @Override
    protected void initStatusBar() {
        // Paints the status bar light grey with alpha 0 for the swipe-back layout.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_light_grey1), 0);
    }

    @Override
    protected Class getPresenterClass() {
        // This screen declares no presenter class.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
