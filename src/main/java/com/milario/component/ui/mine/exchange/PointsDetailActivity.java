/*
 * Shows one points-exchange order. initViews binds the views, injects orderId from the Intent and
 * asks the presenter to load the order, and the view callback bindPointOrderDetail fills the
 * address, shop, goods, payment and amount fields. handleStatus then reshapes the header and the
 * three bottom buttons for status "2", "3" or "4", and bindListener gives each button an action
 * chosen by that same status at click time. The bound order is handed to the presenter with
 * setOrder, and the action methods read it back with getOrder. After receipt is confirmed through
 * a dialog, sureSuccess reloads the whole order, so every bind step runs again on fresh data.
 */
package com.milario.component.ui.mine.exchange;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.ExchangeOrderDetail;
import com.milario.presenter.mine.exchange.PointsDetailPresenter;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.exchange.IPointsDetailView;
import com.jxccp.ui.view.JXInitActivity;
import com.squareup.picasso.Picasso;

/**
 * The generic arguments name the presenter and view types for BaseActivity. getPresenterClass and
 * getViewClass return the same two classes, and mPresenter comes from BaseActivity.
 */
public class PointsDetailActivity extends BaseActivity<PointsDetailPresenter, IPointsDetailView> implements IPointsDetailView {

    /**
     * Header status icon; handleStatus loads a different drawable into it for each of the three
     * handled statuses.
     */
    @BindView(R.id.order_detail_iv)
    ImageView mIvStatus;
    @BindView(R.id.order_detail_content)
    View mMainContentView;

    /**
     * 底部按钮条
     */
    @BindView(R.id.order_detail_bottom)
    View mBottomView;

    @BindView(R.id.order_detail_title)
    TextView mTxtOrderTitle;

    /**
     * 顶部订单状态提示文本
     */
    @BindView(R.id.order_detail_logistics)
    TextView mTopLog;

    /**
     * 顶部物流信息显示
     */
    @BindView(R.id.order_detail_tips)
    View mTopTips;
    @BindView(R.id.order_detail_tips_txt)
    TextView mTopTxtTips;
    @BindView(R.id.order_detail_tips_txt2)
    TextView mTopTxtTips2;
    @BindView(R.id.order_detail_tips_iv)
    ImageView mTipsIv;

    /**
     * The three bottom buttons have no fixed role. Their text, visibility, look and click action
     * all depend on the order status, as set in handleStatus and bindListener.
     */
    @BindView(R.id.order_detail_bottom1)
    TextView mBottom1;
    @BindView(R.id.order_detail_bottom2)
    TextView mBottom2;
    @BindView(R.id.order_detail_bottom3)
    TextView mBottom3;

    @BindView(R.id.order_detail_name)
    TextView mTxtName;
    @BindView(R.id.order_detail_address)
    TextView mTxtAddress;

    @BindView(R.id.order_merchant_logo)
    CircleImageView mLogo;
    @BindView(R.id.order_merchant_title)
    TextView mTxtTitle;

    @BindView(R.id.order_goods_logo)
    ImageView mGoodLogo;
    @BindView(R.id.order_goods_title)
    TextView mTxtGoodTitle;
    @BindView(R.id.order_goods_spec)
    TextView mTxtGoodSpec;
    @BindView(R.id.order_goods_money)
    TextView mTxtGoodMoney;
    @BindView(R.id.order_goods_count)
    TextView mTxtGoodCount;

    @BindView(R.id.order_detail_no)
    TextView mTxtNo;
    @BindView(R.id.order_detail_time)
    TextView mTxtTime;
    @BindView(R.id.order_detail_pay_type)
    TextView mTxtPayType;
    /**
     * Shows the order's points prefixed with a minus sign, not a money amount; see
     * bindPointOrderDetail.
     */
    @BindView(R.id.order_detail_all_money)
    TextView mTxtPayScore;
    /**
     * Shows the order's dispatch fee as an added amount with a ¥ sign.
     */
    @BindView(R.id.order_detail_activity_money)
    TextView mTxtServiceMoney;
    /**
     * This view and mTxtRealMoneyMiddle both receive the same styled amount text.
     */
    @BindView(R.id.order_detail_real_money)
    TextView mTxtRealMoney;
    @BindView(R.id.order_detail_real)
    TextView mTxtRealMoneyMiddle;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks every bound view up in it;
        // binding first would fail on the first required view.
        setAbContentView(R.layout.activity_points_detail);
        ButterKnife.bind(this);
        setTitleBarVisiable(true);
        setTitleText("订单详情");
        // Injection has to come before loadBaseData, because that call passes orderId, which stays
        // null until the router's injector copies it from the Intent.
        ARouter.getInstance().inject(this);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // sureSuccess also calls this, so each call re-fetches the order by the same orderId;
        // bindPointOrderDetail is the view callback that displays a loaded order.
        mPresenter.loadPointDetail(orderId);
    }

    @Override
    protected Class<PointsDetailPresenter> getPresenterClass() {
        return PointsDetailPresenter.class;
    }

    @Override
    protected Class<IPointsDetailView> getViewClass() {
        return IPointsDetailView.class;
    }

    @OnClick({R.id.order_detail_copy, R.id.order_detail_link})
    void copy(View view) {
        switch (view.getId()) {
            case R.id.order_detail_copy:
                copyTxt();
                break;
            case R.id.order_detail_link:
                linkServer();
                break;
        }
    }

    /**
     * 复制订单号
     */
    void copyTxt() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever mTxtNo holds at click time, trimmed; once an order is bound, that is the
        // logno set in bindPointOrderDetail.
        cm.setText(mTxtNo.getText().toString().trim());
        toast("已复制订单号到剪切板");
    }

    @Override
    public void bindPointOrderDetail(ExchangeOrderDetail detail) {
        // Made visible on each bind; handleStatus below decides which buttons inside it show.
        mBottomView.setVisibility(View.VISIBLE);

        // Every nested object read here (address, shop, goods, log) must be non-null, or this
        // method throws before any status handling. Name and mobile are joined with two spaces,
        // while the four address parts run together with no separator.
        mTxtName.setText(String.format("%s  %s", detail.address.realname, detail.address.mobile));
        mTxtAddress.setText(String.format("%s%s%s%s", detail.address.province, detail.address.city, detail.address.area, detail.address.address));

        HImageLoader.loadImage(this, detail.shop.logo, mLogo);
        mTxtTitle.setText(detail.shop.name);

        // The extra "400" argument goes to HImageLoader for the goods thumbnail only; the shop
        // logo above uses the three-argument form.
        HImageLoader.loadImage(this, detail.goods.thumb, mGoodLogo, "400");
        mTxtGoodTitle.setText(detail.goods.title);
        mTxtGoodSpec.setText(detail.goods.optionname);
        // The spec line is hidden when optionname is null or empty. The view still holds the text
        // just set, but it takes no space.
        mTxtGoodSpec.setVisibility(TextUtils.isEmpty(detail.goods.optionname) ? View.GONE : View.VISIBLE);
        mTxtGoodMoney.setText(String.format("%s", FixValues.fixStr2(detail.ordercredit)));
        // The goods count gets an "x" prefix: a fixStr2 result of "2" shows as "x2".
        mTxtGoodCount.setText(String.format("x%s", FixValues.fixStr2(detail.log.goods_num)));

        mTxtNo.setText(detail.log.logno);
        mTxtTime.setText(detail.log.createtimestr);
        // Maps paytype after fixStr2. "1" and "2" each select a fixed payment label, and every
        // other value, including an empty one, shows the fallback label.
        mTxtPayType.setText("1".equalsIgnoreCase(FixValues.fixStr2(detail.log.paytype)) ? "微信支付" : "2".equalsIgnoreCase(FixValues.fixStr2(detail.log.paytype)) ? "支付宝支付" : "其他");
        // If fixStr2 returns "100", this shows "-100"; mTxtGoodMoney above shows the same value
        // without the sign.
        mTxtPayScore.setText(String.format("-%s", FixValues.fixStr2(detail.ordercredit)));
        // A fixStr2 result of "5" shows as "+¥5".
        mTxtServiceMoney.setText(String.format("+¥%s", FixValues.fixStr2(detail.log.dispatch)));

        {   //金额处理
            // Fills the money_head2 resource with the formatted ordermoney. Part of the result is
            // then styled with a fixed opaque colour and the 34px text size dimension.
            String content = getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(detail.ordermoney));
            ColorStateList c = ColorStateList.valueOf(0xFFD51F24);
            TextAppearanceSpan s = new TextAppearanceSpan(null, Typeface.NORMAL, (int)getResources().getDimension(R.dimen.text_size_34px), c, null);
            SpannableStringBuilder sb = new SpannableStringBuilder(content);
            // The span skips the first character and the last two: for 7-character content it
            // covers indexes 1 to 4, since end 5 is exclusive. content must be at least 3
            // characters long, otherwise end falls below start and setSpan throws.
            sb.setSpan(s, 1, content.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            mTxtRealMoney.setText(sb);
            mTxtRealMoneyMiddle.setText(sb);
        }

        // handleStatus and the listeners it installs read detail directly. Clicks can only be
        // handled after this method returns, so setOrder below has already run by the time an
        // action calls getOrder.
        handleStatus(detail);

        // sure, toRating, lookRating, reBuy and lookLog read the order back with getOrder, so they
        // always act on the most recently bound order.
        mPresenter.setOrder(detail);

        // The logo and the title both open the goods page with the goods id captured from this
        // detail; each bind replaces these listeners.
        mGoodLogo.setOnClickListener(v -> {
            ARouter.getInstance().build("/good/integral/integralMallDetailsActivity").withString("goodsId", detail.goods.id).navigation();
        });
        mTxtGoodTitle.setOnClickListener(v -> {
            ARouter.getInstance().build("/good/integral/integralMallDetailsActivity").withString("goodsId", detail.goods.id).navigation();
        });
    }

    @Override
    public void sureSuccess(int index) {
        // Ignores index and re-fetches the whole order, so the screen redraws with the new status.
        loadBaseData();
    }

    /**
     * Sets the header title, tip area, status icon and bottom buttons for status "2" (awaiting
     * shipment), "3" (awaiting receipt) or "4" (completed). status must be non-null, because a
     * switch on a null String throws. Any other status leaves these views as they were, though
     * bindListener still runs. Each branch sets only some properties, so a value from an earlier
     * bind stays when a reload changes the status; for example, mBottom3's text colour from "2"
     * stays in "3".
     */
    private void handleStatus(ExchangeOrderDetail detail) {
        switch (detail.log.status) {
            case "2":

                mTxtOrderTitle.setText("待发货");
                mTopLog.setVisibility(View.VISIBLE);
                mTopLog.setText("卖家已收到您的订单，请耐心等待");
                mTopTips.setVisibility(View.GONE);

                mBottom1.setVisibility(View.GONE);
                mBottom2.setText("取消订单");
                mBottom3.setText("再次兑换");
                mBottom3.setTextColor(getResources().getColor(R.color.common_color_red));
                mBottom3.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                Picasso.with(this).load(R.drawable.icon_order_top_to_send).into(mIvStatus);
                break;

            case "3":

                mTxtOrderTitle.setText("待收货");
                mTopLog.setVisibility(View.GONE);
                mTopTips.setVisibility(View.VISIBLE);

                // When there is no express step, the tip area shows a fixed no-logistics message
                // and hides the time line; otherwise it shows the latest step and its time.
                if (detail == null
                    || detail.log == null
                    || detail.log.expresslist == null
                    || TextUtils.isEmpty(detail.log.expresslist.step)) {
                    mTopTxtTips.setText("暂无最新物流信息");
                    mTopTxtTips2.setVisibility(View.GONE);
                } else {
                    mTopTxtTips.setText(detail.log.expresslist.step);
                    mTopTxtTips2.setText(detail.log.expresslist.time);
                    mTopTxtTips2.setVisibility(View.VISIBLE);
                }
                // Opens logistics for this order id with the other extras empty. This is the same
                // target as lookLog, but it reads detail instead of the presenter's stored order.
                mTopTips.setOnClickListener(v -> {
                    ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                        .withString("orderId", detail.log.id)
                        .withString("refundid", "")
                        .withString("type", "2") //2表示兑换商城
                        .withString("sendtype", "")
                        .withString("bundle", "")
                        .navigation();
                });

                mBottom1.setVisibility(View.VISIBLE);
                mBottom1.setText("查看物流");
                mBottom2.setText("再次兑换");
                mBottom3.setText("确认收货");
                Picasso.with(this).load(R.drawable.icon_order_top_to_receive).into(mIvStatus);

                mBottom1.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                mBottom2.setBackgroundResource(R.drawable.bg_btn_with_corner_line_999);
                mBottom3.setBackgroundResource(R.drawable.bg_home_to_login);
                break;

            case "4":

                mTxtOrderTitle.setText("已完成");
                mTopLog.setVisibility(View.GONE);
                mTopTips.setVisibility(View.VISIBLE);

                // Same fallback as status "3", except that the empty case shows a message saying
                // the order has been signed for.
                if (detail == null
                        || detail.log == null
                            || detail.log.expresslist == null
                                || TextUtils.isEmpty(detail.log.expresslist.step)) {
                    mTopTxtTips.setText("您的订单已签收");
                    mTopTxtTips2.setVisibility(View.GONE);
                } else {
                    mTopTxtTips.setText(detail.log.expresslist.step);
                    mTopTxtTips2.setText(detail.log.expresslist.time);
                    mTopTxtTips2.setVisibility(View.VISIBLE);
                }
                mTopTips.setOnClickListener(v -> {
                    ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                            .withString("orderId", detail.log.id)
                            .withString("refundid", "")
                            .withString("type", "2") //2表示兑换商城
                            .withString("sendtype", "")
                            .withString("bundle", "")
                            .navigation();
                });

                mBottom1.setVisibility(View.VISIBLE);
                mBottom1.setText("再次兑换");
                mBottom1.setBackgroundResource(R.drawable.bg_btn_with_corner);
                mBottom2.setVisibility(View.GONE);
                // iscomment "0" after fixStr2 gives the red rate-with-gift button, and any other
                // value gives the grey view-rating button. bindListener checks the same condition,
                // so the action matches the label.
                if ("0".equalsIgnoreCase(FixValues.fixStr2(detail.log.iscomment))) {
                    mBottom3.setBackgroundResource(R.drawable.bg_btn_with_corner_red);
                    mBottom3.setTextColor(getResources().getColor(R.color.common_color_white));
                    mBottom3.setText("评价有礼");
                } else {
                    mBottom3.setTextColor(getResources().getColor(R.color.common_color_grey1));
                    mBottom3.setBackgroundResource(R.drawable.bg_btn_with_corner);
                    mBottom3.setText("查看评价");
                }
                Picasso.with(this).load(R.drawable.icon_order_top_done).into(mIvStatus);
                // mTipsIv is loaded only in this branch, so in statuses "2" and "3" it keeps
                // whatever image it already had.
                Picasso.with(this).load(R.mipmap.img_order_detail_delivery).into(mTipsIv);
                break;
        }
        bindListener(detail);
    }

    /**
     * Each listener rereads detail.log.status at click time. Status "2" maps the buttons to
     * contact, cancel notice and re-exchange; "3" to logistics, re-exchange and confirm receipt;
     * "4" to re-exchange, nothing, and rate or view rating. Statuses without a case do nothing,
     * and this table must stay in step with the labels in handleStatus.
     */
    private void bindListener(ExchangeOrderDetail detail) {
        mBottom1.setOnClickListener(v -> {
            switch (detail.log.status) {
                case "2":
                    linkServer();
                    break;
                case "3":
                    lookLog();
                    break;
                case "4":
                    reBuy();
                    break;
            }
        });
        mBottom2.setOnClickListener(v -> {
            switch (detail.log.status) {
                case "2":
                    cancelOrder();
                    break;
                case "3":
                    reBuy();
                    break;
            }
        });
        mBottom3.setOnClickListener(v -> {
            switch (detail.log.status) {
                case "2":
                    reBuy();
                    break;
                case "3":
                    sure();
                    break;
                case "4":
                    if ("0".equalsIgnoreCase(FixValues.fixStr2(detail.log.iscomment))) {
                        toRating();
                    } else {
                        lookRating();
                    }
                    break;
            }
        });
    }

    private void cancelOrder() {
        // Nothing is sent for a cancel; the only effect is a toast saying the merchant is
        // preparing the goods and the order cannot be cancelled.
        toast("商家备货中，不可取消该订单");
    }

    /**
     * 确认收货
     */
    private void sure() {
        // Passes index -1, which sureSuccess ignores. An order must already be stored by setOrder.
        showReceiveDialog(-1, mPresenter.getOrder().log.id);
    }

    /**
     * 评价
     */
    private void toRating() {
        // Any exception while reading the order or building the route, such as from a null goods
        // object, is caught and dropped, and the tap then does nothing.
        try {
            ExchangeOrderDetail order = mPresenter.getOrder();
            // price carries ordermoney as given, and spec comes from optiontitle, not the
            // optionname shown on this screen.
            ARouter.getInstance().build("/mine/AddEvaluationActivity")
                    .withString("orderId", order.log.id)
                    .withString("logo", order.goods.thumb)
                    .withString("title", order.goods.title)
                    .withString("spec", order.goods.optiontitle)
                    .withString("price", order.ordermoney)
                    .withString("goodsid", order.log.goodsid)
                    .withInt("songhaoranjiekou", 2)
                    .navigation();
        } catch (Exception e) {
        }
    }

    /**
     * 查看评价
     */
    private void lookRating() {
        // Unlike toRating and reBuy this has no try block, so it relies on getOrder returning an
        // order with a non-null log.
        ARouter.getInstance().build("/mine/MyEvaluationActivity")
                .withString("orderId", mPresenter.getOrder().log.id)
                .withString("goodsid", mPresenter.getOrder().log.goodsid)
                .withInt("songhaoranjiekou", 2)
                .navigation();
    }

    /**
     * 再次兑换
     */
    private void reBuy() {
        // Exceptions are dropped as in toRating, so a missing order or goods object makes the tap
        // do nothing.
        try {
            ExchangeOrderDetail order = mPresenter.getOrder();
            ARouter.getInstance().build("/good/integral/integralMallDetailsActivity").withString("goodsId", order.goods.id).navigation();
        } catch (Exception e) {
        }
    }

    /**
     * 查看物流信息
     */
    private void lookLog() {
        // Same route and extras as the tip-area click in handleStatus, but the order id comes from
        // the presenter's stored order.
        ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                .withString("orderId", mPresenter.getOrder().log.id)
                .withString("refundid", "")
                .withString("type", "2") //2表示兑换商城
                .withString("sendtype", "")
                .withString("bundle", "")
                .navigation();
    }

    /**
     * 联系客服
     */
    private void linkServer() {
        // Starts JXInitActivity with an explicit Intent rather than a router path, and passes it
        // no order data.
        startActivity(new Intent(this, JXInitActivity.class));
    }

    /**
     * index is only carried through to sureGet, and cancel makes no call at all. Both parameters
     * are final so the anonymous listener can capture them.
     */
    private void showReceiveDialog(final int index, final String orderId) {
        CommonDialogs.showSelectDialog(this, "确认收货", "确认收到货物了吗", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.sureGet(orderId, index);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void cuiDanSuccess() {
    }

    /**
     * The generated injector fills this during initViews from the "orderId" extra. It is null if
     * that extra is missing and is then passed unchanged to loadPointDetail. Package access lets
     * the injector in this package assign it.
     */
    @Autowired
    String orderId;
}
