/*
 * Screen for spending one check-up from a health package. initView inflates and binds the views,
 * injects the entity from the intent, renders it, and wires the submit button. A submit tap,
 * throttled to once per two seconds, opens a confirm dialog whose confirm button calls the
 * presenter's useHealth with the entity id. The presenter then calls back useHealthSuccess, which
 * opens the success screen with the remaining count lowered by one, removes MyHealthPlanActivity
 * from the tracked activity stack, and finishes.
 */
package com.milario.component.ui.mine.health;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.HealthEntity;
import com.milario.presenter.mine.health.HealthUsePresenter;
import com.milario.common.tools.ActivityTack;
import com.milario.utils.FixValues;
import com.milario.view.mine.health.IHealthUseView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/HealthUseActivity")
public class HealthUseActivity extends BaseActivity<HealthUsePresenter, IHealthUseView> implements IHealthUseView {

    /**
     * Filled only by ARouter.inject in initView; until then it is null.
     */
    @Autowired(name = "entity")
    HealthEntity healthEntity;
    @BindView(R.id.use_health_used_title)
    TextView mTitle;
    @BindView(R.id.use_health_logo)
    ImageView mLogo;
    @BindView(R.id.use_healthy_time)
    TextView mTxtTime;
    @BindView(R.id.use_healthy_name)
    TextView mTxtName;
    @BindView(R.id.use_healthy_buy_time)
    TextView mTxtBuyTime;
    @BindView(R.id.use_healthy_count)
    TextView mTxtCount;
    @BindView(R.id.use_healthy_money)
    TextView mTxtMoney;
    @BindView(R.id.use_healthy_status)
    TextView mTxtStatus;
    @BindView(R.id.use_health_used)
    LabelLayoutView mUsedView;
    @BindView(R.id.use_health_unused)
    LabelLayoutView mUnUsedView;
    @BindView(R.id.healthy_submit)
    TextView mSubmit;
    @Override
    protected void initView() {
        // The order matters: views are bound only after the layout is set, and the entity is
        // rendered only after inject has filled healthEntity.
        setContentLayout(R.layout.activity_use_health);
        ButterKnife.bind(this);
        setTopTitle("使用套餐，获取体检报告");
        ARouter.getInstance().inject(this);
        bindEntity(healthEntity);
        bindSubmitClick();
    }

    /**
     * The used count is derived as use_count minus lave_nums. For example, use_count 5 and
     * lave_nums 2 give 3 disabled "used" labels and 2 selectable "available" labels. If nothing
     * has been used, the used section's title is hidden. The status text picks between two fixed
     * strings, depending on whether the type, after FixValues.fixStr2, equals "1".
     */
    private void bindEntity(HealthEntity healthEntity) {
        HImageLoader.loadImage(this, healthEntity.getThumb(), mLogo);
        mTxtTime.setText(healthEntity.times);
        mTxtName.setText(healthEntity.title);
        mTxtMoney.setText("￥" + FixValues.fixStr2(healthEntity.getPrice()));
        mTxtStatus.setText(TextUtils.equals("1", FixValues.fixStr2(healthEntity.type)) ? "自行购买" : "朋友赠送");
        mTxtBuyTime.setText("购买时间：" + healthEntity.buy_time);
        mTxtCount.setText("可体检次数：" + healthEntity.lave_nums + "次");
        List<RecordLabel> list = new ArrayList<>();
        if (healthEntity.use_count - healthEntity.lave_nums >0){
            mTitle.setVisibility(View.VISIBLE);
            for (int i = 0; i < healthEntity.use_count - healthEntity.lave_nums; i++) {
                RecordLabel label = new RecordLabel();
                label.setTextValue("已体检1次");
                label.setPosition(i);
                list.add(label);
            }
            mUsedView.setStringList(list);

            // This loop runs after setStringList because it styles the TextViews built from the
            // list. It assumes getTextViewList holds at least one view per used label.
            for (int i = 0; i < healthEntity.use_count - healthEntity.lave_nums; i++) {
                mUsedView.getTextViewList().get(i).setBackgroundResource(R.drawable.bg_txt_back_enable);
                mUsedView.getTextViewList().get(i).setTextColor(getResources().getColor(R.color.common_color_white));
                mUsedView.getTextViewList().get(i).setEnabled(false);
            }
        }else {
            mTitle.setVisibility(View.GONE);
        }
        List<RecordLabel> list1 = new ArrayList<>();
        // If lave_nums is 0 or less, no available labels are set, so confirmUse finds no selection
        // and blocks submission.
        if (healthEntity.lave_nums>0){
            for (int i = 0; i < healthEntity.lave_nums; i++) {
                RecordLabel label = new RecordLabel();
                label.setTextValue("可体检1次");
                label.setPosition(i);
                list1.add(label);
            }
            mUnUsedView.setStringList(list1);

            // Preselecting slot 0 lets confirmUse pass without an extra tap. Only that first view
            // gets the red highlight.
            mUnUsedView.setChooseIndex(0);
            mUnUsedView.getTextViewList().get(0).setBackgroundResource(R.drawable.bg_use_health_red);
            mUnUsedView.getTextViewList().get(0).setTextColor(getResources().getColor(R.color.common_color_white));
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return HealthUsePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHealthUseView.class;
    }

    private void bindSubmitClick() {
        // ignore repeated taps within two seconds
        addDisposable(RxView.clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> onSubmitClicked(o)));
    }

    private void onSubmitClicked(Object o) throws Exception {
        confirmUse();
    }

    /**
     * Only the entity id is sent to the presenter. Which available slot is selected does not
     * change the request; the selection only has to exist. Cancelling the dialog does nothing.
     */
    private void confirmUse() {
        if (mUnUsedView.getSignleChooseModel() == null) {
            toast("请先选择体检次数");
            return;
        }
        SelectPickerDialog.show(this
                , "提示", "确认使用体检套餐的体检次数后，可体检次数将自动减1\n" +
                        "确认使用请您确保在身体检测后，再确认使用体检套餐次数；否则将会浪费体检次数且无法获取体检报告 ", "确认", "取消", new SelectPickerDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.useHealth(healthEntity.getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void useHealthSuccess() {
        // The entity is not reloaded after the call, so the remaining count is computed locally as
        // lave_nums - 1. For example, 2 remaining shows 1 on the success screen.
        ARouter.getInstance().build("/mine/HealthUseSuccessActivity").withString("title",healthEntity.title).withInt("count",healthEntity.lave_nums - 1).navigation();
        // Removing the plan list activity and then finishing means back navigation from the
        // success screen skips both screens.
        ActivityTack.getInstanse().removeActivityByClass(MyHealthPlanActivity.class);
        finish();
    }
}
