/*
 * Shows the details of a verification. initViews sets the layout, binds the annotated views, lets
 * ARouter fill status from the intent and then runs the base and local view setup. The base class
 * gets the presenter and view interface types from getPresenterClass and getViewClass.
 */
package com.milario.component.ui.mine.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.presenter.mine.verify.VerifyDetailPresenter;
import com.milario.view.mine.verify.IVerifyDetailView;

public class VerifyDetailActivity extends BaseActivity<VerifyDetailPresenter, IVerifyDetailView> implements IVerifyDetailView {

    /**
     * Holds -1 unless the launching intent carries a "status" int extra, which ARouter injection
     * writes here during initViews.
     */
    int status = -1;

    @BindView(R.id.identify_detail_type)
    TextView mTxtType;

    @BindView(R.id.identify_detail_name)
    TextView mTxtName;

    @BindView(R.id.identify_detail_phone)
    TextView mTxtPhone;

    @BindView(R.id.identify_detail_id_view_line)
    View mIdViewLine;

    @BindView(R.id.identify_detail_phone_view)
    View mPhoneView;

    @BindView(R.id.identify_type_view)
    View mTypeView;

    @BindView(R.id.identify_type_view_line)
    View mTypeViewLine;

    @BindView(R.id.identify_detail_phone_title)
    TextView mThirdTitle;
    @BindView(R.id.identify_type)
    TextView mType;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because each bound id is required and a
        // missing one throws. Injection runs before the view setup calls that follow it.
        setAbContentView(R.layout.activity_verify_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindBaseView();
        bindView();
    }

    @Override
    protected Class getPresenterClass() {
        return VerifyDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IVerifyDetailView.class;
    }

    private void bindView() {

    }
}
