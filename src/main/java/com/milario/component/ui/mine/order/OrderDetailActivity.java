/*
 * Shows one order's full detail and runs the actions allowed on it. initViews injects the route
 * arguments, sets up the goods list and asks the presenter for the order. The presenter answers
 * through bindOrderDetail, which fills the address, shop, goods, amounts and group-buy rows, then
 * hands off to handleStatus. handleStatus picks the title, the banner and the three bottom buttons
 * from the order status. Button clicks navigate to other routes, open confirmation dialogs that
 * call presenter methods, or start the customer-service phone flow, and most presenter success
 * callbacks reload the whole order so the screen is redrawn from fresh data.
 */
package com.milario.component.ui.mine.order;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.OrderDetailAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountDownTextView;
import com.milario.model.entity.AddressEntity;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.OrderDetailEntity;
import com.milario.model.entity.OrderEntity;
import com.milario.model.helper.HsTagHandler;
import com.milario.presenter.cart.OrderDetailPresenter;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.view.mine.other.IOrderDetailView;
import com.jxccp.ui.view.JXInitActivity;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is tied to OrderDetailPresenter through BaseActivity's presenter and view class
 * hooks. It implements IOrderDetailView so the presenter can push loaded data and action results
 * back here.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, IOrderDetailView>implements IOrderDetailView {

    /**
     * Order key passed by the router and filled by the inject call in initViews. loadBaseData and
     * most navigations read it, so it must be set before the first load.
     */
    @Autowired
    String orderId;
    /**
     * Route argument read only in bindGroup. A value of 7 makes a click on the group row close
     * this screen instead of opening another group detail screen.
     */
    @Autowired
    int order_type;
    /**
     * The three bottom buttons are shared by every status. handleStatus sets their text,
     * visibility, enabled state and click handlers again on each bind.
     */
    @BindView(R.id.order_detail_bottom1)
    TextView mBottom1;
    @BindView(R.id.order_detail_bottom2)
    TextView mBottom2;
    /**
     * This button is a CountDownTextView so the pay button can also show the remaining payment
     * time while an order waits for payment.
     */
    @BindView(R.id.order_detail_bottom3)
    CountDownTextView mBottom3;
    //头部提醒，物流按钮
    @BindView(R.id.order_detail_tips)
    View mTopTips;
    /**
     * Banner under the status title. For pending payment it shows the amount from the order_detail
     * template; for awaiting shipment it shows a notice or a refusal reason.
     */
    @BindView(R.id.order_detail_logistics)
    TextView mTopLog;
    @BindView(R.id.order_detail_tips_txt)
    TextView mTopTxtTips;
    @BindView(R.id.order_detail_tips_txt2)
    TextView mTopTxtTips2;

    /**
     * Change-address link, made visible and clickable only in the pending-payment branch of
     * handleStatus.
     */
    @BindView(R.id.order_detail_alter)
    TextView mTxtAlter;
    @BindView(R.id.order_detail_content)
    View mMainContentView;
    @BindView(R.id.order_detail_bottom)
    View mBottomView;
    @BindView(R.id.order_detail_iv)
    ImageView mIvStatus;
    @BindView(R.id.order_detail_tips_iv)
    ImageView mTipsIv;
    /**
     * Top countdown started for pending-payment orders; the cancelled, completed and some
     * awaiting-shipment branches hide it.
     */
    @BindView(R.id.order_detail_time_down)
    CountDownTextView mCountDownView;

    @BindView(R.id.order_detail_title)
    TextView mTxtOrderTitle;
    @BindView(R.id.order_detail_goods)
    RecyclerView mRecyclerView;

    @BindView(R.id.order_detail_name)
    TextView mTxtName;
    @BindView(R.id.order_detail_address)
    TextView mTxtAddress;

    @BindView(R.id.order_merchant_logo)
    CircleImageView mLogo;
    @BindView(R.id.order_merchant_title)
    TextView mTxtTitle;


    @BindView(R.id.order_detail_real_money)
    TextView mTxtRealMoney;

    @BindView(R.id.order_detail_total)
    TextView mTotal;
    @BindView(R.id.order_detail_total_pre)
    TextView mTotalPre;
    @BindView(R.id.order_detail_real)
    TextView mReal;
    @BindView(R.id.order_detail_real_pre)
    TextView mRealPre;
    @BindView(R.id.order_detail_no)
    TextView mTxtNo;
    @BindView(R.id.order_detail_time)
    TextView mTxtTime;
    @BindView(R.id.order_detail_pay_type)
    TextView mTxtPayType;
    @BindView(R.id.order_detail_all_money)
    TextView mTxtPayMoney;
    @BindView(R.id.order_detail_delivery_money)
    TextView mTxtDeliveryMoney;
    @BindView(R.id.order_detail_activity_money)
    TextView mTxtActivityMoney;
    @BindView(R.id.order_detail_coupon_money)
    TextView mTxtCouponMoney;
    @BindView(R.id.order_detail_huob_money)
    TextView mTxtHuobiMoney;
    @BindView(R.id.order_detail_price_pre)
    TextView mTxtRealMoneyPre;
    /**
     * Row for the order's name and ID card number. bindOrderDetail shows it only when both are
     * non-empty.
     */
    @BindView(R.id.order_detail_person)
    View mViewPerson;
    @BindView(R.id.order_detail_person_name)
    TextView mTxtPerson;

    /**
     * Group-buy row filled by bindGroup: head1 and head2 hold the first two members' avatars and
     * tvCount shows how many more there are.
     */
    @BindView(R.id.order_detail_group)
    View vGroup;

    @BindView(R.id.order_detail_group_img1)
    CircleImageView head1;
    @BindView(R.id.order_detail_group_img2)
    CircleImageView head2;
    @BindView(R.id.order_detail_group_tv)
    TextView tvCount;
    /**
     * Shows the order's auth_discount, always formatted as a deduction.
     */
    @BindView(R.id.order_detail_verify_money)
    TextView tvVerifyMoney;

    /**
     * Address picked through the address manager. It stays empty unless onActivityResult receives
     * one, and toPay sends it to the payment screen for orders whose type is not 6.
     */
    String addressId = "";

    /**
     * Goods list adapter. initRecyclerView creates it with no data, and bindOrderDetail sets its
     * flags and fills it.
     */
    OrderDetailAdapter mAdapter;

    @Override
    protected void initViews() {
        // Layout and view binding come first so the @BindView fields exist. ARouter injection must
        // run before loadBaseData, because the load reads orderId.
        setAbContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitleBarVisiable(true);
        setTitleText("订单详情");
        ARouter.getInstance().inject(this);

        // The adapter must exist before the load starts, because bindOrderDetail writes into it.
        initRecyclerView();
        loadBaseData();

    }


    @Override
    public void loadBaseData() {
        // Starts the load; the presenter replies through bindOrderDetail. The same call refreshes
        // the screen after a receipt, a cancellation, an ended countdown or a cancel event.
        mPresenter.loadOrderDetail(orderId);
    }

    /**
     * These two hooks tell BaseActivity which presenter to build and which view interface the
     * presenter talks to.
     */
    @Override
    protected Class getPresenterClass() {
        return OrderDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IOrderDetailView.class;
    }


    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is switched off so the list does not take scroll gestures for itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with null data; goods arrive later through setNewData.
        mAdapter = new OrderDetailAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The fade-in animation runs only the first time each row appears.
        mAdapter.isFirstOnly(true);
        // A child click on a row asks the presenter whether that goods line can be refunded, and
        // the answer comes back in checkRefundSuccess. A bad position or missing data raises an
        // exception that is caught, so nothing happens.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                GoodsEntity entity = mAdapter.getData().get(position);
                mPresenter.checkRefund(entity);
            } catch (Exception e) {
            }
        });
    }


    @OnClick({R.id.order_detail_link,R.id.order_detail_copy})
    void copy(View view) {
        // Handles the two bound views: the contact link opens the customer-service chat, and the
        // copy button puts the order number on the clipboard.
        switch (view.getId()) {
            case R.id.order_detail_link:
                linkServer();
                break;
            case R.id.order_detail_copy:
                copyTxt();
                break;
        }
    }

    void copyTxt(){
        ClipboardManager cmb = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the order number view shows, trimmed. Before the order has loaded, that
        // text is whatever the layout holds.
        cmb.setText(mTxtNo.getText().toString().trim());
        toast("已复制订单号到剪切板");
    }

    /**
     * Opens existing reviews. When count is exactly 1, it goes to that item's review page using
     * the first goods id; otherwise it goes to the per-goods list for the order. Any exception,
     * for example when the presenter has no entity yet, is caught and nothing opens.
     */
    void lookRating() {
        try {
            if (mPresenter.getEntity().count == 1) {
                ARouter.getInstance().build("/mine/MyEvaluationActivity")
                        .withString("orderId", orderId)
                        .withString("goodsid", mPresenter.getEntity().goods.get(0).id)
                        .withString("ordertype", mPresenter.getEntity().order.ordertype)
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/OrderGoodsEvaluationActivity")
                        .withString("orderId", orderId)
                        .withString("ordertype", mPresenter.getEntity().order.ordertype)
                        .navigation();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Opens the review editor in the same way. One goods line gets a direct editor prefilled with
     * its thumbnail, title, option name, the order's goods price and the ids; more than one goes
     * to the per-goods list, where each item is rated.
     */
    void toRating() {
        try {
            if (mPresenter.getEntity().count == 1) {
                ARouter.getInstance().build("/mine/AddEvaluationActivity")
                        .withString("orderId", orderId)
                        .withString("logo", mPresenter.getEntity().goods.get(0).thumb)
                        .withString("title", mPresenter.getEntity().goods.get(0).title)
                        .withString("spec", mPresenter.getEntity().goods.get(0).optionname)
                        .withString("price", mPresenter.getEntity().order.goodsprice)
                        .withString("goodsid", mPresenter.getEntity().goods.get(0).id)
                        .withString("ordertype", mPresenter.getEntity().order.ordertype)
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/OrderGoodsEvaluationActivity")
                        .withString("orderId", orderId)
                        .withString("ordertype", mPresenter.getEntity().order.ordertype)
                        .navigation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Confirm-receipt entry. The position is -1 because this screen shows one order and has no
     * list position.
     */
    void sure() {
        showReceiveDialog(-1, orderId);
    }

    /**
     * The payment screen is opened differently by order type, compared after FixValues.fixStr2.
     * Type 6 sends goodsType 2 and no address. Any other type sends addressId, which is empty
     * unless the user picked a new address on this screen.
     */
    private void toPay(String type) {
        if ("6".equalsIgnoreCase(FixValues.fixStr2(type))){
            ARouter.getInstance().build("/mine/ChoosePayTypeActivity")
                    .withString("orderId", orderId)
                    .withInt("goodsType", 2)
                    .navigation();
        }else {
            ARouter.getInstance().build("/mine/ChoosePayTypeActivity")
                    .withString("orderId", orderId)
                    .withString("addressid", addressId)
                    .navigation();
        }

    }

    /**
     * For type 6, re-buy opens that goods item's detail page by id and closes this screen. Other
     * types let the presenter re-add the order, and reBuySuccess then opens the cart.
     */
    private void reBuy(String type,String id) {
        if ("6".equalsIgnoreCase(FixValues.fixStr2(type))){
            ARouter.getInstance().build("/good/JdGoodsDetailActivity")
                    .withString("goodsId", id)
                    .navigation();
            finish();
        }else {
            mPresenter.reBuy(orderId);
        }

    }


    /**
     * A positive sendtype opens the parcel list for the order. Otherwise it opens the single
     * logistics page with empty refund, send type, type and bundle extras. Exceptions, such as
     * when no entity is loaded, are swallowed.
     */
    private void lookLog() {
        try {
            if (mPresenter.getEntity().sendtype > 0) {
                ARouter.getInstance().build("/mine/MyPackageActivity")
                        .withString("orderId", orderId)
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                        .withString("orderId", orderId)
                        .withString("refundid", "")
                        .withString("sendtype", "")
                        .withString("type", "")
                        .withString("bundle", "")
                        .navigation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the customer-service chat screen with no extras.
     */
    private void linkServer() {
        Intent intent = new Intent(this, JXInitActivity.class);
        startActivity(intent);
    }


    /**
     * The cancel path depends on status. For status 1, type 7 and type 6 orders are refused with a
     * dialog or a toast. Otherwise, can_cancel 0 offers a dialog whose confirm starts the phone
     * flow, and any other value opens the cancel-application route with the order's own id. Every
     * other status asks for confirmation and cancels directly through the presenter.
     */
    void cancelOrder() {
        if ("1".equalsIgnoreCase(FixValues.fixStr2(mPresenter.getEntity().order.status))) {
            if("7".equalsIgnoreCase(FixValues.fixStr2(mPresenter.getEntity().order.ordertype))){
                CommonDialogs.showOneBtnDialog(this,"温馨提示","拼团订单商品商家备货中，不可取消","确定",null);
                return;
            }
            if ("6".equalsIgnoreCase(FixValues.fixStr2(mPresenter.getEntity().order.
                    ordertype))){
                toast("商家备货中，不可取消该订单");
                return;
            }
            if ("0".equalsIgnoreCase(FixValues.fixStr2(mPresenter.getEntity().order.can_cancel))) {
                CommonDialogs.showCancelOrderDialog(this, new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        customerService();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                ARouter.getInstance().build("/mine/ApplyCancelOrderActivity")
                        .withString("orderId", mPresenter.getEntity().order.id)
                        .navigation();
            }
        } else {
            // From the buttons set in handleStatus, this branch is reached only for
            // pending-payment orders, the one other status that shows a cancel button.
            showCancelDialog(-1, mPresenter.getEntity().order);
        }
    }

    void delOrder() {
        showDeleteDialog(-1, orderId);
    }

    /**
     * Binds a freshly loaded order: group row, address, shop, goods, the person row, the detail
     * amounts and the paid total, then the status-specific parts.
     */
    @Override
    public void bindOrderDetail(OrderDetailEntity entity) {
        mBottomView.setVisibility(View.VISIBLE);
        //判断是否为拼团

        bindGroup(entity);

        bindAddress(entity.address);
        HImageLoader.loadImage(this, entity.shop.logo, mLogo);
        mTxtTitle.setText(entity.shop.name);

        // The adapter flags for refund, order type and invoice status are set before setNewData so
        // the rows drawn from the new data already use them.
        mAdapter.setCanApply(entity.order.is_single_refund);
        mAdapter.setOrderType(entity.order.ordertype);
        mAdapter.setTicket_status(entity.order.invoice_status);
        mAdapter.setNewData(entity.goods);//赋初始值

        if (TextUtils.isEmpty(entity.order.name) || TextUtils.isEmpty(entity.order.idcard)) {
            mViewPerson.setVisibility(View.GONE);
        } else {
            mViewPerson.setVisibility(View.VISIBLE);
            mTxtPerson.setText(entity.order.name + " " + entity.order.idcard);
        }
        mTxtNo.setText(entity.order.ordersn);
        mTxtTime.setText(entity.order.createtime);
        mTxtPayType.setText(entity.order.paytype);
        // Every amount goes through DecimalFormatUtils.formatMoney. The signs are fixed in the
        // format strings, so coupon and currency amounts always show as deductions and delivery
        // always shows as an addition.
        mTxtPayMoney.setText(String.format("¥%s", DecimalFormatUtils.formatMoney(entity.order.goodsprice)));
        mTxtActivityMoney.setText(String.format("¥%s", DecimalFormatUtils.formatMoney(entity.order.deductenough)));
        mTxtCouponMoney.setText(String.format("-¥%s", DecimalFormatUtils.formatMoney(entity.order.couponprice)));
        mTxtHuobiMoney.setText(String.format("-¥%s", DecimalFormatUtils.formatMoney(entity.order.currency)));
        mTxtDeliveryMoney.setText(String.format("+¥%s", DecimalFormatUtils.formatMoney(entity.order.dispatchprice)));


        // Paid total: money_head2 is filled with the price, and characters from index 1 up to two
        // before the end get a larger red style. For a 7-character result the span covers indices
        // 1 to 4, which leaves the first character and the last two in the view's own style.
        String s = getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(entity.order.price));
        ColorStateList orange = ColorStateList.valueOf(0xFFD51F24);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL,
                (int) getResources().getDimension(R.dimen.text_size_34px), orange, null);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        spannableStringBuilder.setSpan(textAppearanceSpan, 1, s.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtRealMoney.setText(spannableStringBuilder);
        tvVerifyMoney.setText(String.format("-¥%s", DecimalFormatUtils.formatMoney(entity.order.auth_discount)));

        // handleStatus must run last because its cancelled-and-unpaid branch overwrites
        // mTxtRealMoney with zero. Called earlier, its zero would be replaced by the price set
        // above.
        handleStatus(entity);
    }


    /**
     * Reloads so the new status and buttons come from the server. The position is ignored here.
     */
    @Override
    public void receiveSuccess(int position) {
        loadBaseData();
    }

    @Override
    public void receiveFail() {
        toast("确认收货失败，请稍后尝试");
    }

    /**
     * The order no longer exists, so the screen closes instead of reloading.
     */
    @Override
    public void deleteSuccess(int position) {
        toast("已删除订单");
        finish();
    }

    @Override
    public void deleteFail(int position) {
        toast("删除订单失败，请稍后尝试");
    }


    @Override
    public void cancelSuccess(int position) {
        loadBaseData();
    }

    @Override
    public void cancelFail(int position) {

    }

    /**
     * Greys out and disables the reminder button at once, without a reload. On the next bind,
     * handleStatus derives its enabled state from is_remind again.
     */
    @Override
    public void reminderSuccess(int position) {
        mBottom1.setBackgroundResource(R.drawable.bg_btn_with_corner);
        mBottom1.setTextColor(getResources().getColor(R.color.common_color_white));
        mBottom1.setEnabled(false);
        toast("商家已收到您的催单申请，请耐心等待");
    }

    @Override
    public void reminderFail(int position) {
        toast("催单失败，请稍后尝试");
    }


    /**
     * Opens the home screen with the cart fragment tag as an extra, then closes this screen.
     */
    @Override
    public void reBuySuccess() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fragment_tag_key", "cart_fragment_tag");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the change-address link opens the address manager.
        // The returned serializable address is shown and stored for toPay. A missing intent or
        // entity leaves the current address in place.
        if (requestCode == 1) {
            if (data == null)
                return;
            AddressEntity entity = (AddressEntity) data.getSerializableExtra("entity");
            if (entity != null) {
                bindAddress(entity);
                addressId = entity.id;
            }
        }
    }

    /**
     * The address parts are joined with no separator, in province, city, area, street order.
     */
    private void bindAddress(AddressEntity entity) {
        mTxtName.setText(String.format("%s  %s", entity.realname, entity.mobile));
        mTxtAddress.setText(String.format("地址：%s%s%s%s", entity.province, entity.city, entity.area, entity.address));
    }


    /**
     * Sets the status-dependent parts of the screen from order.status: title, status icon, top
     * banner or tips, totals rows and the three bottom buttons with their handlers. Two styled
     * amounts are built first, the goods price in grey and the paid price in red, each over the
     * same inner characters as in bindOrderDetail. A status string that matches no case leaves
     * these views as the previous bind left them.
     */
    private void handleStatus(OrderDetailEntity entity) {

        // Here the goods price is formatted with FixValues.formatDouble2, not the formatMoney used
        // for the detail rows.
        String s2 = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.order.goodsprice));
        ColorStateList grayColor = ColorStateList.valueOf(0xFF999999);
        TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(
                null, Typeface.NORMAL,
                (int) getResources().getDimension(R.dimen.text_size_30px), grayColor, null);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(s2);
        spannableStringBuilder2.setSpan(textAppearanceSpan2, 1, s2.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        String s = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.order.price));
        ColorStateList orange = ColorStateList.valueOf(0xFFD51F24);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(
                null, Typeface.NORMAL,
                (int) getResources().getDimension(R.dimen.text_size_30px), orange, null);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        spannableStringBuilder.setSpan(textAppearanceSpan, 1, s.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // A reload reuses views that a previous status may have disabled or restyled. The enabled
        // state and mBottom3's outline style are therefore reset before the switch.
        mBottom1.setEnabled(true);
        mBottom2.setEnabled(true);
        mBottom3.setEnabled(true);
        mBottom3.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
        mBottom3.setTextColor(getResources().getColor(R.color.common_color_deep_red));
        //订单状态
        switch (entity.order.status) {
            // Pending payment: cancel and pay buttons, the change-address link, the amount banner
            // and, while time remains, two countdowns.
            case "0":
                //待付款
                mTxtRealMoneyPre.setText("需付款:");
                mTxtOrderTitle.setText("待付款");
                mTopLog.setVisibility(View.VISIBLE);
                mTopTips.setVisibility(View.GONE);

                mBottom1.setVisibility(View.GONE);
                mBottom2.setText("取消订单");
                mBottom2.setVisibility(View.VISIBLE);
                mBottom3.setText("去支付");
                mBottom3.setVisibility(View.VISIBLE);

                mBottom1.setOnClickListener(null);
                mBottom2.setOnClickListener(v -> cancelOrder());
                mBottom3.setOnClickListener(v -> toPay(entity.order.ordertype));
                String format = getResources().getString(R.string.order_detail);
                // The price is split at the decimal point to fill the two placeholders of the
                // order_detail template, then rendered as HTML with HsTagHandler for its tags. For
                // example, price "12.5" gives "12" and ".5", and "12" gives "12" and ".00".
                String[] sp = entity.order.price.split("\\.");
                if (sp == null || sp.length == 0) {
                    mTopLog.setText(Html.fromHtml(String.format(format, "0", ".00"), null, new HsTagHandler()));
                } else {
                    if (sp.length == 1) {
                        mTopLog.setText(Html.fromHtml(String.format(format, sp[0], ".00"), null, new HsTagHandler()));
                    } else {
                        mTopLog.setText(Html.fromHtml(String.format(format, sp[0], "." + sp[1]), null, new HsTagHandler()));
                    }
                }


                // The pay button gets a filled style here, replacing the outline style set before
                // the switch.
                mBottom3.setBackgroundResource(R.drawable.bg_home_to_login);
                mBottom3.setTextColor(getResources().getColor(R.color.common_color_white));

                Picasso.with(this).load(R.drawable.icon_order_top_to_pay).into(mIvStatus);
                mTxtAlter.setVisibility(View.VISIBLE);
                // Address change is refused for type 6. Otherwise the address manager opens with
                // come = 2 and request code 1, and onActivityResult handles the answer.
                mTxtAlter.setOnClickListener(v -> {
                    if ("6".equalsIgnoreCase(FixValues.fixStr2(entity.order.ordertype))){
                        toast("该订单无法修改地址");
                        return;
                    }
                    ARouter.getInstance().build("/mine/ManagerAddressActivity")
                            .withInt("come", 2)
                            .navigation(this, 1);
                });

                //计算剩余时间
                if (entity.order.orderendtime > 0) {
                    // orderendtime is compared with the current time divided by 1000, so both are
                    // in seconds and l is the number of seconds left. For example, an end 900
                    // seconds ahead gives l = 900, and both countdowns start from that value.
                    BigDecimal big = new BigDecimal(entity.order.orderendtime);
                    long end = big.longValue();
                    long l = end - System.currentTimeMillis() / 1000;
                    // Once the deadline has passed, the countdowns below are not started. The
                    // totals rows set after this block are still updated for this
                    // pending-payment order.
                    if (l > 0) {
                    // The top countdown shows the remaining time and cannot be clicked. When it
                    // ends, it shows the auto-cancel text and reloads so the order's new status
                    // replaces this branch.
                    mCountDownView
                            .setNormalText("去支付")
                            .setBeforeIndex(12)
                            .setCountDownClickable(false)
                            .setIsShowComplete(false)
                            .setShowFormatTime(true)
                            .setOnCountDownTickListener((millisUntilFinished, remainTime, textView) -> {
                                textView.setText("剩余：" + remainTime);
                            })
                            .setOnCountDownFinishListener(() -> {
                                mCountDownView
                                        .setText("订单自动取消")
                                ;
                                loadBaseData();
                            });
                    mCountDownView.startCountDown(l);

                    // The pay button doubles as a countdown. It stays clickable, shows the
                    // remaining time after the pay label, and reloads when it finishes, like the
                    // top countdown.
                    mBottom3
                            .setNormalText("去支付")
                            .setBeforeIndex(12)
                            .setCountDownClickable(true)
                            .setIsShowComplete(false)
                            .setShowFormatTime(true)
                            .setOnCountDownTickListener((millisUntilFinished, remainTime, textView) -> {
                                textView.setText("付款 " + remainTime);
                            })
                            .setOnCountDownFinishListener(() -> {
                                mBottom3.setText("订单自动取消");
                                loadBaseData();
                            });
                    mBottom3.startCountDown(l);
                    }

                }
                // Unpaid orders show only the amount-due row; the goods total row is hidden.
                mTotalPre.setVisibility(View.GONE);
                mTotal.setVisibility(View.GONE);
                mRealPre.setVisibility(View.VISIBLE);
                mReal.setVisibility(View.VISIBLE);
                mRealPre.setText("需付款");
                mReal.setText(spannableStringBuilder);
                break;
            // Awaiting shipment: reminder, cancel and re-buy buttons. refundstate decides the
            // title, the top area and whether cancel stays enabled.
            case "1":
                //待发货
                mTxtRealMoneyPre.setText("实付款:");
                mTopLog.setVisibility(View.VISIBLE);
                mTopLog.setText("卖家已收到您的订单，请耐心等待");
                mBottom1.setVisibility(View.VISIBLE);
                mBottom1.setText("催单");
                mBottom2.setText("取消订单");
                mBottom2.setVisibility(View.VISIBLE);
                mBottom3.setText("再次购买");
                mBottom3.setVisibility(View.VISIBLE);

                // The reminder result comes back in reminderSuccess or reminderFail.
                mBottom1.setOnClickListener(v -> mPresenter.reminder(-1, orderId));
                mBottom2.setOnClickListener(v -> cancelOrder());
                // Re-buy passes the first goods line's id, which reBuy uses only for type 6
                // orders.
                mBottom3.setOnClickListener(v -> reBuy(entity.order.ordertype, entity.goods.get(0).id));
                // refundstate 0: cancel stays enabled, and the reminder button is disabled only
                // when is_remind is 1.
                if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.order.refundstate))) {
                    mBottom2.setEnabled(true);
                    mTxtOrderTitle.setText("待发货");
                    mTopTips.setVisibility(View.GONE);
                    Picasso.with(this).load(R.drawable.icon_order_top_to_send).into(mIvStatus);

                    if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.order.is_remind))) {
                        mBottom1.setEnabled(false);
                    } else {
                        mBottom1.setEnabled(true);
                    }
                } else if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.order.refundstate))) {
                    // refundstate 1: the cancel request is being handled, so reminder and cancel
                    // are disabled and the tips row opens the cancel progress page.
                    mBottom1.setEnabled(false);
                    mBottom2.setEnabled(false);
                    mTxtOrderTitle.setText("受理中");
                    Picasso.with(this).load(R.drawable.icon_order_top_in_apply).into(mIvStatus);
                    mTopLog.setVisibility(View.GONE);
                    mCountDownView.setVisibility(View.GONE);
                    mTopTips.setVisibility(View.VISIBLE);
                    mTopTxtTips.setText("取消/退款进度");
                    mTopTxtTips2.setText("您的取消订单申请平台正在受理中。");
                    mTopTips.setOnClickListener(v -> ARouter.getInstance().build("/mine/CancelProgressActivity")
                            .withString("orderId", orderId)
                            .navigation());
                } else if ("-2".equalsIgnoreCase(FixValues.fixStr2(entity.order.refundstate))) {
                    // refundstate -2: cancel is disabled, and reminder follows is_remind as in the
                    // branch above.
                    mTxtOrderTitle.setText("待发货");
                    mTopTips.setVisibility(View.GONE);
                    mCountDownView.setVisibility(View.GONE);
                    Picasso.with(this).load(R.drawable.icon_order_top_to_send).into(mIvStatus);
                    mBottom2.setEnabled(false);
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.order.is_remind))) {
                        mBottom1.setEnabled(false);
                    } else {
                        mBottom1.setEnabled(true);
                    }

                } else {

                    // Any other refundstate disables cancel and shows the refusal reason from
                    // reply in the banner.
                    mTxtOrderTitle.setText("待发货");
                    mBottom2.setEnabled(false);
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.order.is_remind))) {
                        mBottom1.setEnabled(false);
                    } else {
                        mBottom1.setEnabled(true);
                    }
                    mTopTips.setVisibility(View.GONE);
                    // An empty reply falls back to a fixed text.
                    mTopLog.setText(String.format("拒绝原因：%s", TextUtils.isEmpty(entity.order.reply) ? "快递已发出" : entity.order.reply));
                    Picasso.with(this).load(R.drawable.icon_order_top_to_send).into(mIvStatus);
                }

                //订单类型 2、6 不可再次购买
                if ("2".equalsIgnoreCase(FixValues.fixStr2(entity.order.ordertype))||"6".equalsIgnoreCase(FixValues.fixStr2(entity.order.ordertype))){
                    mBottom3.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                    mBottom3.setTextColor(getResources().getColor(R.color.common_color_white));
                    mBottom3.setEnabled(false);
                }else {
                    mBottom3.setEnabled(true);
                }


                // Both totals rows are shown: the goods total in grey and the paid amount in red.
                mTxtAlter.setVisibility(View.GONE);
                mTotalPre.setVisibility(View.VISIBLE);
                mTotal.setVisibility(View.VISIBLE);
                mTotal.setText(spannableStringBuilder2);
                mRealPre.setVisibility(View.VISIBLE);
                mReal.setVisibility(View.VISIBLE);
                mRealPre.setText("实付款");
                mReal.setText(spannableStringBuilder);
                break;
            // Awaiting receipt: the tips row shows the express summary and time, and the buttons
            // are logistics, re-buy and confirm receipt.
            case "2":
                //待收货
                mTxtRealMoneyPre.setText("实付款:");
                mTxtOrderTitle.setText("待收货");
                mTopLog.setVisibility(View.GONE);

                mTopTips.setVisibility(View.VISIBLE);
                mTopTxtTips.setText(TextUtils.isEmpty(entity.order.expresslimit) ?
                        "暂无物流信息" : entity.order.expresslimit);
                // The second tips line is hidden when express_time is empty, so the row does not
                // keep a blank line.
                mTopTxtTips2.setVisibility(TextUtils.isEmpty(entity.order.express_time) ? View.GONE : View.VISIBLE);
                mTopTxtTips2.setText(entity.order.express_time);

                mBottom1.setVisibility(View.VISIBLE);
                mBottom1.setText("查看物流");
                mBottom2.setText("再次购买");
                mBottom2.setVisibility(View.VISIBLE);
                mBottom3.setText("确认收货");
                mBottom3.setVisibility(View.VISIBLE);
                mBottom1.setOnClickListener(v -> {
                    lookLog();
                });
                mBottom2.setOnClickListener(v -> reBuy(entity.order.ordertype, entity.goods.get(0).id));
                mBottom3.setOnClickListener(v -> sure());
                Picasso.with(this).load(R.drawable.icon_order_top_to_receive).into(mIvStatus);
                mTxtAlter.setVisibility(View.GONE);

                //订单类型 2、6 不可再次购买
                if ("2".equalsIgnoreCase(FixValues.fixStr2(entity.order.ordertype))||"6".equalsIgnoreCase(FixValues.fixStr2(entity.order.ordertype))){
                    mBottom2.setEnabled(false);
                }else {
                    mBottom2.setEnabled(true);
                }

                mTotalPre.setVisibility(View.VISIBLE);
                mTotal.setVisibility(View.VISIBLE);
                mTotal.setText(spannableStringBuilder2);
                mRealPre.setVisibility(View.VISIBLE);
                mReal.setVisibility(View.VISIBLE);
                mRealPre.setText("实付款");
                mReal.setText(spannableStringBuilder);
                break;
            // Statuses 3 and 4 share one layout. The tips row opens logistics, and the buttons are
            // delete, re-buy and a review button that type 6 orders do not get.
            case "3":
            case "4":
                //已完成
                mTxtRealMoneyPre.setText("实付款:");
                mTxtOrderTitle.setText("已完成");
                mTopLog.setVisibility(View.GONE);
                mCountDownView.setVisibility(View.GONE);
                mTopTips.setVisibility(View.VISIBLE);
                mTopTxtTips.setText("您的订单已签收");
                mTopTxtTips2.setVisibility(TextUtils.isEmpty(entity.order.express_time) ? View.GONE : View.VISIBLE);
                mTopTxtTips2.setText(entity.order.express_time);
                mTopTips.setOnClickListener(v -> lookLog());

                mBottom1.setVisibility(View.VISIBLE);
                mBottom1.setText("删除订单");
                mBottom2.setVisibility(View.VISIBLE);
                mBottom2.setText("再次购买");

                //订单类型 6 不显示评价按钮
                if ("6".equalsIgnoreCase(FixValues.fixStr2(entity.order.ordertype))){
                    mBottom3.setVisibility(View.GONE);
                }else {
                    mBottom3.setVisibility(View.VISIBLE);
                }

                // When cancomment is false, the third button becomes a grey view-reviews button;
                // when true, it keeps the red style and opens the review editor. The click handler
                // below reads the same flag.
                if (!entity.order.cancomment){
                    mBottom3.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                    mBottom3.setTextColor(getResources().getColor(R.color.common_color_black));
                    mBottom3.setText("查看评价");
                }else {
                    mBottom3.setText("评价有礼");
                }

                mBottom1.setOnClickListener(v -> delOrder());
                mBottom2.setOnClickListener(v -> reBuy(entity.order.ordertype, entity.goods.get(0).id));
                mBottom3.setOnClickListener(v -> {
                    if (!entity.order.cancomment){
                        lookRating();
                    }else {
                        toRating();
                    }
                });
                Picasso.with(this).load(R.drawable.icon_order_top_done).into(mIvStatus);
                Picasso.with(this).load(R.mipmap.img_order_detail_delivery_new).into(mTipsIv);
                mTxtAlter.setVisibility(View.GONE);
                mTotalPre.setVisibility(View.VISIBLE);
                mTotal.setVisibility(View.VISIBLE);
                mTotal.setText(spannableStringBuilder2);
                mRealPre.setVisibility(View.VISIBLE);
                mReal.setVisibility(View.VISIBLE);
                mRealPre.setText("实付款");
                mReal.setText(spannableStringBuilder);
                break;
            // Cancelled: both totals rows are shown, with delete and re-buy buttons.
            case "-1":
                //已取消

                mTxtRealMoneyPre.setText("实付款:");
                mTxtOrderTitle.setText("已取消");
                mTopLog.setVisibility(View.GONE);
                mCountDownView.setVisibility(View.GONE);
                mTopTips.setVisibility(View.GONE);
                mTotalPre.setVisibility(View.VISIBLE);
                mTotal.setVisibility(View.VISIBLE);
                mTotal.setText(spannableStringBuilder2);

                mRealPre.setVisibility(View.VISIBLE);
                mReal.setVisibility(View.VISIBLE);
                mRealPre.setText("实付款");

                //未付款
                if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.order.paytype)) || "".equalsIgnoreCase(FixValues.fixStr2(entity.order.paytype)) || "未支付".equalsIgnoreCase(FixValues.fixStr2(entity.order.paytype))) {
                    // A paytype of 0, empty or the unpaid label counts as never paid. The paid
                    // amounts, including the one set in bindOrderDetail, are replaced by a zero
                    // amount in the same style, and the refund tips stay hidden. Otherwise the
                    // paid price is shown and the tips row opens the cancel progress page.
                    mTopTips.setVisibility(View.GONE);
                    mTopTxtTips.setText("取消/退款进度");
                    mTopTxtTips2.setText("您的退款平台已受理完成。");
                    SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder(getResources().getString(R.string.money_head2, "0.00"));
                    spannableStringBuilder3.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL,
                                    (int) getResources().getDimension(R.dimen.text_size_30px), orange, null),
                            1, spannableStringBuilder3.length() - 2,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    mReal.setText(spannableStringBuilder3);
                    mTxtRealMoney.setText(spannableStringBuilder3);
                } else {
                    mReal.setText(spannableStringBuilder);
                    mTopTips.setVisibility(View.VISIBLE);
                    mTopTxtTips.setText("取消/退款进度");
                    mTopTxtTips2.setText("您的退款平台已受理完成。");
                    mTopTips.setOnClickListener(v -> ARouter.getInstance().build("/mine/CancelProgressActivity")
                            .withString("orderId", orderId)
                            .navigation());
                }

                mBottom1.setVisibility(View.GONE);
                mBottom2.setText("删除订单");
                mBottom2.setVisibility(View.VISIBLE);
                mBottom3.setText("再次购买");
                mBottom3.setVisibility(View.VISIBLE);
                mBottom1.setOnClickListener(null);
                mBottom2.setOnClickListener(v -> delOrder());
                mBottom3.setOnClickListener(v -> reBuy(entity.order.ordertype, entity.goods.get(0).id));
                //订单类型 2、6 不可再次购买
                if ("2".equalsIgnoreCase(FixValues.fixStr2(entity.order.ordertype))||"6".equalsIgnoreCase(FixValues.fixStr2(entity.order.ordertype))){
                    mBottom3.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                    mBottom3.setTextColor(getResources().getColor(R.color.common_color_white));
                    mBottom3.setEnabled(false);
                }else {
                    mBottom3.setEnabled(true);
                }

                Picasso.with(this).load(R.drawable.icon_order_top_canceld).into(mIvStatus);
                mTxtAlter.setVisibility(View.GONE);
                Picasso.with(this).load(R.mipmap.img_order_detail_cancel_new).into(mTipsIv);
                mCountDownView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * On confirm, the order is cancelled through the presenter using the order's own id. The
     * result returns in cancelSuccess or cancelFail.
     */
    private void showCancelDialog(int position, OrderEntity order) {
        CommonDialogs.showSelectDialog(this, "提示", "确定取消此订单吗？？？", "确认", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.cancelOrder(position, order.id);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * On confirm, receipt is sent to the presenter, and receiveSuccess then reloads the order.
     */
    private void showReceiveDialog(int position, String orderId) {
        CommonDialogs.showSelectDialog(this, "确认收货", "确认收到货物了吗", "确认", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.receive(position, orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * On confirm, the order is deleted through the presenter, and deleteSuccess then closes this
     * screen.
     */
    private void showDeleteDialog(int position, String orderId) {
        CommonDialogs.showSelectDialog(this, "确认删除订单？", "删除后如有问题请咨询客服", "确认", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.delete(position, orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }


    /**
     * EventBus handler for a cancel-order event. It reloads the order whatever the event carries.
     */
    @Subscribe
    public void updateCartCount(BaseEvent.CancelOrder event) {
        loadBaseData();
    }


    /**
     * The superclass gets the results first; after that, only the phone permission request code is
     * handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // REQUEST_PHONE matches the request in customerService. The same three outcomes are
            // handled again after the user answers the system prompt.
            case ConstantValues.REQUEST_PHONE:
                PermissionUtils.onRequestMorePermissionsResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        toCallIntent();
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
    }


    /**
     * ACTION_DIAL opens the dialer with the service number filled in, and the user still places
     * the call. The intent is started with FLAG_ACTIVITY_NEW_TASK.
     */
    void toCallIntent() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Explains why the phone permission is needed. Confirm opens this app's system settings page,
     * where it can be granted; cancel does nothing.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_call_tips), "确定", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(OrderDetailActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }


    /**
     * Checks the phone permission through PermissionUtils. If granted, it opens the dialer; if
     * turned down, it shows the settings dialog; the third callback asks again.
     */
    public void customerService() {
        PermissionUtils.onRequestMorePermissionsResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                toCallIntent();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // In this branch the permission is requested again with REQUEST_PHONE. The answer
                // comes back through onRequestPermissionsResult.
                PermissionUtils.requestMorePermissions(OrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                        ConstantValues.REQUEST_PHONE);
            }
        });

    }


    /**
     * canrefund 1 opens the refund application with the tapped goods line's details and the
     * order's order_type. Any other value shows the server message, with an option to phone
     * customer service.
     */
    @Override
    public void checkRefundSuccess(CommonEntity data, GoodsEntity goodsEntity) {
        if (data.canrefund == 1) {
            ARouter.getInstance().build("/mine/ApplyRefundActivity")
                    .withString("orderId", orderId)
                    .withString("logo", goodsEntity.thumb)
                    .withString("title", goodsEntity.title)
                    .withString("spec", goodsEntity.optionname)
                    .withString("price", goodsEntity.price)
                    .withString("total", goodsEntity.total)
                    .withString("order_type", mPresenter.getEntity().order.order_type)
                    .withString("ordergoodsid", goodsEntity.ordergoodsid)
                    .navigation();
        } else {
            CommonDialogs.showSelectDialog(this, "温馨提示", data.msg, "联系客服", "我知道了",
                    new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            customerService();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }
    }


    /**
     * Fills the group-buy row from the order's tuangou data and sets its click action.
     */
    void bindGroup(OrderDetailEntity entity) {

        // With no group data or an empty groupid, the row is hidden and its click handler removed,
        // so reloading a non-group order clears any earlier group state.
        if (entity.tuangou == null || TextUtils.isEmpty(entity.tuangou.groupid)) {
            vGroup.setVisibility(View.GONE);
            vGroup.setOnClickListener(null);
            return;
        }

        vGroup.setVisibility(View.VISIBLE);
        // Each avatar load is guarded on its own. A group with one member still shows the first
        // avatar, and the failed second lookup is ignored.
        try {
            HImageLoader.loadHeadImage(this, entity.tuangou.user_list.get(0).avatar, head1);
        } catch (Exception e) {
        }
        try {
            HImageLoader.loadHeadImage(this, entity.tuangou.user_list.get(1).avatar, head2);
        } catch (Exception e) {
        }
        // The count leaves out the two avatars already shown: groupnum "5" gives "+3", while "2"
        // or less clears the text.
        int nums = Integer.parseInt(FixValues.fixStr2(entity.tuangou.groupnum)) - 2;
        if (nums <= 0) {
            tvCount.setText("");
        } else {
            tvCount.setText("+" + (Integer.parseInt(FixValues.fixStr2(entity.tuangou.groupnum)) - 2));
        }


        // With order_type 7 the click only finishes this screen. Otherwise it opens the group
        // detail for groupid and passes order_type 7.
        vGroup.setOnClickListener(v -> {
            if (order_type==7){
                finish();
            }else {
                ARouter.getInstance().build("/mine/GroupOrderDetailActivity")
                        .withString("groupid", entity.tuangou.groupid)
                        .withInt("order_type", 7)
                        .navigation();
            }

        });

    }


}
