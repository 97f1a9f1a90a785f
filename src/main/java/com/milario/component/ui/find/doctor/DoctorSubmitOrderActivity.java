/*
 * Shows a prescription drug order for confirmation, lets the user pick a delivery address, and
 * then either creates the order or goes straight to WeChat payment. initViews binds views, injects
 * the routed extras, builds the drug list, throttles the submit button and renders the entity.
 * submit chooses submitOrder or loadWeChatPayInfo on the presenter depending on whether an orderId
 * arrived; the getPayInfoSuccess view callback starts the WeChat payment, and the @Subscribe
 * handler reacts to its result event by opening the success screen. The entity object is the
 * shared state: the picked address is written into it and its id is what submit sends.
 */
package com.milario.component.ui.find.doctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.adapter.DoctorSubmitOrderAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.model.entity.DoctorAddressEntity;
import com.milario.model.entity.DoctorPayInfo;
import com.milario.model.entity.DoctorSubmitOrder;
import com.milario.presenter.find.doctor.DoctorSubmitOrderPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorSubmitOrderView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class DoctorSubmitOrderActivity extends BaseActivity<DoctorSubmitOrderPresenter, IDoctorSubmitOrderView> implements IDoctorSubmitOrderView {

    @BindView(R.id.doctor_submit_order_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.doctor_inquiry_to_address)
    View mAddAddressView;
    @BindView(R.id.doctor_submit_order_address)
    View mAddressView;
    @BindView(R.id.doctor_submit_order_address_place)
    TextView mTxtPlace;
    @BindView(R.id.doctor_submit_order_address_name_mobile)
    TextView mTxtName;
    @BindView(R.id.submit_doctor_order_delivery_title)
    TextView mTxtDeliveryTitle;
    @BindView(R.id.submit_doctor_order_delivery_money)
    TextView mTxtDeliveryMoney;
    @BindView(R.id.submit_doctor_order_total_money)
    TextView mTxtTotalMoney;
    @BindView(R.id.doctor_submit_order_money)
    TextView mTxtBottomMoney;
    @BindView(R.id.doctor_submit_order_button)
    TextView mTxtSubmit;

    DoctorSubmitOrderAdapter mAdapter;
    /**
     * Filled from the "entity" extra by ARouter injection; its address is both what the picker is
     * opened with and what submit sends.
     */
    DoctorSubmitOrder entity;

    /**
     * When non-empty the order already exists, so submit skips creation and asks only for payment
     * info.
     */
    String orderId;

    /**
     * Starts from the intent and is overwritten in getPayInfoSuccess; payResult forwards whichever
     * value is current.
     */
    String orderNo;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_submit_order);
        ButterKnife.bind(this);
        setTitleText("确认订单");

        // Must precede loadBaseData, which reads entity; if it ran later, entity would still be
        // null and the screen would close.
        ARouter.getInstance().inject(this);

        // Creates mAdapter, which bindViewSuccess fills during loadBaseData, so it has to run
        // before that call.
        initRecyclerView();
        addListener();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // finish only schedules closing, so the calls below still run; bindViewSuccess returns at
        // once on a null entity.
        if (entity == null) {
            finish();
        }
        bindViewSuccess(entity);
        bindBaseView();
    }

    private void addListener() {
        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap cannot send two orders or two payment requests.
        addDisposable(RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            KLog.i("结算-submit");
            submit();
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        // Request code 2 matches navigation(this, 2) in click; other codes are ignored, and a null
        // data intent leaves the current address in place.
        if (requestCode == 2) {
            DoctorAddressEntity address = (DoctorAddressEntity) data.getSerializableExtra("address");
            bindAddress(address);
        }
    }

    private void bindAddress(DoctorAddressEntity address) {
        if (address == null) {
            return;
        }

        KLog.i(address);

        // Writing into entity is what makes the next submit use this address's id.
        entity.address = address;
        mAddAddressView.setVisibility(View.GONE);
        mAddressView.setVisibility(View.VISIBLE);
        // Joins province, city, county and detail with no separator, skipping empty or null parts;
        // for example province "A", null city, county "C" and detail "D" give "ACD".
        String place = (TextUtils.isEmpty(address.province) ? "" : address.province) +
                (TextUtils.isEmpty(address.city) ? "" : address.city) +
                (TextUtils.isEmpty(address.county) ? "" : address.county) +
                (TextUtils.isEmpty(address.addressDetail) ? "" : address.addressDetail);

        mTxtPlace.setText(place);
        mTxtName.setText(address.name + "  " + address.mobile);
    }

    @OnClick({R.id.doctor_inquiry_to_address, R.id.doctor_submit_order_address})
    void click(View v) {
        switch (v.getId()) {
            case R.id.doctor_inquiry_to_address:
            case R.id.doctor_submit_order_address:
                // Both the add prompt and the address card open the same picker, passing the
                // current address as "choose"; its result returns to onActivityResult under
                // request code 2.
                ARouter.getInstance().build("/mine/DoctorAddressActivity")
                        .withObject("choose", entity.address)
                        .navigation(this, 2);

                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorSubmitOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorSubmitOrderView.class;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // by itself.
        mRecyclerView.setNestedScrollingEnabled(false);

        // Starts with no data; setNewData in bindViewSuccess fills it, and the alpha fade-in plays
        // only the first time each item appears.
        mAdapter = new DoctorSubmitOrderAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
    }

    public void bindViewSuccess(DoctorSubmitOrder entity) {
        if (entity == null) {
            return;
        }
        // An address counts as present only when it has a non-empty id. Clickability follows
        // canChangeAddress only in this branch, so the add prompt stays clickable whenever no
        // address exists.
        if (entity.address != null && !TextUtils.isEmpty(entity.address.id)) {
            mAddAddressView.setVisibility(View.GONE);
            mAddressView.setVisibility(View.VISIBLE);
            mTxtPlace.setText(entity.address.addressInfo);
            mTxtName.setText(entity.address.name + "  " + entity.address.mobile);
            mAddAddressView.setClickable(entity.canChangeAddress);
            mAddressView.setClickable(entity.canChangeAddress);
        }else {
            mAddAddressView.setVisibility(View.VISIBLE);
            mAddressView.setVisibility(View.GONE);
        }
        mAdapter.setNewData(entity.prescriptionDrugs);
        mRecyclerView.setFocusable(false);

        // Both total labels show totalAmount plus expressPrice, combined by FixValues.addMoney.
        String title = "运费（满" + FixValues.fixStr2(entity.freeAmount) + "元免运费）";
        mTxtDeliveryTitle.setText(title);
        mTxtDeliveryMoney.setText("运费¥" + FixValues.formatDouble2(entity.expressPrice));
        mTxtTotalMoney.setText("¥" + FixValues.addMoney(entity.totalAmount, entity.expressPrice));
        mTxtBottomMoney.setText("¥" + FixValues.addMoney(entity.totalAmount, entity.expressPrice));
    }

    public void submit(){
        // Without an orderId the order does not exist yet, so an address id is required before it
        // is created; with one, payment info for the existing order is requested. Both paths read
        // the access token from the ACache.
        if (TextUtils.isEmpty(orderId)) {
            if (entity == null || entity.address == null || TextUtils.isEmpty(entity.address.id)) {
                toast("请先选择收货地址");
                return;
            }
            mPresenter.submitOrder(initACache().getAsString("AccessToken"), entity.prescriptionId, entity.patientId, entity.address.id);
        }else {
            mPresenter.loadWeChatPayInfo(initACache().getAsString("AccessToken"), orderId, orderNo, true);
        }
    }

    @Override
    public void getPayInfoSuccess(DoctorPayInfo payInfo, String orderNo) {
        // Saved so the payment event handler, which receives only a result code, can hand the
        // right number to payResult.
        this.orderNo = orderNo;
        Wxpay.getInstance().doPay(payInfo.appid,
                payInfo.noncestr,
                payInfo.prepayid,
                payInfo.timestamp,
                payInfo.partnerid,
                payInfo.sign,
                "PAY_DOCTOR_ORDER");
    }

    @Override
    public void submitOrderFail() {
        // Closes the prescription and report detail screens, as a successful payment does, but
        // leaves this screen open.
        ActivityTack.getInstanse().removeActivityByClass(DoctorRecipeDetailActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(DoctorReportDetailActivity.class);
    }

    @Subscribe
    public void payByWeChatSuccess(BaseEvent.WeChatPayEvent weChatPayEvent) {
        // Only the two doctor-order codes are acted on; any other WeChat pay event code passes
        // through with no effect here.
        if (weChatPayEvent.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order) {
            payResult(1, orderNo);

        }else if (weChatPayEvent.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order_Fail) {
            toast("您取消支付或支付失败，请稍后尝试");
        }
    }

    /**
     * Opens the success screen with the number under "orderno", then closes both detail screens
     * and this one, so going back does not return to the order flow.
     */
    public void payResult(int type, String orderNo){
        ARouter.getInstance().build("/mine/DoctorPaySuccessActivity")
                .withString("orderno", orderNo)
                .navigation();
        ActivityTack.getInstanse().removeActivityByClass(DoctorRecipeDetailActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(DoctorReportDetailActivity.class);
        finish();
    }

}
