/*
 * Settings screen with three rows: common questions and promotion open routed screens, while
 * contacting customer service starts the chat-init activity directly. It has no presenter or view
 * interface, so both class getters return null.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.jxccp.ui.view.JXInitActivity;
import com.milario.uistatus.UiStatusController;

/**
 * @describe 设置
 */
public class FactorieMySettingActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_setting);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("设置");
        // Nothing is loaded here, so the content state is shown at once.
        bindUiStatus(UiStatusController.CONTENT);
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @OnClick({R.id.ll_question_answer, R.id.ll_contact_customer, R.id.ll_extension})
    public void onClick(View view) {
        // Dispatches on the clicked row's id; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_question_answer:
                //常见问题
                ARouter.getInstance().build("/factorie/mine/FactorieMyCommonProblemActivity")
                        .navigation();
                break;
            case R.id.ll_contact_customer:
                //联系客服
                Intent intent = new Intent(this, JXInitActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_extension:
                //推广
                ARouter.getInstance().build("/factorie/order/FactoryWantPromitionActivity")
                        .navigation(this);
                break;
        }
    }
}
