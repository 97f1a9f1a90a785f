/*
 * Shows a gifted health package identified by the id and key passed in the intent, and lets the
 * user claim it. initView injects mId and mKey before loadData asks the presenter for the package,
 * which comes back through showHealth. The submit control then sends mId and mKey to the
 * presenter, or opens login when no user is signed in. goToMyHealth leads on to the package list.
 */
package com.milario.component.ui.mine.health;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.presenter.mine.health.ReceiveHealthPresenter;
import com.milario.view.mine.health.ReceiveHealthView;
import com.milario.common.base.BaseActivity;
import com.milario.model.user.UserManager;
import com.milario.model.entity.HealthEntity;
import com.milario.utils.FixValues;

import java.util.concurrent.TimeUnit;

/**
 * 领取体检套餐
 *
 */
@Route(path = "/mine/ReceiveHealthActivity")
public class ReceiveHealthActivity extends BaseActivity<ReceiveHealthPresenter, ReceiveHealthView> implements ReceiveHealthView {
    @BindView(R.id.receive_head_img)
    ImageView imageView;
    @BindView(R.id.receive_nickname)
    TextView mNickName;
    @BindView(R.id.receive_tips)
    TextView mNickTips;
    @BindView(R.id.receive_time)
    TextView mTime;
    @BindView(R.id.receive_money)
    TextView mMoney;
    @BindView(R.id.receive_submit)
    TextView mSubmit;


    @Autowired(name = "key")
    String mKey;

    @Autowired(name = "id")
    String mId;


    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_receive_health);
        ButterKnife.bind(this);
        setTitleText("领取体检套餐");
        // Injection must come before loadData, which reads mId.
        ARouter.getInstance().inject(this);
        loadData();
        subscribeSubmit();
    }


    private void subscribeSubmit() {
        // throttleFirst passes the first event and drops any others for 2 seconds, so repeated
        // events within that window trigger only one receive. The subscription is handed to
        // addDisposable.
        addDisposable(com.jakewharton.rxbinding2.b.a.a(mSubmit).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::onSubmitClicked));
    }

    private void onSubmitClicked(Object click) throws Exception {
        receive();
    }

    private void receive() {
        // Logged-out users are sent to the login route with a custom transition instead of
        // claiming.
        if (UserManager.isLoggedIn()) {
            mPresenter.receive(mId, mKey);
        } else {
            ARouter.getInstance().build("/account/LoginOnlyActivity")
                    .withTransition(R.anim.activity_open, R.anim.activity_out).navigation(this);
        }
    }

    @Override
    public void loadData() {
        mPresenter.receiveHealth(mId);
    }

    @Override
    protected Class getPresenterClass() {
        return ReceiveHealthPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ReceiveHealthView.class;
    }

    @Override
    public void showHealth(HealthEntity entity) {
        HImageLoader.loadAvatar(this, entity.avatar, imageView);
        mNickName.setText(entity.user_name);
        // The price is formatted through FixValues.fixStr2 before display.
        mMoney.setText(FixValues.fixStr2(entity.getPrice()));
        mTime.setText(entity.times);
    }

    @Override
    public void goToMyHealth() {
        ARouter.getInstance().build("/mine/MyHealthPlanActivity").navigation();
    }
}
