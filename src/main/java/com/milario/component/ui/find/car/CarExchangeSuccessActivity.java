/*
 * Shows the result of a points exchange: the credited amount arrives as the "credit" route extra
 * and is placed in a confirmation sentence, and a button closes the screen. initViews binds views,
 * injects the extra and sets the title. It then calls loadBaseData, which writes the text and then
 * calls bindBaseView.
 */
package com.milario.component.ui.find.car;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.presenter.find.car.CarExchangeSuccessPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.car.ICarExchangeSuccessView;

@Route(path = "/local/CarExchangeSuccessActivity")
public class CarExchangeSuccessActivity extends BaseActivity<CarExchangeSuccessPresenter, ICarExchangeSuccessView> implements ICarExchangeSuccessView {
    @Autowired(name = "credit")
    String credit;
    @BindView(R.id.pay_success_txt)
    TextView mCredit;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_car_exchange_result);
        ButterKnife.bind(this);
        // 依赖注入
        ARouter.getInstance().inject(this);
        setTitleText("兑换结果");
        loadBaseData();
    }

    /**
     * Bound to the right-hand result button; it only closes this screen.
     */
    @OnClick(R.id.pay_result_right)
    void back() {
        finish();
    }

    @Override
    public void loadBaseData() {
        super.loadBaseData();
        bindView();
        bindBaseView();
    }

    private void bindView() {
        // The raw extra goes through fixStr2 before being joined with the fixed message text.
        mCredit.setText(FixValues.fixStr2(credit) + "积分已到账，请到指定保养点进行保养");
    }


    @Override
    protected Class getPresenterClass() {
        return CarExchangeSuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICarExchangeSuccessView.class;
    }

}
