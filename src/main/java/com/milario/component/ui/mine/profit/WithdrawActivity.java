/*
 * Runs the screen for withdrawing earnings. initViews sets up the payout-method list, the help
 * icon and the listeners, then asks the presenter for cash-out data. getCashOutSuccess fills in
 * the balance, enables the next button and builds a grid of preset amount buttons. Typing an
 * amount updates the fee text and checks the matching preset, and picking a preset writes its
 * amount into the field. next() checks the amount and the chosen method, then runs the presenter's
 * password round trip, which ends in bindSetPwView, verifyFail or verifySuccess.
 */
package com.milario.component.ui.mine.profit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.PayTypeAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.MoneyEditText;
import com.milario.component.widget.RadioGroup;
import com.milario.model.entity.CashOutEntity;
import com.milario.model.entity.CommentEntity;
import com.milario.presenter.mine.profit.WithdrawPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.milario.view.mine.profit.IWithdrawView;
import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 提现Activity
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter, IWithdrawView> implements IWithdrawView {
    @BindView(R.id.withdraw_money) MoneyEditText mEtMoney;
    @BindView(R.id.withdraw_can_get_money) TextView mTvMoney;
    @BindView(R.id.withdraw_bee) TextView mTvBee;
    @BindView(R.id.withdraw_next) TextView mTxtNext;
    /**
     * A project RadioGroup whose children are horizontal rows of buttons. Its checked-change
     * listener maps a button id back to a price_list index.
     */
    @BindView(R.id.withdraw_sum) RadioGroup mRadioGroup;

    @BindView(R.id.pay_type_rv) RecyclerView mRecyclerView;
    /**
     * Starts as an empty list and is replaced by the server's method list in getCashOutSuccess.
     * The click handler flips the selected flag on its items and writes them back in place.
     */
    List<CashOutEntity.WithdrawType> mDatas = new ArrayList<>();
    PayTypeAdapter mAdapter;
    /**
     * choosePosition -1 together with a null choose means no payout method is picked, and next()
     * then refuses to continue. Both are set to the first entry when data loads.
     */
    public int choosePosition = -1;
    CashOutEntity.WithdrawType choose = null;
    /**
     * Holds only the enabled amount buttons. The text watcher walks this list to check the button
     * whose tag equals the typed amount.
     */
    List<RadioButton> allRadio = new ArrayList<>();

    @Override
    protected void initViews() {
        // The content view has to be set before ButterKnife.bind, because binding looks views up
        // in the inflated layout. loadBaseData runs last so the adapter and listeners exist when
        // the result arrives.
        this.setAbContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(R.string.withdraw_title);
        initRv();
        initRight();
        addListener();
        loadBaseData();
    }

    void initRv(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new PayTypeAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Handles three cases. With nothing chosen, the tapped row becomes the choice. Tapping the
        // chosen id again toggles it off or back on. Tapping another row unchecks the old one and
        // checks the new one, so with row 0 chosen, a tap on row 2 leaves only row 2 chosen.
        // findViewHolderForAdapterPosition returns null for rows not laid out, and in the first
        // and third cases the state change for that row is then skipped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CashOutEntity.WithdrawType chooseOut = mAdapter.getData().get(position);
            if (choose == null){ // 第一次进入
                BaseViewHolder baseViewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                if (baseViewHolder != null){
                    CheckBox mCheckBox = baseViewHolder.getView(R.id.item_withdraw_bank_cb);
                    mCheckBox.setChecked(true);
                    chooseOut.selected = true;
                    mDatas.set(position, chooseOut);
                    choose = chooseOut;
                    choosePosition = position;
                }
            }else {
                // Rows are matched by id, not by position. In this branch the state changes even
                // when the row's holder is missing; only the checkbox redraw is skipped.
                if (chooseOut.id.equalsIgnoreCase(choose.id)){
                    if (chooseOut.selected){
                        chooseOut.selected = false;
                        mDatas.set(position, chooseOut);
                        choose = null;
                        choosePosition = -1;
                    }else {
                        chooseOut.selected = true;
                        mDatas.set(position, chooseOut);
                        choose = chooseOut;
                        choosePosition = position;
                    }

                    BaseViewHolder baseViewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                    if (baseViewHolder != null){
                        CheckBox mCheckBox = baseViewHolder.getView(R.id.item_withdraw_bank_cb);
                        mCheckBox.setChecked(chooseOut.selected);
                    }

                }else {
                    // The previous row's selected flag is cleared only when its view holder is
                    // currently available.
                    BaseViewHolder baseViewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(choosePosition);
                    if (baseViewHolder != null){
                        CheckBox mCheckBox = baseViewHolder.getView(R.id.item_withdraw_bank_cb);
                        mCheckBox.setChecked(false);
                        CashOutEntity.WithdrawType w = mDatas.get(choosePosition);
                        w.selected = false;
                        mDatas.set(choosePosition, w);
                    }

                    BaseViewHolder baseViewHolder2 = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                    if (baseViewHolder2 != null){
                        CheckBox mCheckBox2 = baseViewHolder2.getView(R.id.item_withdraw_bank_cb);
                        mCheckBox2.setChecked(true);
                        chooseOut.selected = true;
                        mDatas.set(position, chooseOut);
                        choose = chooseOut;
                        choosePosition = position;
                    }
                    //  不是同一个
                }
            }
        });
    }

    @Override
    public void loadBaseData() {
        // The presenter answers through getCashOutSuccess or getCashOutFail.
        mPresenter.getCashOut();
    }

    @Override
    protected Class getPresenterClass() {
        return WithdrawPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IWithdrawView.class;
    }

    private void initRight() {
        clearRightView();
        ImageView imageView = new ImageView(this);
        imageView.setPadding(dip2px(10), dip2px(11), dip2px(12), dip2px(11));
        Picasso.with(this).load(R.mipmap.yiwen_new).into(imageView);
        // Shows the server-supplied description when the presenter's entity has a non-empty
        // withdrawdesc, and the built-in dialog otherwise.
        imageView.setOnClickListener(v -> {
            if (mPresenter.getCashOutEntity() != null && !TextUtils.isEmpty(mPresenter.getCashOutEntity().withdrawdesc)){
                showNetIntro();
            }else {
                showWithdrawIntroDialog();
            }
        });
        // The picture is a plain placeholder: the control's word shows over it.
        addRightView(imageView, "提现说明");
    }

    /**
     * 提现描述
     */
    void showWithdrawIntroDialog(){
        CommonDialogs.showWithdrawIntroDialog(this, null);
    }

    /**
     * 提现描述
     */
    void showNetIntro(){
        CommonDialogs.showWithdrawIntroDialog(this, mPresenter.getCashOutEntity().withdrawdesc, null);
    }

    private void addListener() {
        //防抖 下一步按钮
        mCompositeDisposable.add(RxView.clicks(mTxtNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> next()));

        // 输入框变化
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input resets the fee to 0.00. Text that StringUtils.isNumeric rejects
                // leaves the fee text as it was. For numbers, the fee is 2% of the amount, capped
                // above 10000. For example, "500" gives 500 × 0.02 = 10.0 before formatting, and
                // "20000" shows the fixed 200.
                String money = s.toString().trim();
                if (!TextUtils.isEmpty(money)){
                    if (StringUtils.isNumeric(money)){
                        try {
                            // Integer.parseInt throws for decimals or values beyond int range that
                            // isNumeric may accept. The catch then resets the fee to 0.00 and
                            // skips the button sync.
                            int parseInt = Integer.parseInt(money);
                            if (parseInt > 10000){
                                mTvBee.setText("手续费："+ FixValues.formatDouble2(200d));
                            }else {
                                mTvBee.setText("手续费："+ FixValues.formatDouble2(parseInt*0.02f));
                            }

                            // 勾选与输入金额相同的选项
                            if (allRadio == null || allRadio.size() == 0){
                                return;
                            }
                            for (RadioButton radioButton : allRadio) {

                                // Tags hold the fixStr text of each price. If a tag does not parse
                                // as an int, the catch stops the loop, so later buttons keep their
                                // state.
                                if (parseInt == Integer.parseInt((String) radioButton.getTag())){
                                    radioButton.setChecked(true);
                                }else {
                                    radioButton.setChecked(false);
                                }
                            }
                        }catch (Exception e){
                            mTvBee.setText("手续费：0.00");
                        }

                    }
                }else {
                    mTvBee.setText("手续费：0.00");
                }
            }
        });

    }

    @Override
    public void getCashOutSuccess(CashOutEntity entity) {
        // The second call overrides the first, so the button ends up enabled only when
        // entity.isCanWithdraw() is true.
        mTxtNext.setEnabled(true);
        mTxtNext.setEnabled(entity.isCanWithdraw());
        if (entity.withdraw_type != null && entity.withdraw_type.size() > 0){
            // The first method is preset as choose/choosePosition, so next() can proceed without a
            // tap on the list.
            mDatas = entity.withdraw_type;
            mAdapter.setNewData(mDatas);
            choosePosition = 0;
            choose = mDatas.get(0);
        }

        // When withdrawing is not allowed, the amount field cannot take focus. Tapping it opens
        // the go-promote dialog instead.
        if (!entity.isCanWithdraw()){
            mEtMoney.setCursorVisible(false);
            mEtMoney.setFocusable(false);
            mEtMoney.setFocusableInTouchMode(false);
            mEtMoney.setOnClickListener(v -> {
                  showDialog("当前余额小于最小提现金额无法提现，请继续推广赚取佣金吧");
            });
        }

        mTvMoney.setText(String.format("收益余额：%s元", FixValues.formatDouble2(entity.income)));

        // 金额list
        if (entity.price_list == null || entity.price_list.size() == 0) return;
        //每3个一行
        mRadioGroup.removeAllViewsInLayout();
        // The row count is the ceiling of size/3. Seven prices give 7 / 3 + 1 = 3 rows, and six
        // give 2.
        int line = (entity.price_list.size() % 3 == 0) ? entity.price_list.size() / 3 : (entity.price_list.size() / 3+1);
        for (int i = 0; i < line; i++) {
            final LinearLayout ll_item = new LinearLayout(this);
            LinearLayout.LayoutParams params_ll = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dip2px(76));
            ll_item.setOrientation(LinearLayout.HORIZONTAL);//单行
            ll_item.setGravity(Gravity.CENTER);
            ll_item.setLayoutParams(params_ll);
            for (int j = 0; j < 3; j++) {
                // NUM is the flat price index. Slots past the end of the list get invisible,
                // disabled filler buttons with weight 1, so real buttons in the last row keep the
                // same width as the others.
                final int NUM = i * 3 + j;
                if (NUM >= entity.price_list.size()) {
                    RadioButton rbTemp = new RadioButton(this);
                    LinearLayout.LayoutParams params_rbs = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params_rbs.weight = 1f;//均分配置
                    params_rbs.setMargins(0, dip2px(15), 0, 0);
                    rbTemp.setGravity(Gravity.CENTER);
                    rbTemp.setVisibility(View.INVISIBLE);
                    rbTemp.setEnabled(false);
                    rbTemp.setLayoutParams(params_rbs);
                    ll_item.addView(rbTemp);
                } else {
                    RadioButton rbTemp = new RadioButton(this);
                    LinearLayout.LayoutParams params_rbs = new LinearLayout.LayoutParams(
                            0, dip2px(66));
                    params_rbs.weight = 1f;//均分配置
                    // Only the first two columns get a right margin, so the third column sits
                    // flush with the row's edge.
                    if ((j + 1) % 3 != 0){
                        params_rbs.setMargins(0, 0, dip2px(15), 0);
                    }

                    rbTemp.setGravity(Gravity.CENTER);
                    rbTemp.setVisibility(View.VISIBLE);
                    //改变默认选项图片
                    rbTemp.setTextColor(ContextCompat.getColorStateList(this, R.color.bg_cash_out_rb_txt));
                    rbTemp.setBackgroundResource(R.drawable.btn_cash_out_rb_choose);
                    rbTemp.setButtonDrawable(0);
                    rbTemp.setLayoutParams(params_rbs);
                    rbTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    // The id works out to R.id.radio_button1 + NUM + 1, and the listener below
                    // compares against the same formula over price_list indexes. For example, i=1
                    // and j=2 give NUM 5 and the id radio_button1+6.
                    rbTemp.setId(i * 3 + R.id.radio_button1 + j + 1);
                    rbTemp.setTag(FixValues.fixStr(entity.price_list.get(NUM).value));
                    rbTemp.setText(String.format("%s元", FixValues.fixStr(entity.price_list.get(NUM).value)));

                    // A preset is enabled only when withdrawing is allowed and its value is no
                    // more than both canWithdrawBalance and income. Disabled presets are left out
                    // of allRadio.
                    float canGetMoney = Float.parseFloat(entity.price_list.get(NUM).value);
                    float allCanGetMoney = Float.parseFloat(entity.canWithdrawBalance);
                    float money = Float.parseFloat(entity.income);
                    if (entity.isCanWithdraw() && (canGetMoney <= allCanGetMoney) && (canGetMoney <= money)){
                        rbTemp.setEnabled(true);
                        allRadio.add(rbTemp);
                    }else {
                        rbTemp.setEnabled(false);
                    }

                    ll_item.addView(rbTemp);
                }
            }
            mRadioGroup.addView(ll_item);
            // Reads price_list from the presenter's entity rather than from the parameter. A
            // selection stores the amount in the presenter and writes it into the field with the
            // cursor at the end, which makes the text watcher recompute the fee.
            mRadioGroup.setOnCheckedChangeListener((radioGroup, i1) -> {
                for (int j = 0; j < mPresenter.getCashOutEntity().price_list.size(); j++) {
                    if (i1 == (R.id.radio_button1 + j + 1)){
                        String selectMoney = FixValues.fixStr(mPresenter.getCashOutEntity().price_list.get(j).value); // 选中的金额
                        mPresenter.setAmount(selectMoney);
                        mEtMoney.setText(selectMoney);
                        mEtMoney.setSelection(selectMoney.length());
                    }
                }
            });
        }
    }

    @Override
    public void getCashOutFail() {
        // On failure the amount grid is emptied and the rest of the screen is left as it was.
        mRadioGroup.removeAllViewsInLayout();
    }


    /**
     * 去推广弹框
     */
    void showDialog(String message){
        // The confirm button opens the promotion screen and closes this one, while cancel only
        // dismisses.
        CommonDialogs.ShowDialogNewOneBtn(this, "余额不足", message,
                "去推广", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        ARouter.getInstance().build("/mine/PromotionActivity").navigation();
                        WithdrawActivity.this.finish();
                    }

                    @Override public void cancel() { }
                }, 1);
    }

    /**
     * 下一步
     */
    void next() {
        // Checks run in order and stop at the first failure: the presenter's permission, a
        // non-empty amount, the presenter's over-total test, the amount against income, whole
        // numbers, the 50–10000 range and a chosen method. For example, "50.5" fails the
        // whole-number check and "40" fails the range check.
        if (!mPresenter.judgeCanWithdraw()) {
            toast("当前无法提现，请查看提现说明。");
            return;
        }

        String money = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            toast("您还未选择输入提现金额");
            return;
        }

        if (mPresenter.judgeShowDialog(money)){
            showDialog("您所选的提现金额大于收益总额，请继续推广赚取佣金吧");
            return;
        }
        // 提现金额大于收益余额
        if (mPresenter.getCashOutEntity() == null || TextUtils.isEmpty(mPresenter.getCashOutEntity().income)
                || Float.parseFloat(money) > Float.parseFloat(mPresenter.getCashOutEntity().income)){
            showErrDialog("当前提现金额超过可提现金额，请返回修改");
            return;
        }

        int chooseOut;
        try {
            chooseOut = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            showErrDialog("提现金额须为整数，请返回修改");
            return;
        }
        if (chooseOut < 50  || chooseOut > 10000){
            showErrDialog("提现金额单笔最少50元，最多10000元，请返回修改");
            return;
        }

        if (choose == null || choosePosition == -1){
            toast("请选择支付方式");
            return;
        }

        // The method title picks the type code: 支付宝 gives 2, 银行卡 gives 1 and anything else gives
        // 3. The code travels through isSetPassword, bindSetPwView and checkPassword to
        // verifySuccess and becomes the payType extra.
        if (choose.title.contains("支付宝")){
            mPresenter.isSetPassword(money, 2);
        }else if (choose.title.contains("银行卡")){
            mPresenter.isSetPassword(money, 1);
        }else {
            mPresenter.isSetPassword(money, 3);
        }
    }

    /**
     * Both buttons only dismiss the dialog, so the user stays on this screen to edit the amount.
     */
    void showErrDialog(String msg){
        CommonDialogs.ShowDialogNewOneBtn(this, "输入错误", msg,
                "返回", "返回", new CommonDialogs.DialogClickListener() {
                    @Override public void confirm() { }

                    @Override
                    public void cancel() {
                        // 不做任何操作
                    }
                }, 2);
    }

    void showInputPasswordDialog(String money, int type){
        // The entered password is sent with the amount and type to checkPassword. The outcome
        // comes back as verifySuccess or verifyFail.
        CommonDialogs.showLifeInputPwDialog(this, "提现金额", money,
                // 确认按钮
                pwd -> mPresenter.checkPassword(money, type, pwd));
    }


    @Override
    public void verifyFail() {
        // The retry handler is empty. The forgot-password button opens VerifyToNewPwActivity with
        // type 2, while setting a first password uses type 1.
        CommonDialogs.ShowDialogNewOneBtn(this, "", "支付密码错误，请重试",
                "重试", "忘记密码", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancel() {
                        ARouter.getInstance().build("/account/VerifyToNewPwActivity")
                            .withInt("type", 2)
                            .navigation();
                    }
                }, 1);
    }

    @Override
    public void bindSetPwView(CommentEntity entity, String money, int type) {
        // A null entity is treated the same as set_password 0, so the user is sent to set a
        // password first.
        if (entity == null || entity.set_password == 0){
            // 未设置密码
            CommonDialogs.ShowDialogNewOneBtn(this, "温馨提示", "请先设置支付密码",
                    "去设置", "取消", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            ARouter.getInstance().build("/account/VerifyToNewPwActivity")
                                    .withInt("type", 1)
                                    .navigation();
                        }

                        @Override public void cancel() { }
                    }, 1);
        }else {
            showInputPasswordDialog(money, type);
        }
    }

    @Override
    public void verifySuccess(int type, String money) {
        // Hands the type code, the amount and the server's withdrawal description to the next
        // screen.
        ARouter.getInstance().build("/mine/WithdrawFillActivity")
                .withInt("payType", type)
                .withString("money", money)
                .withString("intro", mPresenter.getCashOutEntity().withdrawdesc)
                .navigation();
    }

}
