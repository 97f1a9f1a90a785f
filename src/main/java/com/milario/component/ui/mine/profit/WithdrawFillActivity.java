/*
 * Collects the payee name and account for a withdrawal and submits them through
 * WithdrawFillPresenter, reshaping one form for a bank card or for other account kinds chosen by
 * the payType extra. The presenter and the screen talk through the IWithdrawFillView callbacks.
 * bandBankView, bandAlipayView and bandWxView set the labels and visible rows. submit validates
 * the input and asks for a confirm dialog, and withdrawSuccess leaves the screen. In bank mode the
 * user can photograph or pick a card image. After a permission check, the image is compressed on
 * an IO thread, Base64-encoded and sent for recognition. bankcardOcrSuccess then fills the bank
 * and card number back in.
 */
package com.milario.component.ui.mine.profit;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ActivityTack;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.NumSpaceTextWatcher;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.component.widget.photo.selectphoto.FileUtils;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.model.entity.BankList;
import com.milario.model.entity.BankcardOcrEntity;
import com.milario.model.entity.PromoteRecords;
import com.milario.presenter.mine.profit.WithdrawFillPresenter;
import com.milario.utils.PermissionUtils;
import com.milario.view.mine.profit.IWithdrawFillView;
import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WithdrawFillActivity extends BaseActivity<WithdrawFillPresenter, IWithdrawFillView> implements IWithdrawFillView {

    @BindView(R.id.fill_tips)
    TextView mTxtTips;
    /**
     * Row that opens the bank picker; only bank mode shows it, together with mViewLine and
     * chooseImg.
     */
    @BindView(R.id.bank_card_type)
    View bank_card_type;

    @BindView(R.id.fill_in_name)
    EditText mEtName;
    @BindView(R.id.fill_in_account_title)
    TextView mTxtAccountTitle;
    @BindView(R.id.fill_in_account)
    EditText mEtAccount;
    @BindView(R.id.bank_card_type_line)
    View mViewLine;
    @BindView(R.id.bank_card_type_tv)
    TextView mTxtCardType;
    @BindView(R.id.withdraw_choose_img)
    TextView chooseImg;
    @BindView(R.id.fill_in_next)
    TextView mTxtSubmit;

    // Filled from the intent extras by WithdrawFillActivity$$ARouter$$Autowired
    String intro;
    /**
     * Stays -1 until injection; submit treats 1 as a bank card, 2 as the bandAlipayView kind, and
     * any other value as an account that only has to be non-empty.
     */
    int payType = -1;
    String money;

    /**
     * Created only in bandBankView, so the camera, album and activity-result paths rely on bank
     * mode having been set up first.
     */
    private ChoiceImageUtil choiceImageUtil;

    int before = 0;
    int now = 0;

    /**
     * Stays null until initOptionsPickerView runs, either through the view interface or from
     * chooseBankName on first tap.
     */
    OptionsPickerView mOptionsPickerView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_withdraw_fill);
        // Binding needs the layout set on the line above, or the required view lookups fail.
        ButterKnife.bind(this);
        setTitleText("填写账户信息");
        // Injection must come before handleIntent; if it ran later, the presenter would receive
        // payType -1 and a null money.
        ARouter.getInstance().inject(this);
        initRight();
        mPresenter.handleIntent(payType, money);
        addListener();
        initTips();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadBankData();
    }

    @Override
    protected Class getPresenterClass() {
        return WithdrawFillPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IWithdrawFillView.class;
    }

    /**
     * Replaces any right-side title controls with a help icon that opens the withdrawal
     * explanation.
     */
    private void initRight() {
        clearRightView();
        final ImageView img = new ImageView(this);
        img.setPadding(dip2px(10f), dip2px(11f), dip2px(12f), dip2px(11f));
        Picasso.with(this).load(R.mipmap.yiwen_new).into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and
                // either case falls back to the built-in intro dialog; otherwise the passed text
                // is shown.
                if (TextUtils.isEmpty(intro)) {
                    showWithdrawIntroDialog();
                } else showNetIntro();
            }
        });
        // The picture is a plain placeholder: the control's word shows over it.
        addRightView(img, "提现说明");
    }

    void showNetIntro() {
        CommonDialogs.showWithdrawIntroDialog(this, intro, null);
    }

    void showWithdrawIntroDialog() {
        CommonDialogs.showWithdrawIntroDialog(this, null);
    }

    private void initTips() {
        mTxtTips.setText(R.string.promotion_withdraw_tips);
    }

    private void addListener() {
        // throttleFirst lets the first tap in each two-second window through and drops the rest,
        // so a quick double tap runs submit once and opens only one confirm dialog.
        mCompositeDisposable.add(RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> submit()));
    }

    @Override
    public void initOptionsPickerView(final BankList list) {
        // options1 is the selected row index into list.list; the bank name is both displayed and
        // stored in the presenter, which submit later consults through checkBankName.
        mOptionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            mTxtCardType.setText(list.list.get(options1).name);
            mPresenter.setBankName(list.list.get(options1).name);
        }).setTitleSize(17).setContentTextSize(17).setSubmitText("确定").setSubCalSize(14)
                .setTitleText("选择银行").setTitleColor(getResources().getColor(R.color.common_color_black))
                .setSubmitColor(getResources().getColor(R.color.common_color_black))
                .setCancelColor(getResources().getColor(R.color.common_color_grey))
                .setCyclic(false, false, false).setOutSideCancelable(true).build();
        // Rows come straight from list.list, so the index in the selection callback lines up with
        // that list.
        mOptionsPickerView.setPicker(list.list);
    }

    @Override
    public void bankcardOcrSuccess(BankcardOcrEntity data) {
        // Recognition output overwrites both the chosen bank and the typed number, setting the
        // label and the presenter's bank name just as a manual pick does.
        mTxtCardType.setText(data.bank_name);
        mPresenter.setBankName(data.bank_name);
        mEtAccount.setText(data.bank_card_number);
        try {
            // Moves the cursor past the filled number; any exception here is swallowed so the
            // filled values remain.
            mEtAccount.setSelection(mEtAccount.getText().toString().length());
        } catch (Exception e) {
        }
    }

    @Override
    public void bandWxView() {
        // Hides the bank row, its divider and the image picker, and switches to free text input
        // because this account is not a card number.
        setTitleText("填写收款账户");
        mTxtAccountTitle.setText("账户");
        mEtName.setHint("请输入收款认证姓名");
        mEtAccount.setHint("请输入收款账户");
        bank_card_type.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        chooseImg.setVisibility(View.GONE);
        mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void bandBankView() {
        // Only this mode shows the bank and image rows and creates choiceImageUtil, which the
        // camera, album and activity-result paths all use.
        setTitleText("填写银行卡账户");
        mTxtAccountTitle.setText("卡号");
        mEtName.setHint("请输入收款人姓名");
        mEtAccount.setHint("请输入收款人储蓄卡号");
        bank_card_type.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        chooseImg.setVisibility(View.VISIBLE);
        choiceImageUtil = new ChoiceImageUtil(this);
        setBankListener();
    }

    private void setBankListener() {
        mEtAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Number-only input, with the field and a group size of 4 handed to the watcher.
        mEtAccount.addTextChangedListener(new NumSpaceTextWatcher(mEtAccount, 4));
        // Both bank-only controls get the same two-second click throttle as submit.
        mCompositeDisposable.add(RxView.clicks(chooseImg).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> chooseImg()));
        mCompositeDisposable.add(RxView.clicks(bank_card_type).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> chooseBankName()));
    }

    /**
     * Matches the tapped item by its text: the first entry of choose_picture starts the camera
     * path, the second the album path, and any other item does nothing.
     */
    private void chooseImg() {
        final String[] items = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(WithdrawFillActivity.this, "", items, item -> {
            if (items[0].equals(item)) {
                applyPermission();
            } else if (items[1].equals(item)) {
                applyWRPermission();
            }
        });
    }

    /**
     * Builds the picker from the presenter's bank list on the first tap if nothing built it
     * earlier, then reuses it on later taps.
     */
    void chooseBankName() {
        if (mOptionsPickerView == null)
            initOptionsPickerView(mPresenter.getBankList());
        mOptionsPickerView.show();
    }

    @Override
    public void bandAlipayView() {
        setTitleText("填写支付宝账户");
        mTxtAccountTitle.setText("账户");
        mEtName.setHint("请输入支付宝身份认证姓名");
        mEtAccount.setHint("请输入支付宝账户");
        mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        bank_card_type.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        chooseImg.setVisibility(View.GONE);
    }

    /**
     * Validates locally before anything is sent. It requires a trimmed name of 2 to 5 characters.
     * For payType 1 it also requires a card number that passes the presenter's check and a chosen
     * bank; otherwise only a non-empty account is needed. For example, "Li" passes, while "L" or a
     * six-character name fails. Each failure shows a toast and returns.
     */
    private void submit() {
        String name = mEtName.getText().toString().trim();
        // Spaces anywhere in the account are stripped before checking, e.g. "6222 0200 1234" is
        // validated as "622202001234".
        String bank = mEtAccount.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (name.length() < 2 || name.length() > 5) {
            toast("请正确输入姓名");
            return;
        }
        // The number is checked before the bank, so when both are wrong the user hears about the
        // number first.
        if (payType == 1) {
            if (!mPresenter.regisnise(bank)) {
                toast("请输入正确的银行卡账号");
                return;
            }
            if (!mPresenter.checkBankName()) {
                toast("请选择卡类型");
                return;
            }
        } else {
            if (TextUtils.isEmpty(bank)) {
                // payType 2 gets the wording of the bandAlipayView form; every other non-bank type
                // gets the generic account wording.
                if (payType == 2)
                    toast("请输入支付宝账号");
                else
                    toast("请输入收款账号");
                return;
            }
        }
        // payType travels as text, e.g. 1 becomes "1".
        mPresenter.showDialog(name, bank, String.valueOf(payType));
    }

    @Override
    public void showConfirmDialog(String money, final String name, final String card, final String type) {
        CommonDialogs.showAccountDialog(this, money, new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.getCashOut(name, card, type);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void withdrawSuccess(PromoteRecords data) {
        ARouter.getInstance().build("/mine/WithdrawDetailActivity").withInt("type", 1).
                withString("id", data.info.id).navigation();
        EventBus.getDefault().post(new BaseEvent.PromotionChange(true));
        ActivityTack.getInstanse().removeActivityByClass(WithdrawActivity.class);
        finish();
    }

    @Override
    public void withdrawFail() {
    }

    /**
     * Camera path, tied to needPermission and request code 1 so onRequestPermissionsResult can
     * resume it. With permission already held, it runs initDir and opens the camera at once. Of
     * the two refusal callbacks, one shows the settings dialog and the other requests the
     * permissions again.
     */
    private void applyPermission() {
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromCamara(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(WithdrawFillActivity.this, needPermission, 1);
            }
        });
    }

    /**
     * Album counterpart of applyPermission, using needPermissions and request code 2.
     */
    private void applyWRPermission() {
        PermissionUtils.checkMorePermissions(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromAlbum(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(WithdrawFillActivity.this, needPermissions, 2);
            }
        });
    }

    /**
     * Confirm sends the user to the app's system settings page to grant the permission by hand;
     * cancel does nothing.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips),
                "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(WithdrawFillActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(WithdrawFillActivity.this, needPermission
                        , new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                initDir();
                                choiceImageUtil.ChoiceFromCamara(false);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                showReqPermissionsDialog();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                showReqPermissionsDialog();
                            }
                        });
                break;
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(WithdrawFillActivity.this, needPermissions
                        , new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                initDir();
                                choiceImageUtil.ChoiceFromAlbum(false);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                showReqPermissionsDialog();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                showReqPermissionsDialog();
                            }
                        });
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean isCompress) {
                super.onChoiceImage(path, isCompress);
                showProgress();
                luBan(path);
            }
        });
    }

    /**
     * The path starts on the calling thread, and observeOn(io) moves the Luban compression into
     * ConstantValues.IMAGE_PATH off the main thread. Only the first compressed file is kept, and
     * it comes back on the main thread. bindUntilEvent(DESTROY) ends the stream when the activity
     * is destroyed, so no callback touches a dead screen.
     */
    void luBan(String path) {
        try {
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(imagePath -> Luban.with(WithdrawFillActivity.this)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(imagePath)
                            .get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            hideProgress();
                            try {
                                // The compressed file, not the original, is Base64-encoded and
                                // sent for recognition; an encoding error is only printed, with
                                // the progress already hidden.
                                String base64 = FileUtils.encodeBase64File(file.getAbsolutePath());
                                mPresenter.bankcardOcrIndex(base64);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                            toast("获取失败");
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            // Catches only failures raised while the chain is set up; RxJava delivers errors from
            // the compression step to the subscriber instead.
            hideProgress();
            e.printStackTrace();
            toast("获取失败");
        }
    }
}
