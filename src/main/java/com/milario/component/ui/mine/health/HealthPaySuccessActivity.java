/*
 * Confirmation screen after a health-check payment, showing the credit and currency amounts
 * received as extras. initView injects the extras, then formats them and decides whether the
 * currency row is visible. The four buttons share one click handler that opens a rule page, the
 * home tab or a mall page. The credit-rule button goes through presenter.loadScore, and
 * showScoreRule is the view callback that opens the rule content in a web page. Some buttons also
 * ask ActivityTack to drop HealthPlanActivity and HealthPayActivity.
 */
package com.milario.component.ui.mine.health;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.HomeActivity;
import com.milario.model.entity.ScoreMineEntity;
import com.milario.presenter.mine.health.HealthPaySuccessPresenter;
import com.milario.common.tools.ActivityTack;
import com.milario.utils.FixValues;
import com.milario.view.mine.health.HealthPaySuccessView;

@Route(path = "/mine/HealthPaySuccessActivity")
public class HealthPaySuccessActivity extends BaseActivity<HealthPaySuccessPresenter, HealthPaySuccessView> implements HealthPaySuccessView {

    @BindView(R.id.pay_success_score_count)
    TextView mTxtScore;
    @BindView(R.id.pay_success_huobi)
    View mHuobiView;
    @BindView(R.id.pay_success_huobi_count)
    TextView mTxtHuobi;

    @Autowired(name = "credit")
    String credit;
    @Autowired(name = "currency")
    String currency;

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_health_pay_success);
        ButterKnife.bind(this);
        setTitleText("付款成功");
        // Injection must run before the code below, which reads credit and currency.
        ARouter.getInstance().inject(this);

        // This row's visibility is decided by currency. It is hidden when currency is
        // empty or formats to "0".
        if (!TextUtils.isEmpty(currency) && !"0".equalsIgnoreCase(FixValues.fixStr2(currency))){
            mHuobiView.setVisibility(View.VISIBLE);
        }else {
            mHuobiView.setVisibility(View.GONE);
        }
        // Credit is always shown, prefixed with "+", after FixValues.fixStr2 formatting.
        mTxtScore.setText("+"+FixValues.fixStr2(credit));
        mTxtHuobi.setText("+"+FixValues.fixStr2(currency));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return HealthPaySuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return HealthPaySuccessView.class;
    }

    @OnClick({R.id.pay_success_score_rule, R.id.pay_success_huobi_rule, R.id.pay_result_left, R.id.pay_result_right})
    void click(View view) {
        switch (view.getId()) {
            case R.id.pay_success_score_rule:
                presenter.loadScore();
                break;
            case R.id.pay_success_huobi_rule:
                ARouter.getInstance().build("/mine/MoneyActivity").navigation();
                // The plan and pay screens are removed, but unlike the left and right buttons this
                // one does not finish the current activity.
                ActivityTack.getInstanse().removeActivityByClass(HealthPlanActivity.class);
                ActivityTack.getInstanse().removeActivityByClass(HealthPayActivity.class);
                break;
            case R.id.pay_result_left:
                Intent intent = new Intent(this, HomeActivity.class);
                // This extra tells HomeActivity which fragment tag to open.
                intent.putExtra("fragment_tag_key","home_fragment_tag");
                startActivity(intent);
                finish();
                break;
            case R.id.pay_result_right:
                ARouter.getInstance().build("/good/integral/integralMallActivity")
                        .navigation();
                ActivityTack.getInstanse().removeActivityByClass(HealthPlanActivity.class);
                ActivityTack.getInstanse().removeActivityByClass(HealthPayActivity.class);
                finish();
                break;

        }
    }

    @Override
    public void showScoreRule(ScoreMineEntity entity) {
        // The rule entity's title and content become the web page's extras.
        ARouter.getInstance().build("/common/CommonWebBActivity")
                .withString("title",entity.getTitle())
                .withString("content",entity.getContent())
                .navigation();

        ActivityTack.getInstanse().removeActivityByClass(HealthPlanActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(HealthPayActivity.class);
    }
}
