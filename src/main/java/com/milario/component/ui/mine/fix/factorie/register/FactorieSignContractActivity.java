/*
 * Collects contract terms during manufacturer registration: start and end dates, a sale amount and
 * a delivery-day limit. loadBaseData prefills the dates and fixes the limit at 2. The submit
 * button, throttled to one click per two seconds, runs next, which validates the inputs, writes
 * them into the routed data map and passes it to FactorieSignContractPresenter.factorieDatum. When
 * the presenter calls contractSignSuccess with a signature, a preview map is built from data and
 * the two dates, and the preview contract screen opens. The date pickers reject choices where the
 * start would not precede the end.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieSignContractPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSignContractView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.utils.DateUtil;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FactorieSignContractActivity extends BaseActivity<FactorieSignContractPresenter, IFactorieSignContractView>
        implements IFactorieSignContractView{

    @BindView(R.id.sign_contract_money_et)
    EditText etMoney;
    @BindView(R.id.sign_contract_limit_et)
    EditText etLimit;
    @BindView(R.id.sign_contract_start)
    View vStart;
    @BindView(R.id.sign_contract_end)
    View vEnd;
    @BindView(R.id.sign_contract_start_tv)
    TextView tvStart;
    @BindView(R.id.sign_contract_end_tv)
    TextView tvEnd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    //开始时间选择框
    TimePickerView startDatePickerView;
    /**
     * Both date strings are sliced at fixed positions 0-4, 5-7 and 8-10 in contractSignSuccess,
     * which fits the yyyy-MM-dd form the pickers write.
     */
    String startDateStr = "";
    //结束时间选择框
    TimePickerView endDatePickerView;
    String endDateStr = "";
    /**
     * This map is filled by ARouter injection. next writes the contract fields into it, and
     * contractSignSuccess reads name, IDnum, bossname, phone and the written fields back, so it
     * must be non-null before submit.
     */
    Map<String, Object> data;
    int userType;
    String token;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_sign_contract);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("填写合同信息");
        loadBaseData();
        setClickListener();
    }

    /**
     * Clears the field whenever the trimmed text starts with 0, so inputs like 0, 05 or 0.5 are
     * wiped. The setText call fires this callback again with empty text, which passes.
     */
    @OnTextChanged(value = R.id.sign_contract_money_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMoneyTextChanged() {
        String msg = etMoney.getText().toString().trim().toString();
        if (msg.startsWith("0")) {
            etMoney.setText("");
        }
        return;
    }

    /**
     * Applies the same leading-zero rule to the limit field, which loadBaseData also disables.
     */
    @OnTextChanged(value = R.id.sign_contract_limit_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTimeTextChanged() {
        String msg = etLimit.getText().toString().trim();
        if (msg.startsWith("0")) {
            etLimit.setText("");
        }
        return;
    }

    private void setClickListener() {
        // throttleFirst lets the first click through and drops any further clicks within two
        // seconds, so a double tap submits once.
        addDisposable( RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe( a -> {
                    next();
                }));
    }

    @Override
    public void loadBaseData() {
        // The start date is prefilled from StringUtils.getCurrentTime2 and the end date from
        // StringUtils.getCurrYearLastStr. The delivery limit is set to 2 and its field is
        // disabled, so the user cannot change it.
        bindUiStatus(UiStatusController.CONTENT);
        startDateStr = StringUtils.getCurrentTime2();
        tvStart.setText(startDateStr);
        endDateStr = StringUtils.getCurrYearLastStr();
        endDateStr.equalsIgnoreCase(startDateStr);
        tvEnd.setText(endDateStr);

        etLimit.setText("2");
        etLimit.setEnabled(false);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieSignContractPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieSignContractView.class;
    }


    /**
     * 时间选择器
     */
    private void initStartTimePickerView() {
        Calendar defalutStart = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so 11 is December.
        endDate.set(2100, 11, 31);
        //时间选择器
        startDatePickerView = new TimePickerView(
                new TimePickerView.Builder(this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String dateStr = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                                // endDateStr is parsed as yyyy-MM-dd, which gives the start of
                                // that day. Any picked time on that day or later is therefore
                                // refused, so the start must be strictly earlier than the end.
                                if(!TextUtils.isEmpty(endDateStr)
                                        && DateUtil.getStringToDate(endDateStr, "yyyy-MM-dd") <= date.getTime()) {
                                    toast("开始时间要大于截止时间");
                                    return;
                                }
                                if(startDateStr.equalsIgnoreCase(dateStr)) {
                                    return;
                                }
                                startDateStr = dateStr;
                                tvStart.setText(startDateStr);
                            }

                            @Override
                            public void onTimeCancle() {

                            }
                        })
                        .setType(new boolean[]{true, true, true, false, false, false})//"年-月-日"
                        .setContentSize(15)//滚轮文字大小
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("选择时间")//标题文字
                        .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.color_333333))//取消按钮文字颜色
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))//标题背景颜色
                        .isCyclic(true)//是否循环滚动
                        .setDate(defalutStart)
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                        .isCenterLabel(false)
                        .isDialog(false) //是否显示为对话框样式
        );
    }

    /**
     * Builds and immediately shows the end picker. Its lower bound is the current start date
     * parsed with StringUtils.toDate111, or today when the start is empty; its upper bound is the
     * end of year 2100.
     */
    private void initEndTimePickerViewAndShow() {
        boolean[] type = new boolean[]{true, true, true, false, false, false};//'年-月-日'
        Calendar defalutStart = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        if(!TextUtils.isEmpty(startDateStr)) {
            startDate.setTime(StringUtils.toDate111(startDateStr));
        }
        Calendar endDate = Calendar.getInstance();

        endDate.set(2100, 11, 31);
        //时间选择器
        endDatePickerView = new TimePickerView(
                new TimePickerView.Builder(this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                String dateStr = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                                // The end pick is refused when the parsed start time is not
                                // earlier than the picked time.
                                if(!TextUtils.isEmpty(startDateStr)
                                        && DateUtil.getStringToDate(startDateStr, "yyyy-MM-dd") >= date.getTime()) {
                                    toast("开始时间要大于截止时间");
                                    return;
                                }
                                // Re-picking the current end date is ignored, so the label is
                                // rewritten only on a change.
                                if(endDateStr.equalsIgnoreCase(dateStr)) {
                                    return;
                                }
                                endDateStr = dateStr;
                                tvEnd.setText(endDateStr);
                            }

                            @Override
                            public void onTimeCancle() {

                            }
                        })
                        .setType(type)//"年-月-日"
                        .setContentSize(15)//滚轮文字大小
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("选择时间")//标题文字
                        .setTitleColor(getResources().getColor(R.color.color_333333))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.color_333333))//取消按钮文字颜色
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))//标题背景颜色
                        .isCyclic(true)//是否循环滚动
                        .setDate(defalutStart)
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                        .isCenterLabel(false)
                        .isDialog(false) //是否显示为对话框样式
        );
        endDatePickerView.show();
    }

    /**
     * Checks start, end, amount and limit in that order, and stops with a toast at the first one
     * that is empty. Only then are the five keys written into data. Each put overwrites the
     * earlier value, so a repeated submit sends the latest input.
     */
    private void next() {
        if(TextUtils.isEmpty(startDateStr)) {
            toast("请选择合同开始日期");
            return;
        }
        if(TextUtils.isEmpty(endDateStr)) {
            toast("请选择合同截止日期");
            return;
        }
        String money = etMoney.getText().toString().trim();
        String dateLimit = etLimit.getText().toString().trim();
        if(TextUtils.isEmpty(money)) {
            toast("请输入销售金额");
            return;
        }
        if(TextUtils.isEmpty(dateLimit)) {
            toast("请输入发货日期");
            return;
        }
        data.put("contract_start", startDateStr);
        data.put("contract_end", endDateStr);
        // The settlement method is sent as the fixed value "1"; no input on this screen sets it.
        data.put("sett_method", "1");
        data.put("sale_amount", money);
        data.put("fahuo_day", dateLimit);
        mPresenter.factorieDatum(data);
    }

    @Override
    public void contractSignSuccess(String signature) {
        // Builds the preview fields. For a value shaped like yyyy-MM-dd, the slices give yyyy, MM
        // and dd for each date. A shorter date string makes substring throw.
        Map<String, String> dataForPreview = new HashMap<>();
        dataForPreview.put("hj11", signature);
        // requireNonNull throws if the key is absent from data, and the cast fails if the stored
        // value is not a String.
        dataForPreview.put("hj10", (String) Objects.requireNonNull(data.get("name")));
        dataForPreview.put("hj12", startDateStr.substring(0, 4));
        dataForPreview.put("hj13", startDateStr.substring(5, 7));
        dataForPreview.put("hj14", startDateStr.substring(8, 10));
        dataForPreview.put("hj15", endDateStr.substring(0, 4));
        dataForPreview.put("hj16", endDateStr.substring(5, 7));
        dataForPreview.put("hj17", endDateStr.substring(8, 10));
        dataForPreview.put("hj18", (String) Objects.requireNonNull(data.get("fahuo_day")));

        dataForPreview.put("hj19", (String) Objects.requireNonNull(data.get("sale_amount")));
        // hj21 is a constant rather than user input.
        dataForPreview.put("hj21", "示例企业");

        dataForPreview.put("idcard", (String) Objects.requireNonNull(data.get("IDnum")));
        dataForPreview.put("nickname", (String) Objects.requireNonNull(data.get("bossname")));
        dataForPreview.put("phone", (String) Objects.requireNonNull(data.get("phone")));

        // userType is sent as the constant 2, not the injected userType field. withObject needs
        // ARouter's SerializationService to pass the map.
        ARouter.getInstance().build("/factorie/FactoriePreviewContractActivity")
                .withObject("data", dataForPreview)
                .withInt("userType", 2)
                .navigation();
    }
}
