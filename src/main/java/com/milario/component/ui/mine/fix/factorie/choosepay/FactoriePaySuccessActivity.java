/*
 * Shows the outcome of a factory order payment, chosen by the type extra. Type 0 builds a failure
 * layout with a deadline countdown. Any other type asks the presenter for the order's oil and
 * voucher data, and oilGetDoctorSuccess then fills the success layout and may open a dialog. The
 * two buttons pop the tracked activity stack back to a home or order list screen picked by the
 * stored userType and rfOrderType. On success, the second button also opens the order detail.
 */
package com.milario.component.ui.mine.fix.factorie.choosepay;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.mine.fix.broker.BrokerHomeActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFaqEntity;
import com.milario.component.ui.mine.fix.factorie.inventory.FactorieReplenishmentOrdersActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactoriePaySuccessPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactoriePaySuccessView;
import com.milario.component.ui.mine.fix.manager.RegionalHomeActivity;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountDownTextView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.milario.utils.SharedPreferencesHelper;

@Route(path = "/factorie/choosepay/FactoriePaySuccessActivity")
public class FactoriePaySuccessActivity extends BaseActivity<FactoriePaySuccessPresenter, IFactoriePaySuccessView> implements IFactoriePaySuccessView {

    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count_down)
    CountDownTextView tvCountDown;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_find_order)
    TextView tvFindOrder;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_submit_success)
    TextView tvSubmitSuccess;

    @Autowired
    String orderNum;
    @Autowired
    String backHuobi;
    @Autowired
    int type;
    @Autowired
    int rfOrderType;
    @Autowired
    String price;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_pay_success);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Only 0 takes the failure layout; every other type value, including missing extras read
        // as 0 defaults, follows the else branch only when nonzero.
        if(type == 0){
            setTitleText("付款失败");
            HImageLoader.loadImage(this, R.drawable.icon_factorie_new_pay_fail, ivSuccess);
            tvPrice.setVisibility(View.GONE);
            tvSubmit.setText("重新付款");
            tvSubmitSuccess.setText("付款失败");
            tvCountDown.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);

            tvCountDown.setNormalText("支付剩余时间：")
                    .setBeforeIndex(12)
                    .setCountDownClickable(false)
                    .setIsShowComplete(true)
                    .setShowFormatTime(true)
                    .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                        @Override
                        public void onTick(long millisUntilFinished, String showTimeStr, TextView tv) {
                            // Same trimming as on the payment screen: for example "00:12:05"
                            // becomes "12:05", and "00:00:09" becomes "09".
                            if (showTimeStr.startsWith("00")) {
                                showTimeStr = showTimeStr.substring(showTimeStr.lastIndexOf("00:") + 3);
                            }
                            tv.setText(NewSpannableStringUtils.getBuilder("不好意思，付款失败\n预计")
                                    .append(showTimeStr)
                                    .setForegroundColor(ContextCompat.getColor(FactoriePaySuccessActivity.this, R.color.color_D51F24))
                                    .append("后自动取消，请尽快支付")
                                    .create());
                        }
                    })
                    .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                        @Override
                        public void onFinish() {
                            tvCountDown.setText("不好意思，付款失败");
                        }
                    });
            // The failure layout needs no request, so the content state is set at once; the
            // success path instead calls bindBaseView after the presenter replies.
            bindUiStatus(UiStatusController.CONTENT);
        }else{
            mPresenter.oilGetDoctor(orderNum);
        }
    }

    @OnClick({R.id.tv_find_order, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_order:
                // A userType of "1" returns to FactorieHomeActivity and "2" to BrokerHomeActivity.
                // Any other value, including a missing one, returns to RegionalHomeActivity.
                // Putting the literal first avoids a null dereference.
                String userType = SharedPreferencesHelper.getInstance().getString("userType");
                if("1".equalsIgnoreCase(userType)){
                    ActivityTack.getInstanse().popUntilActivity(FactorieHomeActivity.class);
                }else if("2".equalsIgnoreCase(userType)){
                    ActivityTack.getInstanse().popUntilActivity(BrokerHomeActivity.class);
                }else{
                    ActivityTack.getInstanse().popUntilActivity(RegionalHomeActivity.class);
                }
                finish();
                break;
            case R.id.tv_submit:
                // After a failed payment this button just closes the screen, returning to whatever
                // activity lies below it.
                if(type != 0){
                    // rfOrderType 1 returns to the replenishment orders list. Other values use the
                    // same userType rule as the find-order button.
                    if(rfOrderType == 1){
                        ActivityTack.getInstanse().popUntilActivity(FactorieReplenishmentOrdersActivity.class);
                    }else{
                        String userTypes = SharedPreferencesHelper.getInstance().getString("userType");
                        if("1".equalsIgnoreCase(userTypes)){
                            ActivityTack.getInstanse().popUntilActivity(FactorieHomeActivity.class);
                        }else if("2".equalsIgnoreCase(userTypes)){
                            ActivityTack.getInstanse().popUntilActivity(BrokerHomeActivity.class);
                        }else{
                            ActivityTack.getInstanse().popUntilActivity(RegionalHomeActivity.class);
                        }
                    }
                    // The detail screen is opened after popping, so it lands on top of the list or
                    // home screen the user was sent back to.
                    ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity").withString("orderNum", orderNum).navigation();
                }
                finish();
                break;
        }
    }

    @Override
    protected Class<FactoriePaySuccessPresenter> getPresenterClass() {
        return FactoriePaySuccessPresenter.class;
    }

    @Override
    protected Class<IFactoriePaySuccessView> getViewClass() {
        return IFactoriePaySuccessView.class;
    }

    @Override
    public void oilGetDoctorSuccess(FactorieFaqEntity data) {
        setTitleText("付款成功");
        HImageLoader.loadImage(this, R.drawable.icon_factorie_new_success, ivSuccess);
        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.setText(String.format("¥%s", price));
        // A null reply or an oil count that fixStr2 renders as "0" hides the oil line; otherwise
        // the count is shown in millilitres.
        if (data == null || "0".equalsIgnoreCase(FixValues.fixStr2(data.collect_oil_number))) {
            tvCountDown.setVisibility(View.GONE);
        } else {
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDown.setText("集油活动，已领取" + FixValues.fixStr2(data.collect_oil_number) + "ml机油！");
        }
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("恭喜您，付款成功");
        tvSubmitSuccess.setText("付款成功");
        tvSubmit.setText("查看订单");
        bindBaseView();
        // A voucher code that is non-empty and not the text "null" opens the doctor dialog.
        // Confirm opens DoctorConvertActivity with come set to 2 and closes this screen, while
        // cancel leaves everything as it is.
        if (data != null && !TextUtils.isEmpty(data.vd_code) && !"null".equalsIgnoreCase(data.vd_code)) {
            CommonDialogUtils.showPaySuccessWithDoctor(this, data.vd_code, backHuobi, new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    ARouter.getInstance().build("/mine/DoctorConvertActivity").withInt("come",2).navigation();
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            // Without a voucher, the plain success dialog appears only when backHuobi does not
            // format to "0.00".
            if("0.00".equalsIgnoreCase(FixValues.formatDouble2(backHuobi))){
                return;
            }
            CommonDialogUtils.showPaySuccess(this, "", backHuobi, null);
        }
    }
}
