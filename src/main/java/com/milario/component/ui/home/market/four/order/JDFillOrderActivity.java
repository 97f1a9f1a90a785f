/*
 * Drives a fill-order screen for a single goods entry. It takes four values from the intent, asks
 * the presenter for an order preview, and fills the address, price, coupon and goods views from
 * the preview passed back to bindData. Choosing another address starts a screen for request code
 * 1, and its result reloads the preview with that address id. Picking a coupon makes the presenter
 * recalculate and call chooseHuoOrCoupon. The presenter keeps the shared state (address id, chosen
 * coupon, coupon count and last preview), which the click handlers read back, and
 * createOrderSuccess routes on to payment or a result screen.
 */
package com.milario.component.ui.home.market.four.order;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.FillJDOrderAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SwitchButton;
import com.milario.model.entity.AddressEntity;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.JDGoodsEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PreviewJDEntity;
import com.milario.model.entity.PreviewOrderEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.FixValues;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements IJDFillOrderView so the presenter can hand preview, coupon and order results back to
 * this screen.
 */
public class JDFillOrderActivity extends BaseActivity<JDFillOrderPresenter, IJDFillOrderView> implements IJDFillOrderView {
    @BindView(R.id.fill_button)
    TextView mTxtSubmit;
    @BindView(R.id.fill_order_img)
    RecyclerView mRecyclerView;
    @BindView(R.id.fill_order_def)
    TextView mTxtDef;
    @BindView(R.id.fill_order_province)
    TextView mTxtProvince;
    @BindView(R.id.fill_order_address_detail)
    TextView mTxtDetail;
    @BindView(R.id.fill_order_address_name)
    TextView mTxtAddressName;
    @BindView(R.id.fill_order_address_mobile)
    TextView mTxtAddressMobile;
    @BindView(R.id.fill_order_total_price)
    TextView mTxtTotalPrice;
    @BindView(R.id.fill_order_activity_price)
    TextView mTxtActivityPrice;
    @BindView(R.id.fill_order_coupon_price)
    TextView mTxtCouponPrice;
    @BindView(R.id.fill_order_delivery_price)
    TextView mTxtDeliveryPrice;
    @BindView(R.id.fill_order_all_money)
    TextView mTxtMustPrice;
    @BindView(R.id.fill_order_address)
    View mAddressView;
    @BindView(R.id.fill_order_no_address)
    View mNoAddressView;
    @BindView(R.id.fill_order_et)
    EditText mEtRemark;
    @BindView(R.id.fill_order_tv_count)
    TextView mEtRemarkCount;
    @BindView(R.id.fill_order_coupons_coupon)
    TextView mTxtCoupon;
    @BindView(R.id.sb_msg_notification)
    SwitchButton mSwitchButton;
    @BindView(R.id.fill_order_huobi_price)
    TextView mTxtHuobiPrice;
    @BindView(R.id.fill_order_dikou)
    TextView mTxtDiKou;
    @BindView(R.id.fill_order_dikou_p)
    View mTxtDiKouP;
    @BindView(R.id.fill_order_score_huob)
    TextView mTxtScoreHuob;
    @BindView(R.id.fill_order_all_count)
    TextView mTxtCount;
    @BindView(R.id.fill_order_info)
    View mOverInfo;
    @BindView(R.id.fill_order_verify_p)
    View mViewVerify;
    @BindView(R.id.fill_order_verify_price_p)
    View mViewVerifyPrice;
    @BindView(R.id.fill_order_name)
    EditText mEtName;
    @BindView(R.id.fill_order_id)
    EditText mEtIdCard;
    @BindView(R.id.fill_order_verify_money)
    TextView mTvVerifyMoney;
    FillJDOrderAdapter mAdapter;
    /**
     * Backs the horizontal goods list; bindData replaces it with a new one-element list and gives
     * that to the adapter, so this initial list only serves the adapter until the first preview
     * arrives.
     */
    List<JDGoodsEntity> toPayGoods = new ArrayList<>();
    /**
     * Filled from intent extras by ARouter injection in initViews and passed to the presenter on
     * load, coupon recalculation and submit.
     */
    @Autowired
    String id;
    @Autowired
    String total;
    @Autowired
    String option;
    @Autowired
    String optionid;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_fill_order);
        ButterKnife.bind(this);
        setTitleText("填写订单");
        // Injection must come before loadBaseData, which reads optionid and total; otherwise the
        // first preview request would get nulls.
        ARouter.getInstance().inject(this);
        initRecyclerView();
        setDefaultText();
        addListener();
        loadBaseData();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_color_white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.common_color_white));//虚拟导航键背景色
            // ORs the light-bar flags into the current visibility so existing flags are kept and
            // bar icons draw dark on the white bars.
            int option = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    @Override
    public void loadBaseData() {
        // Requests the preview without an address id, unlike the reload in onActivityResult; the
        // result comes back through bindData.
        mPresenter.loadSubmitOrder(optionid, total);
    }


    private void addListener() {
        // Each click stream keeps only the first click in any 2-second window, so a double tap
        // cannot open two dialogs or submit twice; the disposables are handed to the base class.
        addDisposable(RxView.clicks(mTxtCoupon)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The count is the value bindData stored; with "0" only a toast is shown,
                    // otherwise the presenter fetches coupons and answers through
                    // getCouponsSuccess.
                    if ("0".equalsIgnoreCase(mPresenter.getCouponcount())) {
                        toast("暂无可用优惠券");
                    } else {
                        mPresenter.getCoupons();
                    }
                }));
        addDisposable(RxView.clicks(mTxtSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> submit()));
        addDisposable(RxView.clicks(mTxtCount)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showGoodsList();
                }));
    }

    private void setDefaultText() {
        mEtRemarkCount.setText(String.format(getString(R.string.add_already_input), "0"));
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.fill_order_et)
    public void afterAmountTextChanged() {
        // Recomputes the counter from the full text length after every edit, e.g. typing "abc"
        // shows 3 in the add_already_input format.
        mEtRemarkCount.setText(String.format(getString(R.string.add_already_input), String.valueOf(mEtRemark.getText().toString().length())));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_h));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new FillJDOrderAdapter(this, toPayGoods);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected Class getPresenterClass() {
        return JDFillOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IJDFillOrderView.class;
    }

    @OnClick({R.id.fill_order_address, R.id.fill_order_no_address})
    void click(View view) {
        switch (view.getId()) {
            case R.id.fill_order_address:
            case R.id.fill_order_no_address:
                // Both the filled and empty address views open the address manager with come=2 and
                // the current address id, under request code 1, which onActivityResult checks.
                ARouter.getInstance()
                        .build("/mine/ManagerAddressActivity")
                        .withInt("come", 2)
                        .withString("addressid", mPresenter.getAddressId())
                        .navigation(JDFillOrderActivity.this, 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; a returned address reloads the whole preview for that
        // id, because the prices and canbuy shown by bindData come from the preview.
        if (requestCode == 1) {
            if (data != null) {
                AddressEntity entity = (AddressEntity) data.getSerializableExtra("entity");
                if (entity != null) {
                    mPresenter.loadSubmitOrder(optionid, total, entity.id);
                } else {
                    KLog.i("kong");
                }
            }
        }
    }

    /**
     * 绑定地址
     */
    private void bindAddress(AddressEntity data) {
        // A null street address or empty id counts as no address and shows the placeholder; in
        // that case the presenter's address id is left unchanged.
        if (data.address == null || TextUtils.isEmpty(data.id)) {
            mAddressView.setVisibility(View.GONE);
            mNoAddressView.setVisibility(View.VISIBLE);
        } else {
            mAddressView.setVisibility(View.VISIBLE);
            mNoAddressView.setVisibility(View.GONE);
            if (TextUtils.equals("1", data.isdefault)) {
                mTxtDef.setVisibility(View.VISIBLE);
            } else {
                mTxtDef.setVisibility(View.GONE);
            }
            // The three parts are joined with no separator, e.g. province A, city B and area C
            // show as ABC.
            mTxtProvince.setText(String.format("%s%s%s", data.province, data.city, data.area));
            mTxtDetail.setText(data.address);
            mTxtAddressName.setText(data.realname);
            mTxtAddressMobile.setText(data.mobile);
            // submit and the address screen both read this id back from the presenter.
            mPresenter.setAddressId(data.id);
        }
    }


    @Override
    public void bindData(PreviewJDEntity data) {
        // A missing preview or goods entry closes the screen after a toast, because the rest of
        // this method and submit dereference them.
        if (data == null || data.goods == null) {
            toast("出错了，请稍后重试");
            finish();
            return;
        }
        toPayGoods = new ArrayList<>();
        toPayGoods.add(data.goods);
        mAdapter.setNewData(toPayGoods);
        bindAddress(data.address);//设置地址
        // The order info block is hidden here for order types other than "1" and never shown again
        // by this class.
        if (!"1".equalsIgnoreCase(FixValues.fixStr2(data.order_type))) {
            mOverInfo.setVisibility(View.GONE);
        }

        // The verification views are hidden for every preview.
        mViewVerify.setVisibility(View.GONE);
        mViewVerifyPrice.setVisibility(View.GONE);


        mTxtCount.setText(String.format("共%s件商品", FixValues.fixStr2(data.total)));
        String scoreHuobFormat = getResources().getString(R.string.fill_score_huob);
        mTxtScoreHuob.setText(Html.fromHtml(String.format(scoreHuobFormat, FixValues.fixStr2(data.deductmoneynum), FixValues.fixStr2(data.huobi))));
        mPresenter.setScore(data.deductmoneynum);//设置积分抵扣
        mTxtCoupon.setText("0".equalsIgnoreCase(FixValues.fixStr2(data.couponcount)) ? "暂无可用优惠券" : String.format("%s张", FixValues.fixStr2(data.couponcount)));
        mTxtDiKou.setText("霍币抵扣");
        // The switch stays enabled so it still receives clicks, but cannot be checked, so each tap
        // only shows a toast.
        mSwitchButton.setEnabled(true);
        mSwitchButton.setIsCanChecked(false);
        mSwitchButton.setOnClickListener(v -> toast("该订单不可使用霍币抵扣"));
        mTxtTotalPrice.setText(String.format(" ¥%s", FixValues.formatDouble2(data.goodsprice)));
        // Activity, coupon and coin deductions start at zero; chooseHuoOrCoupon later updates the
        // coupon line and the amount due, which starts as the preview's realprice.
        mTxtActivityPrice.setText(String.format("- ¥%s", "0.00"));
        mTxtCouponPrice.setText(String.format("- ¥0.00"));
        mTxtHuobiPrice.setText(String.format("- ¥0.00"));
        mTxtDeliveryPrice.setText(String.format("+ ¥%s", FixValues.formatDouble2(data.freight)));
        mTxtMustPrice.setText(String.format("¥%s", FixValues.formatDouble2(data.realprice)));
        mPresenter.setCouponcount(FixValues.fixStr2(data.couponcount));
        // When canbuy is false the submit button is disabled and greyed out, so the throttled
        // submit click cannot fire.
        if (data.canbuy) {
            mTxtSubmit.setBackgroundResource(R.drawable.btn_fill_order_submit);
            mTxtSubmit.setEnabled(true);
        } else {
            toast("该地区无货");
            mTxtSubmit.setBackgroundResource(R.drawable.bg_yellow_cart_unclickable);
            mTxtSubmit.setEnabled(false);
        }
    }

    private void showNoCoupons() {
        CommonDialogs.showOneBtnDialog(this, "温馨提示", "暂无可用优惠券", "确定", null);
    }

    @Override
    public void getCouponsSuccess(List<CouponsEntity> list) {
        if (list == null || list.size() == 0) {
            toast("暂无可用优惠券");
            return;
        }
        // The dialog preselects the presenter's current choice; confirming without a coupon
        // recalculates with coupon id "0", otherwise with the chosen coupon's id, both using the
        // stored preview's freight and real price. Any exception, such as a null stored preview,
        // is printed and that choice is dropped.
        CommonDialogs.showCouponsDialog(JDFillOrderActivity.this, list, mPresenter.getChoose(),
                new CommonDialogs.DialogCouponsListener() {
                    @Override
                    public void confirm(CouponsEntity entity) {
                        try {
                            if (entity == null) {
                                mPresenter.chooseHuoOrCoupon(optionid, total, mPresenter.getJdEntity().freight, mPresenter.getJdEntity().realprice, "0", null);
                            } else {
                                mPresenter.chooseHuoOrCoupon(optionid, total, mPresenter.getJdEntity().freight, mPresenter.getJdEntity().realprice, entity.id, entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    @Override
    public void chooseHuoOrCoupon(PreviewOrderEntity entity, String s, CouponsEntity choose) {
        // Shows the deduction and new total from the recalculated preview; with no coupon the
        // coupon text goes back to the count, otherwise it shows the coupon's name.
        mTxtCouponPrice.setText(String.format("- ¥%s", FixValues.formatDouble2(entity.deductprice)));//设置优惠券金额
        mTxtMustPrice.setText(String.format("¥%s", FixValues.formatDouble2(entity.totalprice)));//总金额
        mTxtCoupon.setText(choose == null ? (FixValues.fixStr2(entity.couponcount)) + "张" : choose.couponname);
        String scoreHuobFormat = getResources().getString(R.string.fill_score_huob);
        // The first value is the new total truncated to an integer, e.g. "128.75" gives 128, and
        // the second is fixed at "0"; parseDouble throws on a non-numeric totalprice.
        mTxtScoreHuob.setText(Html.fromHtml(String.format(scoreHuobFormat, String.valueOf((int) Double.parseDouble(entity.totalprice)), "0")));
        // Storing the choice makes the next dialog preselect it and makes submit send its id.
        mPresenter.setChoose(choose);
    }

    /**
     * 显示商品列表
     */
    private void showGoodsList() {
        // Builds a one-item list from the stored preview and shows it with total as the count; a
        // non-numeric total makes parseInt throw, and the empty catch then leaves the dialog
        // unshown.
        if (mPresenter.getJdEntity() == null || mPresenter.getJdEntity().goods == null) return;
        try {
            PreviewJDEntity jdEntity = mPresenter.getJdEntity();
            List<JDGoodsEntity> goodsEntityList = new ArrayList<>();
            goodsEntityList.add(jdEntity.goods);
            if (goodsEntityList.size() > 0)
                CommonDialogs.showJDGoodsDialog(this, goodsEntityList, Integer.parseInt(FixValues.fixStr2(mPresenter.getJdEntity().total)), null);
        } catch (Exception e) {
        }
    }


    /**
     * 提交订单
     */
    private void submit() {
        String note = mEtRemark.getText().toString().trim();
        String address = mPresenter.getAddressId();
        // An empty string is sent when no coupon is chosen.
        String choose = mPresenter.getChoose() == null ? "" : mPresenter.getChoose().id;
        // An address id that is empty or "0" counts as missing, so submission stops with a toast.
        if (TextUtils.isEmpty(address) || "0".equalsIgnoreCase(FixValues.fixStr2(address))) {
            toast("请填写收货人地址");
            return;
        }
        // Sends the intent values plus the stored preview's freight and goods price; the result
        // comes back through createOrderSuccess.
        mPresenter.submit(id, total, UserInfoManager.getUser().openId, mPresenter.getJdEntity().freight
                , mPresenter.getJdEntity().goods.price, address, choose, note, option, optionid);
    }


    /**
     * 生成支付单
     **/
    @Override
    public void createOrderSuccess(PayOrderNo entity) {
        // When ispay is true the user goes on to choose a payment type; otherwise they go straight
        // to the result screen with result=1. Both pass goodsType 2 and close this screen, but
        // only when an order id came back; with an empty id nothing happens.
        if (entity.ispay) {
            if (!TextUtils.isEmpty(entity.orderid)) {
                ARouter.getInstance()
                        .build("/mine/ChoosePayTypeActivity")
                        .withString("orderId", entity.orderid)
                        .withInt("goodsType", 2)
                        .navigation();
                finish();
            }
        } else {
            //跳转支付结果
            if (!TextUtils.isEmpty(entity.orderid)) {
                ARouter.getInstance()
                        .build("/mine/PayJDResultActivity")
                        .withString("orderId", entity.orderid)
                        .withInt("goodsType", 2)
                        .withInt("result", 1)
                        .navigation();
                finish();
            }
        }
    }

}
