/*
 * Runs the cash-wallet withdrawal screen: the user picks a bank card, enters an amount capped at
 * the withdrawable balance, chooses a plain or special VAT invoice and uploads an invoice photo.
 * Each onResume asks the presenter for bank cards, withdrawal info and an upload token. The
 * presenter answers through the IFactorieWithdrawalView callbacks, which fill the fields below.
 * After submit, the presenter's callbacks carry the flow on: bindSetPwView opens the password
 * dialog, its input goes to checkPassword, verifySuccess posts the withdrawal and withdrawSuccess
 * opens the processing screen. Invoice photos come from the camera or the album after a permission
 * check, are compressed on an IO thread and are then uploaded through the presenter.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieWithdrawalDataInvoiceAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceCompanyEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieWithdrawalPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalView;
import com.milario.component.widget.CashierInputFilter;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.model.entity.CommentEntity;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.PermissionUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 现金钱包提现
 */
public class FactorieWithdrawalActivity extends BaseActivity<FactorieWithdrawalPresenter, IFactorieWithdrawalView> implements IFactorieWithdrawalView {

    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_select_bank_card)
    TextView tvSelectBankCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_balance_price)
    TextView tvBalancePrice;
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    @BindView(R.id.tv_select_01)
    TextView tvSelect01;
    @BindView(R.id.tv_select_02)
    TextView tvSelect02;
    @BindView(R.id.iv_delete_img)
    TextView ivDeleteImg;
    @BindView(R.id.rl_add_invoice_picture)
    RelativeLayout rlAddInvoicePicture;
    @BindView(R.id.iv_invoice_picture)
    ImageView ivInvoicePicture;
    @BindView(R.id.rl_invoice_picture)
    RelativeLayout rlInvoicePicture;
    @BindView(R.id.rv_data_invoice)
    RecyclerView rvDataInvoice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_payment_password)
    TextView tvPaymentPassword;

    /**
     * Created in initViews; onActivityResult hands camera and album results back through it.
     */
    ChoiceImageUtil choiceImageUtil;
    /**
     * Null until the user picks a card in the bank card dialog; submit refuses while it is null,
     * and verifySuccess reads its id. This class never sets it back to null.
     */
    private FactorieBankCardListEntity.DataBean selectBankCard;
    /**
     * 0 means a plain VAT invoice and 1 a special one. It picks which rows invoiceAdapterData
     * builds, and it is sent as "invoiceType" in the withdraw request.
     */
    int invoiceType = 0;

    private FactorieWithdrawalDataInvoiceAdapter mInvoiceAdapter;
    /**
     * Null until invoiceCompanySuccess arrives; while null, the amount cap, the withdraw-all
     * button and the invoice preview all do nothing.
     */
    private FactorieInvoiceCompanyEntity mInvoiceCompanyEntity;
    /**
     * Upload key stored by uploadPicSuccess; submit requires it to be non-empty, and it is sent as
     * "invoicePhone".
     */
    private String invoicePicture;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setAbContentView(R.layout.activity_factorie_withdrawal);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("提现");
        choiceImageUtil = new ChoiceImageUtil(this);
        // The subscriber runs on every text change. When BigDecimalUtils.compare returns true for
        // the typed amount against canCarry, setText replaces the text, and that re-enters this
        // handler synchronously with the new value. invoiceAdapterData then runs with the current
        // text, so the preview's amount row follows each keystroke.
        addDisposable(RxTextView.textChanges(etMoney)
                .subscribe(charSequence -> {
                    if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                        return;
                    }
                    if (mInvoiceCompanyEntity != null && BigDecimalUtils.compare(etMoney.getText().toString().trim(), mInvoiceCompanyEntity.canCarry)) {
                        etMoney.setText(mInvoiceCompanyEntity.canCarry);
                    }
                    invoiceAdapterData(etMoney.getText().toString());
                }));
        // setFilters replaces any filters declared in the layout, so only CashierInputFilter
        // applies to the amount field.
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        etMoney.setFilters(filters);
        nextClick();
        // The adapter is created after the text watcher subscribes; any early emission returns
        // before reaching it, because the text is empty or mInvoiceCompanyEntity is still null.
        initRecyclerView();
    }

    /**
     * 初始化RV
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDataInvoice.setLayoutManager(manager);
        mInvoiceAdapter = new FactorieWithdrawalDataInvoiceAdapter();
        rvDataInvoice.setAdapter(mInvoiceAdapter);
    }

    private void nextClick() {
        // throttleFirst drops taps within 2 seconds of an accepted one, so a double tap starts the
        // password flow once. The checks run in order card, amount, invoice, and the first failure
        // shows its toast and stops. The trimmed amount and type 1 are handed to the presenter,
        // and they come back in bindSetPwView.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (selectBankCard == null) {
                toast("请选择到账银行卡");
                return;
            }
            String s = etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                toast("请输入金额");
                return;
            }
            if (TextUtils.isEmpty(invoicePicture)) {
                toast("请上传发票");
                return;
            }
            mPresenter.isSetPassword(s, 1);
        }));
    }

    //金额不足
    public void insufficientAccountBalance() {
        // Both callbacks are empty, so the dialog only informs the user.
        CommonDialogs.showNewOneBtnDialog(FactorieWithdrawalActivity.this, "提示", "提现金额不得大于当前账户余额", "确定", new CommonDialogs.DialogClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes cards and info after returning from the add-card or
        // set-password screens opened from here.
        super.onResume();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.bankCardList();
        mPresenter.withdrawXinxi();
        mPresenter.upToQiNiuToken();
    }

    @OnClick({R.id.tv_select_bank_card, R.id.tv_all_withdrawal, R.id.tv_select_01, R.id.tv_select_02, R.id.rl_add_invoice_picture, R.id.rl_invoice_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_bank_card:  //选择到账银行卡
                // The dialog lists the cards the presenter currently holds, which bankCardList
                // fills.
                CommonDialogUtils.showSelectBankCardDialog(FactorieWithdrawalActivity.this, mPresenter.getEntities(), new CommonDialogUtils.DialogSelectBankCardClickListener() {
                    @Override
                    public void onSelectBankCard(FactorieBankCardListEntity.DataBean dataBean) {
                        selectBankCard = dataBean;
                        HImageLoader.loadImage(FactorieWithdrawalActivity.this, NetUtils.getBaseBrokerImgUrl() + dataBean.bank_image, ivBankLogo);
                        String string = dataBean.bank;
                        // Keeps the last four characters: a cardnum ending in 1234 shows as
                        // bank(1234).
                        String s = dataBean.cardnum.substring(dataBean.cardnum.length() - 4);
                        tvSelectBankCard.setText(string + "(" + s + ")");
                    }

                    @Override
                    public void onAddBankCard() {
                        //跳转到添加银行卡界面
                        ARouter.getInstance().build("/factorie/profit/FactorieAddBandCardActivity").navigation();
                    }
                });
                break;
            case R.id.tv_all_withdrawal:  //全部提现
                if (mInvoiceCompanyEntity != null) {
                    // setText fires the text watcher, which rebuilds the invoice preview with this
                    // amount.
                    etMoney.setText(mInvoiceCompanyEntity.canCarry);
                }
                break;
            case R.id.tv_select_01:  //选择普通发票
                // Both buttons are reset to the outlined style first, then the chosen one is
                // filled. invoiceType is set before invoiceAdapterData so the rows match the new
                // type.
                initSelectText();
                invoiceType = 0;
                tvSelect01.setTextColor(ContextCompat.getColor(FactorieWithdrawalActivity.this, R.color.color_FFFFFF));
                tvSelect01.setBackground(ContextCompat.getDrawable(FactorieWithdrawalActivity.this, R.drawable.factorie_bg_blue_5));
                invoiceAdapterData(etMoney.getText().toString());
                break;
            case R.id.tv_select_02: //选择专用发票
                initSelectText();
                invoiceType = 1;
                tvSelect02.setTextColor(ContextCompat.getColor(FactorieWithdrawalActivity.this, R.color.color_FFFFFF));
                tvSelect02.setBackground(ContextCompat.getDrawable(FactorieWithdrawalActivity.this, R.drawable.factorie_bg_blue_5));
                invoiceAdapterData(etMoney.getText().toString());
                break;
            case R.id.rl_add_invoice_picture://上传发票照片
            // Tapping the existing picture also opens the chooser, so a new upload replaces
            // invoicePicture.
            case R.id.rl_invoice_picture:
                showChooseImgDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 发票选择器重置
     */
    private void initSelectText() {
        tvSelect01.setTextColor(ContextCompat.getColor(FactorieWithdrawalActivity.this, R.color.color_225CF0));
        tvSelect01.setBackground(ContextCompat.getDrawable(FactorieWithdrawalActivity.this, R.drawable.factorie_bg_225cf0_border_5));
        tvSelect02.setTextColor(ContextCompat.getColor(FactorieWithdrawalActivity.this, R.color.color_225CF0));
        tvSelect02.setBackground(ContextCompat.getDrawable(FactorieWithdrawalActivity.this, R.drawable.factorie_bg_225cf0_border_5));
    }

    /**
     * 发票内容
     */
    private void invoiceAdapterData(String cancarry) {
        // Returns before touching the adapter until company info exists. Type 0 yields 6 rows; any
        // other value yields 8, adding bank and account number. Example: type 1 with text "100"
        // gives the row 发票金额：¥100.
        if (mInvoiceCompanyEntity == null) return;
        //标记1为专票，0为普通增值税发票
        List<String> list = new ArrayList<>();
        if (invoiceType == 0) {   //普票
            list.add(String.format("发票抬头：%s", mInvoiceCompanyEntity.name));
            list.add(String.format("识别码\t：%s", mInvoiceCompanyEntity.num));
            list.add("发票类型：增值税普通发票");
            list.add(String.format("发票内容：%s", mInvoiceCompanyEntity.content));
            list.add(String.format("发票金额：¥%s", cancarry));
            list.add(String.format("邮寄地址：%s", mInvoiceCompanyEntity.address));
        } else {    //专票
            list.add(String.format("发票抬头：%s", mInvoiceCompanyEntity.name));
            list.add(String.format("识别码\t：%s", mInvoiceCompanyEntity.num));
            list.add("发票类型：增值税专用发票");
            list.add(String.format("开户银行：%s", mInvoiceCompanyEntity.bank));
            list.add(String.format("银行账号：%s", mInvoiceCompanyEntity.bankNum));
            list.add(String.format("发票内容：%s", mInvoiceCompanyEntity.content));
            list.add(String.format("发票金额：¥%s", cancarry));
            list.add(String.format("邮寄地址：%s", mInvoiceCompanyEntity.address));
        }
        mInvoiceAdapter.setNewData(list);
        mInvoiceAdapter.notifyDataSetChanged();

        //可提现余额
        tvBalancePrice.setText(String.format("可提现余额¥%s", mInvoiceCompanyEntity.canCarry));
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieWithdrawalPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieWithdrawalView.class;
    }


    @Override
    public void uploadPicSuccess(String key) {
        // The placeholder is hidden and the preview shown. The stored key, not a local path, is
        // what submit checks and sends, and the preview loads from base URL plus key.
        rlAddInvoicePicture.setVisibility(View.GONE);
        rlInvoicePicture.setVisibility(View.VISIBLE);
        invoicePicture = key;
        HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + key, ivInvoicePicture);
    }


    @Override
    public void bindSetPwView(CommentEntity entity, String cancarry, int type) {
        // A null entity is treated like no password set. The set-password route gets type 1, while
        // verifyFail uses type 2 for a reset; otherwise the input dialog opens carrying the amount
        // and type.
        if (entity == null || entity.set_password == 0) {  //去设置密码
            CommonDialogs.ShowDialogNewOneBtn(FactorieWithdrawalActivity.this, "温馨提示", "请先设置支付密码", "去设置", "取消", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    ARouter.getInstance().build("/account/VerifyToNewPwActivity").withInt("type", 1).navigation();
                }

                @Override
                public void cancel() {

                }
            }, 1);
        } else {
            showInputPasswordDialog(cancarry, type);
        }
    }

    @Override
    public void verifyFail() {
        // The confirm button (重试) runs nothing. The cancel button (忘记密码) opens the reset route.
        CommonDialogs.ShowDialogNewOneBtn(FactorieWithdrawalActivity.this, "", "支付密码错误，请重试", "重试", "忘记密码", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {
                ARouter.getInstance().build("/account/VerifyToNewPwActivity").withInt("type", 2).navigation();
            }
        }, 1);
    }

    @Override
    public void verifySuccess(int type, String money, String password) {
        // The money comes from the presenter callback, that is, the amount captured at submit, not
        // the field's current text. The request also carries the card id, the invoice type and the
        // invoice key.
        Map<String, String> map = new HashMap<>();
        map.put("bank_id", String.valueOf(selectBankCard.id));
        map.put("invoiceType", String.valueOf(invoiceType));
        map.put("money", money);
        map.put("invoicePhone", invoicePicture);
        map.put("password", password);
        mPresenter.withdraw(map);
    }

    void showInputPasswordDialog(final String cancarry, int type) {
        // The amount is only displayed here; the entered password goes to checkPassword together
        // with the same amount and type, so they reach verifySuccess.
        CommonDialogs.showLifeInputPwDialog(FactorieWithdrawalActivity.this, "提现金额", cancarry,
                (etDialogContent) -> {
                    mPresenter.checkPassword(cancarry, type, etDialogContent);
                });
    }

    /**
     * 发票公司信息
     */
    @Override
    public void invoiceCompanySuccess(FactorieInvoiceCompanyEntity invoiceCompanyEntity) {
        // Stored before rebuilding, so the preview and balance show the new company info with
        // whatever amount is already typed.
        mInvoiceCompanyEntity = invoiceCompanyEntity;
        invoiceAdapterData(etMoney.getText().toString());
    }

    /**
     * 提现成功
     */
    @Override
    public void withdrawSuccess(FactorieWithdrawEntity withdrawEntity) {
        // Clearing fires the text watcher, which returns early on empty text, so the preview keeps
        // its last rows. The processing screen gets the new withdrawal's id.
        etMoney.setText("");
        ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalProcessingActivity")
                .withInt("id", withdrawEntity.id).navigation();

    }

    //选择上传发票的方式
    void showChooseImgDialog() {
        // Items are matched by text against positions 0 (camera) and 1 (album), so the array order
        // in resources must stay that way.
        String[] mItemArray = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(this, "", mItemArray, (itemName -> {
            if (mItemArray[0].equals(itemName)) {
                applyPermission();
            } else if (mItemArray[1].equals(itemName)) {
                applyWRPermission();
            }
        }));
    }

    //申请权限，拍照照片
    private void applyPermission() {
        // When the permissions are granted, initDir runs before the camera opens. The "turned
        // down" branch offers to open settings, and the other branch requests again with code 1;
        // the album path uses needPermissions and code 2.
        PermissionUtils.checkMorePermissions(FactorieWithdrawalActivity.this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.requestMorePermissions(FactorieWithdrawalActivity.this, needPermission, 1);
            }
        });
    }

    //申请权限，从相册读取
    private void applyWRPermission() {
        PermissionUtils.checkMorePermissions(FactorieWithdrawalActivity.this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.requestMorePermissions(FactorieWithdrawalActivity.this, needPermissions, 2);
            }
        });
    }

    void showReqPermissionsDialog() {
        // Confirm sends the user to the app's system settings page; cancel does nothing.
        CommonDialogs.showSelectDialog(FactorieWithdrawalActivity.this, "权限申请",
                getResources().getString(R.string.need_write_tips), "确定", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(FactorieWithdrawalActivity.this);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // choiceImageUtil works out the picked path from the result. Progress is shown here and
        // hidden by luBan on every path.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean isOrigin) {
                super.onChoiceImage(path, isOrigin);
                showProgress();
                luBan(path);
            }
        });
    }

    //图片压缩,进行七牛上传
    void luBan(final String path) {
        // Luban compresses on an IO thread into IMAGE_PATH and takes the first output file;
        // results return on the main thread. bindUntilEvent stops delivery after DESTROY. On
        // failure, or if building the chain throws, the uncompressed path is uploaded instead.
        try {
            Flowable.just(path).observeOn(Schedulers.io())
                    .map((imgPath) -> Luban.with(this).setTargetDir(ConstantValues.IMAGE_PATH).load(imgPath).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(FactorieWithdrawalActivity.this.<File>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File t) {
                            hideProgress();
                            setImageView(t.getAbsolutePath());

                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                            setImageView(path);
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception e) {
            hideProgress();
            setImageView(path);
        }
    }

    public void setImageView(String imgPath) {
        // Only starts the upload; the screen changes later in uploadPicSuccess, using the server
        // key.
        mPresenter.uploadPic(imgPath);
    }

    @Override
    public void uploadPicError() {
    }

}
