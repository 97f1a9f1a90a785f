/*
 * Collects a card holder's name, card number and issuing bank, checks them, and hands them on to
 * the phone-verification screen through an ARouter path. RxBinding streams watch the three fields
 * so that submit is enabled only while all of them hold text. A throttled click handler runs the
 * checks in a fixed order: name, number, Luhn, then bank. The bank is picked on another screen,
 * and an EventBus FactorieBankEvent brings back both the name shown and selectdeposit. The card
 * number can also come from a photo: camera or album, Luban compression on an io thread, Base64
 * encoding, then the presenter's OCR call, which answers through bankcardOcrSuccess.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankcardOcrEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieAddBandCardPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieAddBandCardView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.NumSpaceTextWatcher;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.component.widget.photo.selectphoto.FileUtils;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.PermissionUtils;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class FactorieAddBandCardActivity extends BaseActivity<FactorieAddBandCardPresenter, IFactorieAddBandCardView> implements IFactorieAddBandCardView {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.tv_bank_deposit)
    TextView tvBankDeposit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_bank_tips)
    TextView tvBankTips;

    private OptionsPickerView mOptions;
    /**
     * Bank identifier sent as the "bank" extra, as a string. It stays 0 until a bank is chosen.
     * The bank-selection event sets it from the event's id, and the custom picker sets it from the
     * chosen row index.
     */
    private int selectdeposit = 0;
    private ChoiceImageUtil choiceImageUtil;

    /**
     * Created in initViews and needed before either image source can request permissions.
     */
    RxPermissions rxPermissions = null;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_add_band_card);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("添加银行卡");
        mTitlebar.setVisibility(View.GONE);
        rxPermissions = new RxPermissions(this);
        setTopLineGone();
        setNextClick();
        choiceImageUtil = new ChoiceImageUtil(this);

        // Asks the presenter for the bank list; initCustomOptionPicker reads it back through
        // getEntities and does nothing while that list is null or empty.
        loadBaseData();


        try {

            // combineLatest emits only once each stream has emitted. RxTextView.textChanges emits
            // the current text on subscription, so the button state is set at once. Any empty
            // field yields false and also hides the tip text.
            addDisposable(Observable.combineLatest(

                    RxTextView.textChanges(etUserName),
                    RxTextView.textChanges(etBankNum),
                    RxTextView.textChanges(tvBankDeposit),
                    (charSequence, charSequence2, charSequence3) -> {

                        if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence2) || TextUtils.isEmpty(charSequence3)) {
                            tvBankTips.setVisibility(View.GONE);
                            return false;
                        } else
                            return true;

                    }).subscribe(aBoolean -> tvSubmit.setEnabled(aBoolean)));

        } catch (Exception e) {
            // If building the stream throws, submit is left enabled, and the click handler's own
            // checks become the only guard.
            tvSubmit.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposable();
    }

    @Override
    public void loadBaseData() {

        mPresenter.bankCardBanks();

    }

    private void setNextClick() {
        etBankNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The watcher formats the number in groups of 4, which is why the submit handler strips
        // spaces before validating.
        etBankNum.addTextChangedListener(new NumSpaceTextWatcher(etBankNum, 4));
        // throttleFirst lets only the first click in each 2-second window through, so a double tap
        // cannot open the next screen twice.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {


            String name = etUserName.getText().toString().trim();
            // Example: "6222 0200 1234" becomes "622202001234" before the Luhn check.
            String bankCode = etBankNum.getText().toString().trim().replace(" ", "");
            String bankName = tvBankDeposit.getText().toString().trim();
            KLog.e("OnClick");
            // Checks stop at the first failure; each one shows the tip text and a toast naming the
            // missing or wrong input.
            if (TextUtils.isEmpty(name)) {
                tvBankTips.setVisibility(View.VISIBLE);
                toast("请输入持卡人的银行卡账户名");
                return;
            }

            if (TextUtils.isEmpty(bankCode)) {
                tvBankTips.setVisibility(View.VISIBLE);
                toast("请输入持卡人的本人银行卡号");
                return;
            }

            if (!StringUtils.matchLuhn(bankCode)) {
                tvBankTips.setVisibility(View.VISIBLE);
                toast("请输入正确卡号");
                return;
            }

            if (TextUtils.isEmpty(bankName)) {
                tvBankTips.setVisibility(View.VISIBLE);
                toast("请选择开户行");
                return;
            }

            // The map only carries values into the navigation extras. With selectdeposit 3, "bank"
            // is "3".
            Map<String, String> params = new HashMap<String, String>();
            params.put("userName", name);
            params.put("bank", String.valueOf(selectdeposit));
            params.put("cardnum", bankCode);
            // The target screen reads these three extras by the same keys through its autowired
            // injector.
            ARouter.getInstance().build("/factorie/profit/FactorieBankPhoneNumberActivity")
                    .withString("userName", params.get("userName"))
                    .withString("cardnum", params.get("cardnum"))
                    .withString("bank", params.get("bank"))
                    .navigation();
        }));
    }


    @OnClick({R.id.tv_take_photo, R.id.tv_cancel, R.id.tv_bank_deposit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_deposit:
                // The chosen bank comes back through onSelectBankEvent rather than an activity
                // result.
                ARouter.getInstance().build("/factorie/profit/FactorieChooseBankTypeActivity").navigation();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_take_photo:

                showChooseImgDialog();

                break;
        }
    }

    /**
     * An event with an empty name is ignored, so the previous choice and selectdeposit are kept.
     */
    @Subscribe
    public void onSelectBankEvent(BaseEvent.FactorieBankEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.name)) {
                tvBankDeposit.setText(event.name);
                selectdeposit = event.id;
            }


        }
    }

    //条件选择器初始化，自定义布局
    private void initCustomOptionPicker() {

        if (mPresenter.getEntities() == null || mPresenter.getEntities().size() == 0)
            return;
        mOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            selectdeposit = options1;
            tvBankDeposit.setText(mPresenter.getEntities().get(options1));


        })
                .setTitleText("选择开户行")
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();


        // Only one level of options is used; the second and third levels are null.
        mOptions.setPicker(mPresenter.getEntities(), null, null);
    }


    @Override
    protected Class getPresenterClass() {
        return FactorieAddBandCardPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieAddBandCardView.class;
    }

    @Override
    public void addBankCardSuccess() {
        toast("添加成功");
        // Fields are cleared before finish so the combined stream reports them empty.
        etUserName.setText("");
        etBankNum.setText("");

        finish();
    }

    @Override
    public void bankcardOcrSuccess(FactorieBankcardOcrEntity entity) {
        if (entity != null) {
            etBankNum.setText(entity.bank_card_number);
            try {
                // Puts the cursor before the last character. On empty text the index is -1, and
                // setSelection throws; the catch absorbs that.
                etBankNum.setSelection(etBankNum.getText().toString().length() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    void showChooseImgDialog() {

        // Entry 0 of the array opens the camera and entry 1 the album; any other choice does
        // nothing.
        String[] content = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(this, "", content, data -> {
            if (content[0].equals(data)) {

                choiceFromCamara();
            } else if (content[1].equals(data)) {

                choiceFromAlbum();
            }

        });
    }

    /**
     * 从相机获取
     */
    private void choiceFromCamara() {
        // RxPermissions emits true only when every requested permission is granted; otherwise the
        // user is offered the settings screen.
        addDisposable(rxPermissions.request(needPermission).subscribe(aBoolean -> {
            if (aBoolean) {
                initDir();
                choiceImageUtil.ChoiceFromCamara(false);
            } else {
                showReqPermissionsDialog();
            }
        }));

    }

    /**
     * 从相册获取
     */
    private void choiceFromAlbum() {
        addDisposable(rxPermissions.request(needPermissions).subscribe(aBoolean -> {
            if (aBoolean) {
                initDir();
                choiceImageUtil.ChoiceFromAlbum(false);
            } else {
                showReqPermissionsDialog();
            }
        }));

    }


    /**
     * 提示权限
     */
    void showReqPermissionsDialog() {
        // Confirm opens this app's system settings page; cancel just closes the dialog.
        CommonDialogs.showSelectDialog(this, "权限申请",
                getResources().getString(R.string.need_write_tips), "确定",
                "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(FactorieAddBandCardActivity.this);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback receives the picked image path. Progress stays visible until compression
        // succeeds or fails.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean fromCamara) {
                super.onChoiceImage(path, fromCamara);
                showProgress();
                luBan(path);
            }
        });
    }

    void luBan(String imgFiles) {
        try {
            // observeOn(io) moves the Luban map off the main thread; only the first compressed
            // file of the returned list is used. bindUntilEvent drops the result if the activity
            // is destroyed first.
            Flowable.just(imgFiles)//原图
                    .observeOn(Schedulers.io())
                    .map((file) -> Luban.with(this)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(file)
                            .get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File data) {
                            hideProgress();
                            try {
                                // If Base64 encoding throws, the error is only printed and no OCR
                                // request is made.
                                String encodePath = FileUtils.encodeBase64File(data.getAbsolutePath());
                                mPresenter.bankcardOcrIndex(encodePath);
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
            hideProgress();
            toast("获取失败");
        }
    }

}
