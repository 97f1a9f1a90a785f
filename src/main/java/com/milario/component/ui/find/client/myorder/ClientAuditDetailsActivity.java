/*
 * Shows the after-sales refund review for one order. After the layout is set and the views are
 * bound, the orderNum injected from the launching intent is handed to the presenter's lawsuitData
 * request. lawsuitDataSuccess, the view-interface callback for that result, then fills the status
 * header, the three-step progress track, and the goods, order, shop and refund fields from one
 * LawsuitDataEntity. Only an approved review restyles the progress track; other states keep the
 * layout's own look.
 */
package com.milario.component.ui.find.client.myorder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.model.LawsuitDataEntity;
import com.milario.component.ui.find.client.presenter.ClientAuditDetailsPresenter;
import com.milario.component.ui.find.client.view.IClientAuditDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

/**
 * The presenter and view-interface types reach BaseActivity through getPresenterClass and
 * getViewClass; the mPresenter used in loadBaseData comes from that base class.
 */
public class ClientAuditDetailsActivity extends BaseActivity<ClientAuditDetailsPresenter, IClientAuditDetailsView> implements IClientAuditDetailsView {

    @BindView(R.id.tv_appointment_title)
    TextView tvAppointmentTitle;
    @BindView(R.id.tv_appointment_content)
    TextView tvAppointmentContent;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_content)
    TextView tvRefundContent;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.iv_good_img)
    ImageView ivGoodImg;
    @BindView(R.id.tv_good_label)
    TextView tvGoodLabel;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_line_price)
    TextView tvGoodLinePrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_time_appointment)
    TextView tvTimeAppointment;
    @BindView(R.id.tv_refund_appointment)
    TextView tvRefundAppointment;
    @BindView(R.id.tv_reasons_refund)
    TextView tvReasonsRefund;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.v_line_01)
    View vLine01;
    @BindView(R.id.iv_progess_01)
    ImageView ivProgess01;
    @BindView(R.id.v_line_02)
    View vLine02;
    @BindView(R.id.tv_progress_title)
    TextView tvProgressTitle;
    @BindView(R.id.tv_progress_time)
    TextView tvProgressTime;
    @BindView(R.id.v_line_03)
    View vLine03;
    @BindView(R.id.iv_progess_02)
    ImageView ivProgess02;
    @BindView(R.id.v_line_04)
    View vLine04;
    @BindView(R.id.tv_progress_title_02)
    TextView tvProgressTitle02;
    @BindView(R.id.tv_progress_time_02)
    TextView tvProgressTime02;
    @BindView(R.id.v_line_05)
    View vLine05;
    @BindView(R.id.iv_progess_03)
    ImageView ivProgess03;
    @BindView(R.id.v_line_06)
    View vLine06;
    @BindView(R.id.tv_progess_title_03)
    TextView tvProgessTitle03;
    @BindView(R.id.tv_progess_time_03)
    TextView tvProgessTime03;

    /**
     * Set from the "price" and "orderNum" intent extras by the ARouter inject call in initViews;
     * both stay null until that call.
     */
    String price;
    String orderNum;

    /**
     * Order matters: the content view must be set before ButterKnife.bind looks up the views, and
     * ARouter's inject must run before loadBaseData, or orderNum is still null when the request
     * starts.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_audit_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindUiStatus(UiStatusController.CONTENT);
        setTitleText("查看售后");
        loadBaseData();

    }

    /**
     * Each call issues a fresh presenter request with the current orderNum.
     */
    @Override
    public void loadBaseData() {
        mPresenter.lawsuitData(orderNum);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientAuditDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientAuditDetailsView.class;
    }

    /**
     * Reads dataEntity.lawsuit with no null check, so both the entity and its lawsuit must be
     * non-null. A status other than 0, 1 or 2 falls through every branch: the header and step
     * times keep whatever the layout holds, while the remaining fields are still filled.
     */
    @Override
    public void lawsuitDataSuccess(LawsuitDataEntity dataEntity) {
        // The refund time is hidden first so that only the approved branch shows it; otherwise a
        // visibility set by an earlier call would carry over.
        tvRefundAppointment.setVisibility(View.GONE);

        if (dataEntity.lawsuit.audit_status == 0) {//申请中
            tvAppointmentTitle.setText("已受理");
            tvAppointmentContent.setText("已受理,请等待平台审核");
            // A pending audit puts its submission time on both the first and the second step; the
            // third step's time stays unset.
            tvProgressTime.setText(dataEntity.lawsuit.addtime);
            tvProgressTime02.setText(dataEntity.lawsuit.addtime);
        } else if (dataEntity.lawsuit.audit_status == 1) {//通过
            tvAppointmentTitle.setText("已受理");
            tvProgessTime03.setText(dataEntity.lawsuit.audit_time);
            tvAppointmentContent.setText("已完成，期待您下次光临~");
            tvRefundAppointment.setVisibility(View.VISIBLE);
        } else if (dataEntity.lawsuit.audit_status == 2) {//失败
            tvProgessTime03.setText(dataEntity.lawsuit.audit_time);
            tvAppointmentTitle.setText("审核失败");
            // On failure the audit_msg text replaces the content line.
            tvAppointmentContent.setText(dataEntity.lawsuit.audit_msg);
        }
        initProgressViews(dataEntity.lawsuit.audit_status);
        tvRefundPrice.setText(String.format("退款总金额：￥%s", dataEntity.lawsuit.price));
        HImageLoader.loadImage(ClientAuditDetailsActivity.this, FixValues.fixClientImgPath(dataEntity.good_img), ivGoodImg);
        tvGoodTitle.setText(dataEntity.good_name);
        String good_brand = dataEntity.good_brand;
        String good_specification = dataEntity.good_specification;
        String good_capacity = dataEntity.good_capacity;
        // Joins the parts with no separators: brand "B", specification "S" and capacity "2" give
        // "BS *2L". A null part is written as the text "null".
        tvGoodLabel.setText(good_brand + good_specification + " *" + good_capacity + "L");
        // The displayed goods price is the refund amount lawsuit.price, the same value used in the
        // refund total and paid-amount lines.
        tvGoodPrice.setText(SpannableStringUtils.getBuilder("￥").append(dataEntity.lawsuit.price).setProportion(2f).create());
        tvGoodLinePrice.setText(SpannableStringUtils.getBuilder("￥").append(dataEntity.good_yprice).setProportion(2f).create());
        // Strike-through is added to the paint's existing flags, so the other flags are kept.
        tvGoodLinePrice.getPaint().setFlags(tvGoodLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        tvOrderNumber.setText(String.format("订单编号：%s", dataEntity.lawsuit.orderNum));
        // The order time and the appointment time both come from subscribe_add_time.
        tvOrderTime.setText(String.format("下单时间：%s", dataEntity.subscribe_add_time));
        tvPayAmount.setText(String.format("实付金额：￥%s", dataEntity.lawsuit.price));
        HImageLoader.loadImage(ClientAuditDetailsActivity.this, FixValues.fixClientImgPath(dataEntity.factory_image), ivShopImg);
        tvShopName.setText(dataEntity.factory_name);
        tvShopAddress.setText(dataEntity.factory_address);
        tvTimeAppointment.setText(String.format("预约时间：%s", dataEntity.subscribe_add_time));
        tvRefundAppointment.setText(String.format("退款时间：%s", dataEntity.lawsuit.addtime));
        tvReasonsRefund.setText(String.format("退款原因：%s", dataEntity.lawsuit.msg));
    }

    /**
     * Only audit_status 1 changes the track: the second step's icon becomes the blue process
     * image, and vLine04 and vLine05 take color_225CF0. Pending and failed states keep the
     * layout's styling.
     */
    private void initProgressViews(int audit_status) {
        if (audit_status == 1) {
            HImageLoader.loadImage(ClientAuditDetailsActivity.this, R.drawable.icon_client_blue_process, ivProgess02);
            vLine04.setBackgroundColor(ContextCompat.getColor(ClientAuditDetailsActivity.this, R.color.color_225CF0));
            vLine05.setBackgroundColor(ContextCompat.getColor(ClientAuditDetailsActivity.this, R.color.color_225CF0));
        }
    }
}
