/*
 * Shows the outcome of a regional manager registration, choosing one of three screens from the
 * route extra type. Type 2 shows a pending-review screen, type 3 shows a rejection with its
 * reason, and any other value shows an account-disabled screen. initViews inflates the layout,
 * binds the views and then injects the extras, so every step after injection depends on that
 * order. On a rejection, the submit button reopens the registration route with the same phone. A
 * tap on the logo closes the screen and passes HomeActivity to the activity stack helper.
 */
package com.milario.component.ui.mine.fix.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.HomeActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.concurrent.TimeUnit;

public class RegionalRegisterSuccessActivity extends BaseActivity
{
    @Autowired(name = "type")
    int type;

    @Autowired(name = "errInfo")
    String errInfo;

    @Autowired(name = "phone")
    String phone;

    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_submit_success)
    TextView tvSubmitSuccess;
    @BindView(R.id.tv_success_tips)
    TextView tvSuccessTips;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override protected void initViews()
    {
        setAbContentView(R.layout.activity_factorie_register_success);
        ButterKnife.bind(this);
        // This must run before the type checks below; until it runs, type holds its field default
        // of 0, which falls through to the default screen.
        ARouter.getInstance().inject(this);
        if(type == 3){
            setTitleText("审核失败");
        }else if(type == 2){
            setTitleText("提交成功");
        }else{
            setTitleText("提示信息");
        }
        bindUiStatus(UiStatusController.CONTENT);
        // Case 2 and the default both hide tvSubmit, so only a rejection can leave the submit
        // button showing, and only case 2 makes tvSuccessTips visible explicitly.
        switch(type){
            case 2:
                //待审核
                tvSuccessTips.setVisibility(View.VISIBLE);
                tvSubmitSuccess.setText("大区经理信息提交成功");
                tvSuccessTips.setText("等待审核结果");
                tvSuccessTips.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvSubmit.setText("确定");
                tvSubmit.setVisibility(View.GONE);
                ivSuccess.setImageResource(R.drawable.icon_factorie_success_new);
                break;
            case 3:
                ivSuccess.setImageResource(R.drawable.icon_factorie_audit_failed);
                // A null or empty errInfo shows a fixed fallback reason, while errInfo "x" gives
                // "失败原因:x".
                tvSuccessTips.setText("失败原因:"+(TextUtils.isEmpty(errInfo) ? "审核未通过" : errInfo));
                tvSubmitSuccess.setText("审核拒绝");
                tvSuccessTips.setTextColor(ContextCompat.getColor(this, R.color.color_D51F24));
                tvSubmit.setText("重新注册");
                break;
            default:
                ivSuccess.setImageResource(R.drawable.icon_factorie_audit_failed);
                // A null errInfo becomes an empty line rather than the text "null".
                tvSuccessTips.setText(errInfo == null ? "" : errInfo);
                tvSubmitSuccess.setText("账号被停用");
                tvSuccessTips.setTextColor(ContextCompat.getColor(this, R.color.color_D51F24));
                tvSubmit.setVisibility(View.GONE);
                break;
        }

        // throttleFirst passes the first tap and drops any further taps for 2 seconds, so a quick
        // double tap cannot open the registration route twice.
        addDisposable(RxView.clicks(tvSubmit)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // On a rejection, the registration route opens with the same phone
                            // before this screen closes; for any other type the tap only closes
                            // it.
                            if(type == 3){
                                //重新注册
                                ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterActivity").withString("phone",phone).navigation();
                            }
                            finish();
                        })
        );
        // logoView comes from BaseActivity, and unlike the submit button this click stream is not
        // throttled.
        addDisposable(RxView.clicks(logoView)
                .subscribe(o -> {
                    // HomeActivity is passed to the stack helper's popUntilActivity before this
                    // screen finishes.
                    ActivityTack.getInstanse().popUntilActivity(HomeActivity.class);
                    finish();
                })
        );
    }

    /**
     * This screen uses no presenter or view contract, so both hooks return null.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
