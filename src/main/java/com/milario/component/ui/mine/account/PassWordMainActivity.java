/*
 * Shows the payment-password settings screen and chooses which entries to offer. initViews binds
 * the views and asks the presenter whether a password exists. The presenter answers through
 * bindView, which shows either the create entry alone or the alter and find entries. Each entry
 * opens another screen with an int "type" extra that tells that screen which flow to run.
 */
package com.milario.component.ui.mine.account;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.model.entity.CommentEntity;
import com.milario.presenter.mine.account.PassWordMainPresenter;
import com.milario.view.mine.account.IPassWordMainView;

public class PassWordMainActivity extends BaseActivity<PassWordMainPresenter, IPassWordMainView> implements IPassWordMainView {
    @BindView(R.id.pass_main_find)
    View mFind;
    @BindView(R.id.pass_main_alter)
    View mAlter;
    @BindView(R.id.pass_main_new)
    View mNew;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pass_word_main);
        ButterKnife.bind(this);
        setTitleText("支付密码设置");
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return PassWordMainPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPassWordMainView.class;

    }

    @Override
    public void loadBaseData() {
        mPresenter.isSetPassword();
    }

    @OnClick({R.id.pass_main_find, R.id.pass_main_alter, R.id.pass_main_new})
    void click(View v) {
        // Find (type 2) and create (type 1) both go through the verification screen first. Alter
        // (type 3) opens SetPassWordActivity directly, and that screen then checks the old
        // password.
        switch (v.getId()) {
            case R.id.pass_main_find:
                ARouter.getInstance().build("/account/VerifyToNewPwActivity")
                        .withInt("type", 2).navigation();
                break;
            case R.id.pass_main_alter:
                ARouter.getInstance().build("/account/SetPassWordActivity")
                        .withInt("type", 3).navigation();
                break;
            case R.id.pass_main_new:
                ARouter.getInstance().build("/account/VerifyToNewPwActivity")
                        .withInt("type", 1).navigation();
                break;
        }
    }

    @Override
    public void bindView(CommentEntity response) {
        // A null response is treated like set_password == 0, so the create entry is still offered
        // when nothing comes back; any nonzero value counts as a password already set.
        if (response == null || response.set_password == 0) {
            mNew.setVisibility(View.VISIBLE);
            mAlter.setVisibility(View.GONE);
            mFind.setVisibility(View.GONE);
        } else {
            mNew.setVisibility(View.GONE);
            mAlter.setVisibility(View.VISIBLE);
            mFind.setVisibility(View.VISIBLE);
        }
    }


}
