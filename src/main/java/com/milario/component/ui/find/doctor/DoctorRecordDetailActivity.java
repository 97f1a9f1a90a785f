/*
 * Shows a screen titled with the record detail title, reached through its ARouter path. It reuses
 * the record list layout and returns null for both the presenter and the view class.
 */
package com.milario.component.ui.find.doctor;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;

@Route(path = "/mine/DoctorRecordDetailActivity")
public class DoctorRecordDetailActivity  extends BaseActivity{

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_record);
        ButterKnife.bind(this);
        setTopLineGone();
        setTitleText("问诊记录详情");
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
