/*
 * Drives the order confirmation screen for a cart order. initViews asks the presenter for the
 * confirm data, and setOrderConfirm fills the address, item list, price lines, coupon count and
 * coin-deduction row from it. Toggling the coin switch or returning from the coupon chooser sends
 * the deduction flag, the comma-joined coupon ids and the chosen list to the presenter's
 * inventoryOrderSumHuobi, and setInventoryOrderSumHuobi refreshes the total, gift coins and coupon
 * text and keeps that result. Submitting builds a parameter map, asks for confirmation when coins
 * are used, and createOrderSuccess routes to payment or the success screen before closing this
 * activity.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieConfirmOrderAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddressListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCreateOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.InventoryOrderSumHuobiEntity;
import com.milario.component.ui.mine.fix.factorie.inventory.FactorieApplyCarActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieConfirmOrderPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieConfirmOrderView;
import com.milario.component.widget.NewCustomDialog;
import com.milario.component.widget.SwitchButton;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.FixValues;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 订单确认
 */
public class FactorieConfirmOrderActivity extends BaseActivity<FactorieConfirmOrderPresenter,
        IFactorieConfirmOrderView> implements IFactorieConfirmOrderView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_select_address)
    LinearLayout rlSelectAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_address_right)
    ImageView ivAddressRight;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_event_offers)
    TextView tvEventOffers;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;
    @BindView(R.id.tv_order_remarks)
    EditText tvOrderRemarks;
    @BindView(R.id.tv_address_2)
    TextView tvAddress2;
    @BindView(R.id.iv_address_right_2)
    ImageView ivAddressRight2;
    @BindView(R.id.rl_select_address_2)
    RelativeLayout rlSelectAddress2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_event_offers)
    LinearLayout llEventOffers;
    /**
     * Despite its id, this label shows the gift coins (fshuobi) and is hidden whenever that amount
     * formats to 0.00.
     */
    @BindView(R.id.tv_presenter)
    TextView tvBackHuoBi;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_hok_deduction)
    TextView tvHokDeduction;
    @BindView(R.id.tv_surplus_hok_deduction)
    TextView tvSurplusHokDeduction;
    @BindView(R.id.fac_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.ll_hok_deduction)
    LinearLayout llHokDeduction;

    /**
     * Receives the order lines (res) in setOrderConfirm through setNewData.
     */
    private FactorieConfirmOrderAdapter mAdapter;
    /**
     * Sent as address_id on submit. It is filled either from the confirm data's address or from
     * the shipping address screen's result, and stays null until one of those arrives, which
     * blocks submission.
     */
    private FactorieAddressListEntity.DataBean addressBean;

    @Override
    protected void initViews() {
        // The order matters: ButterKnife.bind needs the content view to be set, and the switch
        // listener and submit subscription are attached before loadBaseData requests the confirm
        // data.
        setAbContentView(R.layout.activity_factorie_confirm_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("订单确认");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new FactorieConfirmOrderAdapter();
        rvData.setAdapter(mAdapter);

        // Each toggle records the new deduction flag and asks the presenter to recalculate with
        // the currently chosen coupons, so the displayed total always matches the switch state.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                isDeduction = 1;
                // The empty case must be handled apart, because trimming the trailing comma from
                // an empty string would call substring(0, -1) and throw.
                if (choose == null || choose.size() == 0) {
                    mPresenter.inventoryOrderSumHuobi(isDeduction, mInventoryCartOrderEntity, "", choose);
                } else {
                    String coupon = "";
                    for (FactorieCouponEntity entity : choose) {
                        coupon += entity.id + ",";
                    }
                    // Example: coupons with ids 3 and 7 build "3,7," and trimming the last
                    // character yields "3,7".
                    coupon = coupon.substring(0, coupon.length() - 1);
                    mPresenter.inventoryOrderSumHuobi(isDeduction, mInventoryCartOrderEntity, coupon, choose);
                }
            } else {
                isDeduction = 0;

                if (choose == null || choose.size() == 0) {
                    mPresenter.inventoryOrderSumHuobi(isDeduction, mInventoryCartOrderEntity, "", choose);
                } else {
                    String coupon = "";
                    for (FactorieCouponEntity entity : choose) {
                        coupon += entity.id + ",";
                    }
                    coupon = coupon.substring(0, coupon.length() - 1);
                    mPresenter.inventoryOrderSumHuobi(isDeduction, mInventoryCartOrderEntity, coupon, choose);
                }
            }
        });

        submitClick();
        // Runs last, so the view callbacks that follow have an adapter and listeners in place.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.inventoryOrderConfirm();
    }

    private void submitClick() {
        // throttleFirst passes the first tap and drops any further taps in the next two seconds,
        // which guards against creating the same order twice.
        addDisposable(RxView.clicks(tvSubmitLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Without an address id the order map cannot be built, so submission stops
                    // with a prompt.
                    if (addressBean == null) {
                        toast("请选择地址");
                        return;
                    }

                    String remark = tvOrderRemarks.getText().toString();

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("address_id", String.valueOf(addressBean.id));
                    map.put("leaves", remark);
                    map.put("use_huobi", String.valueOf(isDeduction));
                    // Reads openId from UserInfoManager's current user at the moment of
                    // submission.
                    map.put("openid", UserInfoManager.getUser().openId);

                    // An empty couponids value is sent when no coupons are chosen, matching what
                    // the recalculation calls send.
                    if (choose == null || choose.size() == 0) {
                        map.put("couponids", "");
                    } else {
                        String coupon = "";
                        for (FactorieCouponEntity entity : choose) {
                            coupon += entity.id + ",";
                        }
                        coupon = coupon.substring(0, coupon.length() - 1);
                        map.put("couponids", coupon);
                    }


                    // With deduction on, the confirmation text needs the recalculated coin
                    // figures; if no recalculation result has arrived yet, the tap is ignored
                    // without a message.
                    if (isDeduction == 1 && mInventoryOrderSumHuobiEntity == null) {
                        return;
                    }
                    if (isDeduction == 1) {

                        StringBuilder builder = new StringBuilder();

                        // The two messages differ only in whether they say the coins cover the
                        // whole order; the else branch is taken when compare does not report money
                        // above zero.
                        if (BigDecimalUtils.compare(mInventoryOrderSumHuobiEntity.money, "0")) {
                            builder.append("此订单将消耗")
                                    .append(BigDecimalUtils.add(mInventoryOrderSumHuobiEntity.usehuobi, "0", 2))
                                    .append("霍币，提交成功后，您帐户内的剩余霍币为")
                                    .append(BigDecimalUtils.add(mInventoryOrderSumHuobiEntity.shenghuobi, "0", 2))
                                    .append("，确定继续支付吗？");
                        } else {
                            builder.append("此订单将消耗")
                                    .append(BigDecimalUtils.add(mInventoryOrderSumHuobiEntity.usehuobi, "0", 2))
                                    .append("霍币，抵扣了此订单的全部金额，提交成功后，您帐户内的剩余霍币为")
                                    .append(BigDecimalUtils.add(mInventoryOrderSumHuobiEntity.shenghuobi, "0", 2))
                                    .append("，确定继续支付吗？");
                        }

                        // The button labelled 确定 is registered as the negative button and is the
                        // one that places the order; the 取消 button, registered as positive, only
                        // dismisses.
                        new NewCustomDialog.Builder(FactorieConfirmOrderActivity.this)
                                .setTitle("温馨提示")
                                .setMessage(builder.toString())
                                .setNegativeButton("确定", (dialog, which) -> {
                                    mPresenter.inventoryOrderAdd(map);
                                    dialog.dismiss();
                                })
                                .setNegativeButtonColor(ContextCompat.getColor(this, R.color.color_999999))
                                .setPositiveButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                }).create().show();
                    } else {
                        // Without coin deduction the order is placed directly, with no
                        // confirmation.
                        mPresenter.inventoryOrderAdd(map);
                    }
                }));
    }

    @OnClick({R.id.rl_select_address, R.id.tv_address_2, R.id.iv_address_right, R.id.iv_address_right_2, R.id.rl_select_address_2
            , R.id.ll_my_coupon
    })
    public void onClick(View view) {
        // Every address view routes to the shipping address screen with request code 1; the coupon
        // row opens the coupon chooser.
        switch (view.getId()) {
            case R.id.iv_address_right:
            case R.id.iv_address_right_2:
            case R.id.rl_select_address:
            case R.id.rl_select_address_2:
            case R.id.tv_address_2:
                ARouter.getInstance().build("/factorie/FactorieShippingAddressActivity").navigation(FactorieConfirmOrderActivity.this, 1);
                break;
            case R.id.ll_my_coupon:
                showCouponDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address is accepted only when both the request code and the result code are 1; other
        // results leave the current address untouched.
        if (resultCode == 1 && requestCode == 1) {
            addressBean = (FactorieAddressListEntity.DataBean) data.getSerializableExtra("item");
            initAddressView();
        } else if (requestCode == 16 && data != null) {
            // The chooser returns its selection as a Serializable ArrayList under the same
            // "choose" key this screen sends it.
            ArrayList<FactorieCouponEntity> chooseL = (ArrayList<FactorieCouponEntity>) data.getSerializableExtra("choose");
            handleChooseCoupon(chooseL);
        }
    }

    private void initAddressView() {
        // A null address leaves the current layout as it is, so the empty-address row stays
        // visible.
        if (addressBean != null) {
            rlSelectAddress2.setVisibility(View.GONE);
            rlSelectAddress.setVisibility(View.VISIBLE);
            // Province, city, county and street are concatenated without separators.
            tvAddress.setText(addressBean.province + addressBean.city + addressBean.county + addressBean.address);
            tvUserName.setText(addressBean.name);
            // The phone number is shown through turn2Star rather than in full.
            tvPhone.setText(FixValues.turn2Star(addressBean.phone));
        }
    }

    /**
     * Currently chosen coupons, or null when none are chosen; it is set only in
     * setInventoryOrderSumHuobi, then passed back to the coupon chooser as the preselection and
     * used to build couponids on submit.
     */
    ArrayList<FactorieCouponEntity> choose;

    @Override
    protected Class getPresenterClass() {
        return FactorieConfirmOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieConfirmOrderView.class;
    }

    /**
     * Latest recalculation result; submit reads usehuobi, shenghuobi and money from it for the
     * coin confirmation.
     */
    private InventoryOrderSumHuobiEntity mInventoryOrderSumHuobiEntity;

    /**
     * Applies a recalculation: updates the payable total, the gift-coin amount stored in the
     * presenter for the next screens, and the coupon row, and adopts the coupon list that was sent
     * with the request.
     */
    @Override
    public void setInventoryOrderSumHuobi(InventoryOrderSumHuobiEntity orderSumHuobiEntity, ArrayList<FactorieCouponEntity> choose) {
        mInventoryOrderSumHuobiEntity = orderSumHuobiEntity;

        tvAllPrice.setText(String.format("¥%s", FixValues.formatDouble2(orderSumHuobiEntity.money)));

        // The presenter keeps this value so createOrderSuccess can pass it on as backHuobi.
        mPresenter.setBackHuobi(BigDecimalUtils.add(mInventoryOrderSumHuobiEntity.fshuobi, "0", 2));
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(mInventoryOrderSumHuobiEntity.fshuobi))) {
            tvBackHuoBi.setVisibility(View.GONE);
        } else {
            tvBackHuoBi.setVisibility(View.VISIBLE);
            tvBackHuoBi.setText(String.format("赠送霍币:%s", BigDecimalUtils.add(mInventoryOrderSumHuobiEntity.fshuobi, "0", 2)));
        }

        // An empty list is normalised to null, so later null-or-empty checks treat both alike.
        if (choose == null || choose.size() == 0) {
            this.choose = null;
            // With no coupons, the row falls back to the count of usable coupons saved in
            // setOrderConfirm.
            tvCouponCount.setText(mPresenter.getUsable() + "张可用");
        } else {
            this.choose = choose;
            // With coupons chosen, the row shows the coupon discount instead of the count.
            tvCouponCount.setText("-¥" + FixValues.fixStr2(orderSumHuobiEntity.couponprice));
        }
    }

    /**
     * 当前是否抵扣霍币
     */
    public int isDeduction = 0;

    /**
     * 确认订单数据
     */
    private FactorieInventoryCartOrderEntity mInventoryCartOrderEntity;

    /**
     * Applies the first confirm data: shows or hides the coin row, sets the address, fills the
     * list and price lines, and stores the gift coins and usable coupon count in the presenter.
     */
    @Override
    public void setOrderConfirm(FactorieInventoryCartOrderEntity inventoryCartOrderEntity) {
        mInventoryCartOrderEntity = inventoryCartOrderEntity;

        // A huobipay of 0 hides the coin-deduction row, so the switch cannot be toggled for this
        // order.
        if (inventoryCartOrderEntity.huobipay == 0) {
            llHokDeduction.setVisibility(View.GONE);
        } else {
            llHokDeduction.setVisibility(View.VISIBLE);
        }

        // Any exception stops the remaining view updates and is only printed, so later labels may
        // keep their layout defaults.
        try {
            if (inventoryCartOrderEntity.address != null) {
                rlSelectAddress2.setVisibility(View.GONE);
                rlSelectAddress.setVisibility(View.VISIBLE);

                // The embedded address is copied field by field into the same bean type that the
                // address screen returns, so submit and initAddressView handle both sources alike.
                addressBean = new FactorieAddressListEntity.DataBean();
                addressBean.id = inventoryCartOrderEntity.address.id;
                addressBean.type = inventoryCartOrderEntity.address.type;
                addressBean.user_id = inventoryCartOrderEntity.address.user_id;
                addressBean.status = inventoryCartOrderEntity.address.status;
                addressBean.name = inventoryCartOrderEntity.address.name;
                addressBean.phone = inventoryCartOrderEntity.address.phone;
                addressBean.city = inventoryCartOrderEntity.address.city;
                addressBean.province = inventoryCartOrderEntity.address.province;
                addressBean.county = inventoryCartOrderEntity.address.county;
                addressBean.address = inventoryCartOrderEntity.address.address;
                addressBean.created_at = inventoryCartOrderEntity.address.created_at;
                addressBean.updated_at = inventoryCartOrderEntity.address.updated_at;

                initAddressView();
            } else {
                rlSelectAddress2.setVisibility(View.VISIBLE);
                rlSelectAddress.setVisibility(View.GONE);
            }

            // The list shows the order lines exactly as received in res.
            mAdapter.setNewData(inventoryCartOrderEntity.res);

            tvAllPrice.setText(String.format("¥%s", FixValues.formatDouble2(inventoryCartOrderEntity.all)));
            tvFreight.setText(String.format("¥%s", FixValues.formatDouble2(inventoryCartOrderEntity.freight)));
            tvGoodPrice.setText(String.format("¥%s", FixValues.formatDouble2(inventoryCartOrderEntity.total)));
            // The discount is shown with a leading minus sign, since it is subtracted from the
            // goods price.
            tvEventOffers.setText(String.format("-¥%s", FixValues.formatDouble2(inventoryCartOrderEntity.youhui)));
            tvHokDeduction.setText(String.format("霍币抵扣（剩余%s）", BigDecimalUtils.add(inventoryCartOrderEntity.huobi, "0", 2)));
            tvSurplusHokDeduction.setText(String.format("可抵扣 ¥%s", FixValues.fixStr2(inventoryCartOrderEntity.dikou)));

            // This gift-coin value is replaced whenever a recalculation arrives in
            // setInventoryOrderSumHuobi.
            mPresenter.setBackHuobi(FixValues.formatDouble2(mInventoryCartOrderEntity.fshuobi));
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(mInventoryCartOrderEntity.fshuobi))) {
                tvBackHuoBi.setVisibility(View.GONE);
            } else {
                tvBackHuoBi.setVisibility(View.VISIBLE);
                tvBackHuoBi.setText(String.format("赠送霍币:%s", BigDecimalUtils.add(mInventoryCartOrderEntity.fshuobi, "0", 2)));
            }

            tvCouponCount.setText(FixValues.fixStr2(inventoryCartOrderEntity.coupon) + "张可用");
            // Saving the usable count lets setInventoryOrderSumHuobi restore "N张可用" after all
            // coupons are cleared.
            mPresenter.setUsable(FixValues.fixStr2(inventoryCartOrderEntity.coupon));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createOrderSuccess(FactorieCreateOrderEntity createOrderEntity) {
        // Both branches first remove FactorieApplyCarActivity from the activity stack; an amount
        // still to pay opens the payment method screen, otherwise the success screen opens with
        // price "0.00" and type 1.
        if (BigDecimalUtils.compare(createOrderEntity.money, "0")) {
            // 需要在线支付金额大于 0
            ActivityTack.getInstanse().removeActivityByClass(FactorieApplyCarActivity.class);
            ARouter.getInstance().build("/factorie/choosepay/FactorieChoosePaymentMethodActivity")
                    .withString("orderNum", createOrderEntity.orderNum)
                    .withString("backHuobi", mPresenter.getBackHuobi())
                    .navigation();
        } else {
            // 支付金额为 0
            ActivityTack.getInstanse().removeActivityByClass(FactorieApplyCarActivity.class);

            ARouter.getInstance()
                    .build("/factorie/choosepay/FactoriePaySuccessActivity")
                    .withString("orderNum", createOrderEntity.orderNum)
                    .withString("price", "0.00")
                    .withString("backHuobi", mPresenter.getBackHuobi())
                    .withInt("type", 1)
                    .navigation();
        }

        // This screen closes after either route, so back navigation does not return to an order
        // already created.
        finish();
    }

    /**
     * Opens the coupon chooser with the current selection; its result returns through
     * onActivityResult under request code 16.
     */
    void showCouponDialog() {
        ARouter.getInstance().build("/factorie/order/FactorieChooseCouponActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .withObject("choose", choose)
                .withInt("count", 1000000)
                .navigation(FactorieConfirmOrderActivity.this, 16);
    }

    /**
     * Recalculates with the returned coupons while keeping the current deduction flag; a null or
     * empty list clears all coupons by sending an empty id string.
     */
    private void handleChooseCoupon(ArrayList<FactorieCouponEntity> chooseL) {
        if (chooseL == null || chooseL.size() == 0) {
            // 全部取消
            mPresenter.inventoryOrderSumHuobi(isDeduction, mInventoryCartOrderEntity, "", chooseL);
        } else {
            String coupon = "";
            for (FactorieCouponEntity entity : chooseL) {
                coupon += entity.id + ",";
            }
            coupon = coupon.substring(0, coupon.length() - 1);
            mPresenter.inventoryOrderSumHuobi(isDeduction, mInventoryCartOrderEntity, coupon, chooseL);
        }
    }
}
