/*
 * Shows the result of a health-plan payment: the credit and currency amounts passed in by the
 * router, and buttons that lead to the rules pages, the home screen or the integral mall.
 * initViews inflates and binds the layout and injects the route extras before it fills the text
 * views. Clicks go to the presenter or to ARouter routes. The rule buttons and the mall button
 * also drop HealthPlanActivity and HealthPayActivity from ActivityTack. getScoreSuccess is the
 * view callback that opens a web page built from the loaded score data.
 */
package com.milario.component.ui.find.health;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.HomeActivity;
import com.milario.model.entity.ScoreMineEntity;
import com.milario.presenter.find.health.HealthPaySuccessPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.health.IHealthPaySuccessView;

public class HealthPaySuccessActivity extends BaseActivity<HealthPaySuccessPresenter, IHealthPaySuccessView> implements IHealthPaySuccessView {

    @Autowired(name = "credit")
    String credit;

    @Autowired(name = "currency")
    String currency;

    @BindView(R.id.pay_success_score_count)
    TextView mTxtScore;

    @BindView(R.id.pay_success_huobi)
    View mHuobiView;
    @BindView(R.id.pay_success_huobi_count)
    TextView mTxtHuobi;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_health_pay_success);
        ButterKnife.bind(this);

        setTitleText("付款成功");

        // Must come before the visibility check and setText below, because credit and currency are
        // null until injection.
        ARouter.getInstance().inject(this);

        // The currency row's visibility depends on currency alone. It is hidden when currency is null,
        // empty, or formats to "0".
        if (TextUtils.isEmpty(currency) || "0".equalsIgnoreCase(FixValues.fixStr2(currency))) {
            mHuobiView.setVisibility(View.GONE);
        }else {
            mHuobiView.setVisibility(View.VISIBLE);
        }
        // The score line always shows a leading "+", even when credit was absent and its value has
        // to be formatted from null.
        mTxtScore.setText("+" + FixValues.fixStr2(credit));
        // This text is set even when the row is hidden, so it is already filled if the row is
        // shown later.
        mTxtHuobi.setText("+" + FixValues.fixStr2(currency));
    }

    @Override
    protected void initUiStatus() {

    }

    @Override
    protected Class getPresenterClass() {
        return HealthPaySuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHealthPaySuccessView.class;
    }


    /**
     * All four bound views share this handler, which branches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.pay_success_score_rule, R.id.pay_success_huobi_rule, R.id.pay_result_left, R.id.pay_result_right})
    void click(View view) {
        switch (view.getId()) {
            case R.id.pay_success_score_rule:
                // This branch does not navigate at once; the page opens later in getScoreSuccess,
                // once the presenter has the data.
                mPresenter.loadScore();
                break;
            case R.id.pay_success_huobi_rule:
                ARouter.getInstance()
                        .build("/mine/MoneyActivity")
                        .navigation();
                // This branch leaves this screen open but removes the plan and pay screens behind
                // it, so pressing back returns here.
                clearActivity();
                break;
            case R.id.pay_result_left:
                Intent intent = new Intent(HealthPaySuccessActivity.this, HomeActivity.class);
                // Tells HomeActivity which fragment to show, so the user lands on the home tab
                // instead of the last tab they used.
                intent.putExtra("fragment_tag_key", "home_fragment_tag");
                startActivity(intent);
                finish();
                break;
            case R.id.pay_result_right:
                ARouter.getInstance()
                        .build("/good/integral/integralMallActivity")
                        .navigation();
                clearActivity();
                // Unlike the rules branches, this one also finishes this activity, so the mall
                // replaces the whole payment flow.
                finish();
                break;
        }
    }

    /**
     * Both removals go by class, so every tracked instance of either screen is affected; if none
     * is tracked, nothing is removed.
     */
    private void clearActivity() {
        ActivityTack.getInstanse().removeActivityByClass(HealthPlanActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(HealthPayActivity.class);
    }

    @Override
    public void getScoreSuccess(ScoreMineEntity data) {
        // The title and content are taken straight from the score data and passed as string extras
        // to the shared web page route.
        ARouter.getInstance()
                .build("/common/CommonWebBActivity")
                .withString("title", data.getTitle())
                .withString("content", data.getContent())
                .navigation();
        clearActivity();
    }
}
