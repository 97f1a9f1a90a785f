/*
 * Shows the shop's opening and closing times and lets the user change either with an
 * hour-and-minute picker. Each change is saved at once. At startup the presenter is asked for the
 * stored times, and showBusinessTimeSuccess fills in each label only when a value is present.
 * After a pick, the chosen time goes into its label as HH:mm, and both labels' current text is
 * sent to setBusinessTime. So the other label's text, possibly still the layout default, is sent
 * as well.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieShowBusinessTimeEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMyBusinessHoursManagementPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyBusinessHoursManagementView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class FactorieMyBusinessHoursManagementActivity extends BaseActivity<FactorieMyBusinessHoursManagementPresenter, IFactorieMyBusinessHoursManagementView> implements IFactorieMyBusinessHoursManagementView {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_en_time)
    TextView tvEnTime;
    private int selectTime;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_business_hours_management);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("营业时间管理");
        // Shows the content state straight away instead of waiting for the load.
        bindUiStatus(UiStatusController.CONTENT);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.showBusinessTime();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieMyBusinessHoursManagementPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMyBusinessHoursManagementView.class;
    }


    @Override
    public void showBusinessTimeSuccess(FactorieShowBusinessTimeEntity businessTimeEntity) {
        // A null or empty value leaves the label's current text in place.
        if (!TextUtils.isEmpty(businessTimeEntity.start)) {
            tvStartTime.setText(businessTimeEntity.start);
        }
        if (!TextUtils.isEmpty(businessTimeEntity.end)) {
            tvEnTime.setText(businessTimeEntity.end);
        }
    }


    @OnClick({R.id.tv_en_time, R.id.tv_start_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The type array turns on only the fourth and fifth of its six flags, matching the
                // HH:mm format used on selection.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Example: a selection of 9:05 gives "09:05".
                        String startTime = DateUtil.getDateToString(date.getTime(), "HH:mm");
                        tvStartTime.setText(startTime);
                        // Sends the new start time together with whatever the end label shows.
                        mPresenter.setBusinessTime(tvStartTime.getText().toString(), tvEnTime.getText().toString());

                    }

                    @Override
                    public void onTimeCancle() {

                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelColor(getResources().getColor(R.color.color_212121))
                        .setSubmitColor(getResources().getColor(R.color.color_225CF0))
                        .build();
                // The picker opens at the current time, not at the time shown in the label.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.tv_en_time:
                TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String startTime = DateUtil.getDateToString(date.getTime(), "HH:mm");
                        tvEnTime.setText(startTime);
                        // Sends the start label's text together with the new end time.
                        mPresenter.setBusinessTime(tvStartTime.getText().toString(), tvEnTime.getText().toString());
                    }

                    @Override
                    public void onTimeCancle() {

                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelColor(getResources().getColor(R.color.color_212121))
                        .setSubmitColor(getResources().getColor(R.color.color_225CF0))
                        .build();
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
        }
    }
}
