/*
 * Runs the earnings summary screen. initViews sets up the layout and asks the presenter for the
 * balance. bindViewSuccess writes the figures into eight text views and then gives the entity to
 * the presenter. Taps on seven views either open other screens by router path or, for the intro
 * item, ask the presenter for text that comes back through loadIntroSuccess or loadIntroFail. A
 * posted PromotionChange event runs the same balance request again.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.ProfitEntity;
import com.milario.presenter.mine.profit.ProfitPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.profit.IProfitView;

import org.greenrobot.eventbus.Subscribe;

public class ProfitActivity extends BaseActivity<ProfitPresenter, IProfitView> implements IProfitView {

    @BindView(R.id.promotion_money)
    TextView mTxtAllMoney;
    @BindView(R.id.promotion_total_money)
    TextView mTxtLeijiMoney;
    @BindView(R.id.promotion_total_withdraw_money)
    TextView mTxtLeijiWithdrawMoney;
    @BindView(R.id.promotion_tx_count)
    TextView mTxtCount;
    @BindView(R.id.promotion_total_money_)
    TextView mTxtLeijiMoneyToday;
    @BindView(R.id.promotion_total_withdraw_money_)
    TextView mTxtLeijiWithdrawMoneyToday;
    @BindView(R.id.promotion_tx_count_)
    TextView mTxtCountToday;
    @BindView(R.id.profit_expect)
    TextView mTxtExpect;

    @Override
    protected void initViews() {
        // The layout is set before ButterKnife.bind so the required views exist when they are
        // looked up; binding first would fail to find them.
        setAbContentView(R.layout.activity_profit);
        ButterKnife.bind(this);
        setTopLineGone();
        setTitleText(R.string.profit_title);
        ARouter.getInstance().inject(this);
        // Data is requested only after views are bound, so a reply can safely write into the text
        // fields.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Called from initViews and from profitChanged, so every call re-requests the whole
        // balance rather than patching a single field.
        mPresenter.getNewBalance();
    }

    @Override
    protected Class getPresenterClass() {
        return ProfitPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IProfitView.class;
    }

    /**
     * Each of the seven listed ids must have a matching case below; an id bound here with no case
     * is silently ignored by the switch.
     */
    @OnClick({R.id.profit_withdraw, R.id.promotion_top_more, R.id.promotion_withdraw_record, R.id.promotion_intro
            , R.id.promotion_member, R.id.car_promotion_all_data, R.id.huo_promotion_all_data})
    void clickItem(View view) {
        switch (view.getId()) {
            case R.id.promotion_member://my member
                ARouter.getInstance().build("/mine/MyMemberActivity")
                        .navigation();
                break;
            case R.id.car_promotion_all_data://车推广全部详情
                // Both overview items open the same screen and differ only in the "category"
                // extra, 2 here and 1 below, which that screen reads into its category field.
                ARouter.getInstance().build("/mine/ProfitEntireActivity")
                        .withInt("category", 2)
                        .navigation();
                break;
            case R.id.huo_promotion_all_data://货推广全部详情
                ARouter.getInstance().build("/mine/ProfitEntireActivity")
                        .withInt("category", 1)
                        .navigation();
                break;
            case R.id.promotion_top_more://跳转推广成员收益页面
                ARouter.getInstance().build("/mine/IncomeDetailActivity")
                        .navigation();
                break;
            case R.id.promotion_intro://如何推广？
                // Nothing opens here; navigation happens only after the presenter replies through
                // loadIntroSuccess.
                mPresenter.loadIntroData();
                break;
            case R.id.profit_withdraw://提现
                // When the presenter refuses, a one-button notice says an earlier withdrawal is
                // still being processed. Both listener methods are empty, so closing the dialog
                // does nothing else.
                if (mPresenter.checkCanWithdraw()) {
                    ARouter.getInstance().build("/mine/WithdrawActivity")
                            .navigation();
                } else {
                    CommonDialogs.ShowDialogNewOneBtn(ProfitActivity.this, "提示", "您有一笔提现的款项正在处理中，请在该提现款项处理完成之后再进行提现操作。", "确定", "",
                            new CommonDialogs.DialogClickListener() {
                                @Override
                                public void confirm() {

                                }

                                @Override
                                public void cancel() {

                                }
                            }, 2);
                }
                break;
            case R.id.promotion_withdraw_record://提现详情
                ARouter.getInstance().build("/mine/WithdrawRecordActivity")
                        .navigation();
                break;
        }
    }

    @Override
    public void bindViewSuccess(ProfitEntity entity) {
        // String.format with "%s" just turns the formatted value into text; the money fields all
        // go through formatDouble2, while the count fields use fixStr2.
        mTxtAllMoney.setText(String.format("%s", FixValues.formatDouble2(entity.income)));
        mTxtLeijiWithdrawMoney.setText(String.format("%s", FixValues.formatDouble2(entity.withdraw)));
        mTxtLeijiMoney.setText(String.format("%s", FixValues.formatDouble2(entity.total_income)));
        mTxtCount.setText(FixValues.fixStr2(entity.total_promote));
        // Unlike the other fields, this one carries its own label prefix before the amount.
        mTxtExpect.setText(String.format("预期收益(元)：%s", FixValues.formatDouble2(entity.income_effective)));
        mTxtLeijiMoneyToday.setText(String.format("%s", FixValues.formatDouble2(entity.today_income)));
        mTxtLeijiWithdrawMoneyToday.setText(String.format("%s", FixValues.formatDouble2(entity.today_withdraw)));
        mTxtCountToday.setText(String.format("%s", FixValues.fixStr2(entity.today_promote)));
        // The entity is handed to the presenter only after every view is filled, so later
        // presenter checks see the same data as the screen.
        mPresenter.setProfitEntity(entity);
    }

    @Override
    public void loadIntroSuccess(String title, String content) {
        // Title and content are passed as string extras to a shared web page screen rather than
        // shown in this activity.
        ARouter.getInstance().build("/common/CommonWebBActivity")
                .withString("title", title)
                .withString("content", content)
                .navigation();
    }

    @Override
    public void loadIntroFail() {
        toast("请稍后重试");
    }

    /**
     * EventBus invokes this only while the activity is registered on the bus. Each event triggers
     * a full reload.
     */
    @Subscribe
    public void profitChanged(BaseEvent.PromotionChange event) {
        loadBaseData();
    }
}
