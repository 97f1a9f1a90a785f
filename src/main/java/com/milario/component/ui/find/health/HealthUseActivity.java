/*
 * Lets the user spend one remaining check-up from a purchased health package. initViews binds
 * views, pulls the HealthEntity from the launching intent, fills the screen from it and arms the
 * submit button. A throttled submit asks for confirmation and then has the presenter use the
 * package by id. On the presenter's useSuccess callback, the activity opens the success screen
 * with the reduced count, asks ActivityTack to remove MyHealthPlanActivity, and finishes itself.
 */
package com.milario.component.ui.find.health;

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
import com.milario.common.tools.ActivityTack;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.HealthEntity;
import com.milario.presenter.find.health.HealthUsePresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.health.IHealthUseView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/HealthUseActivity")
public class HealthUseActivity extends BaseActivity<HealthUsePresenter, IHealthUseView> implements IHealthUseView {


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
    @BindView(R.id.use_health_used_title)
    TextView mTitle;
    @BindView(R.id.use_health_used)
    LabelLayoutView mUsedView;
    @BindView(R.id.use_health_unused)
    LabelLayoutView mUnUsedView;
    @BindView(R.id.healthy_submit)
    TextView mSubmit;

    /**
     * ARouter injection supplies this from the "entity" extra. Every later method reads it without
     * a null check, so it must be set by the time init runs.
     */
    @Autowired(name = "entity")
    HealthEntity entity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_use_health);
        // Binding comes before injection and init because init writes straight into the bound view
        // fields.
        ButterKnife.bind(this);
        setTitleText("使用套餐，获取体检报告");
        ARouter.getInstance().inject(this);
        init(entity);
        setNextClick();
    }

    /**
     * Builds two rows of labels: used checks, counted as use_count minus lave_nums, and remaining
     * checks, counted as lave_nums. For example, use_count 5 and lave_nums 2 give three disabled
     * used labels and two remaining labels.
     */
    private void init(HealthEntity entity) {
        HImageLoader.loadImage(this, entity.getThumb(), mLogo);

        mTxtTime.setText(entity.times);
        mTxtName.setText(entity.title);
        mTxtMoney.setText("¥"+ FixValues.fixStr2(entity.getPrice()));
        // The status text is picked by comparing the formatted type with "1". Any other result
        // shows the second text.
        mTxtStatus.setText(TextUtils.equals("1",FixValues.fixStr2(entity.type))?"自行购买":"朋友赠送");
        mTxtBuyTime.setText("购买时间："+entity.buy_time);
        mTxtCount.setText("可体检次数："+entity.lave_nums+"次");

        List<RecordLabel> list = new ArrayList<>();
        // The title above the used row is shown only when at least one check has been used. A
        // difference of zero or less hides it and leaves the used row unset.
        if (entity.use_count - entity.lave_nums > 0){

            mTitle.setVisibility(View.VISIBLE);
            for (int i = 0; i < entity.use_count - entity.lave_nums; i++) {
                RecordLabel recordLabel = new RecordLabel();
                recordLabel.setTextValue("已体检1次");
                recordLabel.setPosition(i);
                list.add(recordLabel);
            }
            mUsedView.setStringList(list);
            // Styling runs after setStringList because the label text views are read from
            // getTextViewList by the same index as the list.
            for (int i = 0; i < entity.use_count - entity.lave_nums; i++) {
                mUsedView.getTextViewList().get(i).setBackgroundResource(R.drawable.bg_txt_back_enable);
                mUsedView.getTextViewList().get(i).setTextColor(getResources().getColor(R.color.common_color_white));
                mUsedView.getTextViewList().get(i).setEnabled(false);
            }
        }else {
            mTitle.setVisibility(View.GONE);
        }

        List<RecordLabel> list1 = new ArrayList<>();
        if (entity.lave_nums > 0){
            for (int i = 0; i < entity.lave_nums; i++) {
                RecordLabel recordLabel = new RecordLabel();
                recordLabel.setTextValue("可体检1次");
                recordLabel.setPosition(i);
                list1.add(recordLabel);
            }

            mUnUsedView.setStringList(list1);
            // The first remaining label is chosen up front and marked with a red background and
            // white text.
            mUnUsedView.setChooseIndex(0);
            mUnUsedView.getTextViewList().get(0).setBackgroundResource(R.drawable.bg_use_health_red);
            mUnUsedView.getTextViewList().get(0).setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }



    @Override
    protected Class getPresenterClass() {
        return HealthUsePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHealthUseView.class;
    }

    @Override
    protected void initUiStatus() {

    }

    private void setNextClick() {
        // throttleFirst lets the first tap in each two-second window through and drops the rest,
        // so quick repeated taps open only one confirmation dialog. The subscription is handed to
        // addDisposable.
        addDisposable(RxView.clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    submit();
                }));
    }

    private void submit() {
        // Without a chosen remaining check, the user gets a toast and nothing is sent.
        if(mUnUsedView.getSignleChooseModel() == null){
            toast("请先选择体检次数");
            return;
        }

        CommonDialogs.showSelectDialog(HealthUseActivity.this, "提示", "确认使用体检套餐的体检次数后，可体检次数将自动减1\n"
                        +"确认使用请您确保在身体检测后，再确认使用体检套餐次数；否则将会浪费体检次数且无法获取体检报告 ", "确认", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Only confirm reaches the presenter; the cancel callback here does
                        // nothing.
                        mPresenter.useHealth(entity.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void useSuccess() {
        ARouter.getInstance()
                .build("/mine/HealthUseSuccessActivity")
                .withString("title", entity.title)
                .withInt("count", entity.lave_nums -1)
                .navigation();
        // Asks ActivityTack to remove MyHealthPlanActivity by class before this screen finishes
        // itself.
        ActivityTack.getInstanse().removeActivityByClass(MyHealthPlanActivity.class);
        finish();
    }
}
