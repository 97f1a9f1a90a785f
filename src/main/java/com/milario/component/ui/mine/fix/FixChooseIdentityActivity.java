/*
 * Shows a screen for choosing a registration identity. Two buttons each open a choice dialog, and
 * each dialog choice routes by ARouter path to a registration screen, forwarding the phone number
 * this screen received. initViews sets the layout, binds the click handlers, then injects phone.
 * onClick dispatches by view id to chooseFactory or chooseBroker, whose dialog listeners build the
 * routes. No presenter or view class is supplied to the base activity.
 */
package com.milario.component.ui.mine.fix;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;

public class FixChooseIdentityActivity extends BaseActivity {

    @Autowired
    String phone;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_fix_choose_identity);
        ButterKnife.bind(this);
        // Injection runs here, before any click can happen, because every route below forwards
        // phone.
        ARouter.getInstance().inject(this);
        setTopLineGone();
        bindBaseView();
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @OnClick({R.id.fix_choose_factory, R.id.fix_choose_broker})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fix_choose_factory:
                chooseFactory();
                break;
            case R.id.fix_choose_broker:
                chooseBroker();
                break;
        }
    }

    void chooseFactory() {
        CommonDialogUtils.showChooseFactory(this, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int item) {
                // Item 1 sends factoryType "1"; any other item, not only 2, sends factoryType "3".
                // Both go to the same registration path.
                if (item == 1) {
                    ARouter.getInstance().build("/factorie/FactorieRegisterActivity")
                            .withString("phone", phone).withString("factoryType", "1").navigation();
                } else {
                    ARouter.getInstance().build("/factorie/FactorieRegisterActivity")
                            .withString("phone", phone).withString("factoryType", "3").navigation();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    void chooseBroker() {
        CommonDialogUtils.showChooseBroker(this, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int item) {
                // Any item other than 1 leads to the regional manager registration path.
                if (item == 1) {//经纪人注册
                    ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterActivity")
                            .withString("phone", phone).navigation();
                } else {//区域经理注册
                    ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterActivity")
                            .withString("phone", phone).navigation();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }
}
