/*
 * Shows a health plan that can be received, identified by the `id` and `key` route extras.
 * `initViews` injects the extras, then asks the presenter for details by `id`, which
 * `receiveHealthSuccess` renders. A throttled submit button receives the plan with `id` and `key`
 * when the user is logged in, or opens login otherwise. After a successful receive, the user is
 * taken to the plan list.
 */
package com.milario.component.ui.find.health;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.model.entity.HealthEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.find.health.ReceiveHealthPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.health.IReceiveHealthView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ReceiveHealthActivity extends BaseActivity<ReceiveHealthPresenter, IReceiveHealthView> implements IReceiveHealthView {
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
    /**
     * Filled from the intent by `ARouter` injection; this stays null until `inject` runs.
     */
    @Autowired
    String key;
    @Autowired
    String id;
    @BindView(R.id.receive_submit)
    TextView mSubmit;
    /**
     * `inject` must precede `loadBaseData`, which reads `id`, and `bind` must precede
     * `addListener`, which uses `mSubmit`.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_receive_health);
        ButterKnife.bind(this);
        setTitleText("领取体检套餐");
        ARouter.getInstance().inject(this);
        loadBaseData();
        addListener();
    }

    /**
     * Only the first tap in each 2-second window gets through. The subscription is registered with
     * `addDisposable`.
     */
    private void addListener() {
        addDisposable(RxView.clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
            login();
        }));
    }

    /**
     * A logged-out user is sent to the login screen, and nothing here retries the receive
     * afterwards.
     */
    private void login() {
        if(UserInfoManager.isLogin())
            mPresenter.receive(id,key);
        else ARouter.getInstance().build("/account/LoginOnlyActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation(this);
    }


    @Override
    public void loadBaseData() {
        mPresenter.receiveHealth(id);
    }

    @Override
    protected Class getPresenterClass() {
        return ReceiveHealthPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IReceiveHealthView.class;
    }

    /**
     * Fills the avatar, name, formatted price and time. `mNickTips` is not set here.
     */
    @Override
    public void receiveHealthSuccess(HealthEntity entity) {
        HImageLoader.loadHeadImage(this,entity.avatar,imageView);
        mNickName.setText(entity.user_name);
        mMoney.setText(FixValues.fixStr2(entity.getPrice()));
        mTime.setText(entity.times);
    }

    @Override
    public void receiveSuccess() {
        ARouter.getInstance().build("/mine/MyHealthPlanActivity").navigation();
    }
}
