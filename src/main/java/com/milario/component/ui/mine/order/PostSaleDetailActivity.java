/*
 * Shows the detail of one after-sale request, either a refund or an exchange, identified by the
 * injected id. initViews binds the views, injects id and builds the horizontal step bar. Every
 * onResume asks the presenter to load the detail, and the loaded entity arrives in loadSuccess.
 * loadSuccess fills the step bar, picks the refund or exchange binder by rtype, fills the goods
 * block and passes the entity back to the presenter. Buttons shown for some statuses open the
 * return-info or logistics screens or confirm receipt, and sureSuccess reloads.
 */
package com.milario.component.ui.mine.order;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.PostSaleTitleAdapter;
import com.milario.model.entity.DeliveryItemEntity;
import com.milario.model.entity.PostSaleDetail;
import com.milario.presenter.mine.other.PostSaleDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.milario.view.mine.other.IPostSaleDetailView;
import com.jxccp.ui.view.JXInitActivity;

import java.util.List;

public class PostSaleDetailActivity extends BaseActivity<PostSaleDetailPresenter, IPostSaleDetailView> implements IPostSaleDetailView {

    // injected by ARouter from the "id" extra
    String id;

    @BindView(R.id.post_sale_recycler_title)
    RecyclerView mTitleRecyclerView;
    /**
     * Created with null data in initRecTitleBar; loadSuccess later sets its step count and data,
     * so it must exist before the first load result arrives.
     */
    PostSaleTitleAdapter mTitleAdapter;


    /**
     * Cleared at the start of loadSuccess, then set by the refund or exchange binder from the
     * status code.
     */
    @BindView(R.id.order_detail_title)
    TextView tvStatus;

    @BindView(R.id.order_goods_logo)
    ImageView goodsImg;
    @BindView(R.id.order_goods_title)
    TextView tvTitle;
    @BindView(R.id.order_goods_money)
    TextView tvPrice;
    @BindView(R.id.order_goods_spec)
    TextView tvSpec;
    @BindView(R.id.order_goods_count)
    TextView tvCount;


    @BindView(R.id.order_detail_total)
    TextView tvTotalPrice;
    @BindView(R.id.order_detail_real_pre)
    TextView tvRealPre;
    /**
     * Shows refund_price, the same value as the refund block, styled in red by bindGoods.
     */
    @BindView(R.id.order_detail_real)
    TextView tvRealPrice;

    /**
     * Refund amount block; visible only for rtype "1" and hidden for exchanges.
     */
    @BindView(R.id.post_sale_detail_refund_info)
    View refundInfoView;
    @BindView(R.id.refund_detail_price)
    TextView refundPrice;
    @BindView(R.id.refund_detail_huob)
    TextView refundHuobi;


    /**
     * Logistics section; hidden for statuses "0" and "-1", otherwise shown with either the
     * add-return-info button (status "3") or the tracking summary.
     */
    @BindView(R.id.post_log_info)
    View logView;
    @BindView(R.id.order_detail_tips)
    View logDetailView;
    @BindView(R.id.item_post_tv_look)
    TextView tvAddLog;
    @BindView(R.id.log_tv_title)
    TextView tvLogTitle;
    @BindView(R.id.order_detail_tips_txt)
    TextView tvLogProgress;
    @BindView(R.id.order_detail_tips_time)
    TextView tvLogProgressTime;
    @BindView(R.id.order_detail_progress)
    TextView tvProgressTitle;
    @BindView(R.id.order_detail_progress_tv)
    TextView tvProgressDes;
    @BindView(R.id.order_detail_progress_time)
    TextView tvProgressTime;
    /**
     * Confirm-receipt button; only the exchange status "5" shows it, and bindRefundGoods hides it
     * for every refund status.
     */
    @BindView(R.id.order_detail_sure)
    TextView tvSure;

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in the window's decor view.
        setAbContentView(R.layout.activity_post_sale_detail);
        ButterKnife.bind(this);
        setTitleText(R.string.post_sale_detail_title);
        // Fills id, which loadBaseData sends to the presenter.
        ARouter.getInstance().inject(this);
        // Creates mTitleAdapter, which loadSuccess needs.
        initRecTitleBar();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so returning from the return-info or logistics screens shows a
        // fresh status.
        super.onResume();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // getStringExtra yields null when the activity was started without an "id" extra, so null
        // can reach the presenter.
        mPresenter.loadPostDetail(id);
    }

    @Override
    protected Class getPresenterClass() {
        return PostSaleDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPostSaleDetailView.class;
    }

    @OnClick(R.id.order_detail_link)
    void click() {
        linkServer();
    }

    private void initRecTitleBar() {
        // A horizontal LinearLayoutManager lays the steps out in one row. setHasFixedSize lets
        // RecyclerView skip re-measuring itself when the adapter contents change.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleRecyclerView.setLayoutManager(manager);
        mTitleRecyclerView.setHasFixedSize(true);
        mTitleAdapter = new PostSaleTitleAdapter(this, null);
        mTitleRecyclerView.setAdapter(mTitleAdapter);
    }

    // index of the last finished step, or -1 if none is finished
    int getStep(List<DeliveryItemEntity> list) {
        // Stops at the first entry whose done flag, normalized by fixStr2, equals "0", and returns
        // the index before it. Done flags "1","1","0","0" give 1. Four "1" flags give 3. A leading
        // "0" gives -1, and so does an empty list.
        for (int i = 0; i < list.size(); i++) {
            if ("0".equalsIgnoreCase(FixValues.fixStr2(list.get(i).done))) {
                return i - 1;
            }
        }
        return list.size() - 1;
    }

    @Override
    public void loadSuccess(PostSaleDetail entity) {
        // Only the step bar is guarded; the lines after this block read entity fields directly, so
        // they require a non-null entity.
        if (entity != null && entity.top != null) {
            // Adds one so the adapter gets a count of finished steps: flags "1","1","0" give 2.
            mTitleAdapter.setStep(getStep(entity.top) + 1);
            mTitleAdapter.setNewData(entity.top);
        }
        tvStatus.setText("");
        // Status "0" hides the description, so it is made visible again here before the binder
        // runs for the new status.
        tvProgressDes.setVisibility(View.VISIBLE);
        // rtype "1" means refund; any other value, including an empty one after fixStr, is treated
        // as an exchange.
        if ("1".equalsIgnoreCase(FixValues.fixStr(entity.rtype))) {
            bindRefundGoods(entity);
        } else {
            bindExchangeGoods(entity);
        }
        bindGoods(entity);
        mPresenter.setSaleDetail(entity);
    }

    @Override
    public void sureSuccess() {
        // Reloads after the status "5" confirmation succeeds, so the screen redraws with the new
        // status.
        loadBaseData();
    }

    /**
     * Maps the status code, normalized by fixStr, to the heading, the confirm button and the
     * logistics views for an exchange. "0" pending review hides logistics and the description, and
     * "-1" rejected shows the reply as the reason. "3" offers adding return shipping info, "4" and
     * "5" show tracking, and "5" also adds the confirm button. Any other code counts as completed.
     * refund_progress is read in every branch, and express in every branch after "3".
     */
    private void bindExchangeGoods(PostSaleDetail entity) {
        refundInfoView.setVisibility(View.GONE);
        tvLogTitle.setText("换货物流");
        if ("0".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("待审核");
            tvSure.setVisibility(View.GONE);
            logView.setVisibility(View.GONE);
            tvProgressDes.setVisibility(View.GONE);
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText(entity.refund_progress.address);
        } else if ("-1".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("已拒绝");
            tvSure.setVisibility(View.GONE);
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText(String.format("拒绝原因：%s", entity.refund_progress.reply));
            logView.setVisibility(View.GONE);
        } else if ("3".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("处理中");
            tvSure.setVisibility(View.GONE);
            logView.setVisibility(View.VISIBLE);
            tvAddLog.setVisibility(View.VISIBLE);
            logDetailView.setVisibility(View.GONE);
            // The listener is set again on each bind with this status, so it captures the newest
            // entity.
            tvAddLog.setOnClickListener(v -> toAddReturnInfo(entity));
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText(entity.refund_progress.address);
        } else if ("4".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("处理中");
            tvSure.setVisibility(View.GONE);
            logView.setVisibility(View.VISIBLE);
            tvAddLog.setVisibility(View.GONE);
            logDetailView.setVisibility(View.VISIBLE);
            tvLogProgress.setText(entity.express.step);
            tvLogProgressTime.setText(entity.express.time);
            logDetailView.setOnClickListener(v -> toLookLog(entity));
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText("您的商品已发出。");
        } else if ("5".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("处理中");
            tvSure.setVisibility(View.VISIBLE);
            // Sends both the activity's id and the entity's refund_id.
            tvSure.setOnClickListener(v -> mPresenter.sureGetRefund(id, entity.refund_id));
            logView.setVisibility(View.VISIBLE);
            tvAddLog.setVisibility(View.GONE);
            logDetailView.setVisibility(View.VISIBLE);
            tvLogProgress.setText(entity.express.step);
            tvLogProgressTime.setText(entity.express.time);
            logDetailView.setOnClickListener(v -> toLookLog(entity));
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText("您的商品已发出，请耐心等待。");
        } else {
            tvStatus.setText("已完成");
            tvSure.setVisibility(View.GONE);
            logView.setVisibility(View.VISIBLE);
            tvAddLog.setVisibility(View.GONE);
            logDetailView.setVisibility(View.VISIBLE);
            tvLogProgress.setText(entity.express.step);
            tvLogProgressTime.setText(entity.express.time);
            logDetailView.setOnClickListener(v -> toLookLog(entity));
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText("您的换货流程已完成。");
        }
    }

    /**
     * Uses the same status mapping as for exchanges, but shows the refund amount block and never
     * the confirm button. There is no "5" case, so "5" and every other unlisted code show as
     * completed, with the refund-success text.
     */
    private void bindRefundGoods(PostSaleDetail entity) {
        refundInfoView.setVisibility(View.VISIBLE);
        // Both amounts go through formatDouble2; only the refund price gets the ¥ prefix.
        refundPrice.setText(String.format("¥%s", FixValues.formatDouble2(entity.refund_price)));
        refundHuobi.setText(FixValues.formatDouble2(entity.refund_currency));
        tvLogTitle.setText("退货物流");
        tvSure.setVisibility(View.GONE);
        if ("0".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("待审核");
            logView.setVisibility(View.GONE);
            tvProgressDes.setVisibility(View.GONE);
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText(entity.refund_progress.address);
        } else if ("-1".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("已拒绝");
            logView.setVisibility(View.GONE);
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText(String.format("拒绝原因：%s", entity.refund_progress.reply));
            logView.setVisibility(View.GONE);
        } else if ("3".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("处理中");
            logView.setVisibility(View.VISIBLE);
            tvAddLog.setVisibility(View.VISIBLE);
            logDetailView.setVisibility(View.GONE);
            tvAddLog.setOnClickListener(v -> toAddReturnInfo(entity));
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText(entity.refund_progress.address);
        } else if ("4".equalsIgnoreCase(FixValues.fixStr(entity.status))) {
            tvStatus.setText("处理中");
            logView.setVisibility(View.VISIBLE);
            tvAddLog.setVisibility(View.GONE);
            logDetailView.setVisibility(View.VISIBLE);
            logDetailView.setOnClickListener(v -> toLookLog(entity));
            tvLogProgress.setText(entity.express.step);
            tvLogProgressTime.setText(entity.express.time);
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
            tvProgressDes.setText(entity.refund_progress.address);
        } else {
            tvStatus.setText("已完成");
            logView.setVisibility(View.VISIBLE);
            tvAddLog.setVisibility(View.GONE);
            logDetailView.setVisibility(View.VISIBLE);
            logDetailView.setOnClickListener(v -> toLookLog(entity));
            tvLogProgress.setText(entity.express.step);
            tvLogProgressTime.setText(entity.express.time);
            // The completed text says the refund returns by the original payment method within one
            // to three working days.
            tvProgressDes.setText("退款成功，退款将按原支付方式返回，预计需要1-3个工作日到账");
            tvProgressTitle.setText(entity.refund_progress.title);
            tvProgressTime.setText(entity.refund_progress.timestr);
        }
    }


    void toAddReturnInfo(PostSaleDetail entity) {
        // Sends refund_id under both "id" and "orderid". The route string must match the path the
        // target activity registers with ARouter.
        ARouter.getInstance().build("/mine/ReturnInfoActivity")
                .withString("id", entity.refund_id)
                .withString("orderid", entity.refund_id)
                .navigation();
    }

    void toLookLog(PostSaleDetail entity) {
        // Opens logistics by refund id, with an empty orderId and type and with sendtype and
        // bundle both "0".
        ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                .withString("orderId", "")
                .withString("refundid", entity.refund_id)
                .withString("sendtype", "0")
                .withString("bundle", "0")
                .withString("type", "")
                .navigation();
    }

    void linkServer() {
        // Starts the customer-service screen with an explicit Intent rather than through ARouter.
        Intent intent = new Intent(this, JXInitActivity.class);
        startActivity(intent);
    }

    private void bindGoods(PostSaleDetail entity) {
        // An empty ordertype, "0", "6" or any code not handled below gives the plain title. "1",
        // "2", and "3" or "4" each put a different icon in front of it.
        if (TextUtils.isEmpty(entity.ordertype) || "0".equalsIgnoreCase(entity.ordertype) || "6".equalsIgnoreCase(entity.ordertype)) {
            tvTitle.setText(entity.goods.title);
        } else {
            // The five-character placeholder "[img]" is what the image span replaces, which is why
            // each span below covers indices 0 to 5.
            String name = "[img]" + entity.goods.title;
            SpannableString spannableString = new SpannableString(name);
            if ("1".equalsIgnoreCase(entity.ordertype)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_oversea);
                if (drawable != null) {
                    // Bounds are dp values converted by dip2px: left 0, top 1, right 30 and bottom
                    // 12.5, so the icon is 30 dp wide and about 11.5 dp tall.
                    drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                }
                QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 2.4f);
                spannableString.setSpan(imageSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);

            } else if ("2".equalsIgnoreCase(entity.ordertype)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_libao);
                if (drawable != null) {
                    drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                }
                QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 2.4f);
                spannableString.setSpan(imageSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
            } else if ("3".equalsIgnoreCase(entity.ordertype) || "4".equalsIgnoreCase(entity.ordertype)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                if (drawable != null) {
                    drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                }
                QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 2.4f);
                spannableString.setSpan(imageSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
            } else {
                tvTitle.setText(entity.goods.title);
            }
        }
        HImageLoader.loadImage(this, entity.goods.thumb, goodsImg, "400");
        // The span from index 1 to length minus 2 gives the middle of the formatted amount the
        // 30px dimen size and dark grey colour. The first character and the last two keep the
        // TextView's own style. If the string were "¥12.50", indices 1 to 4 cover "12.". A string
        // shorter than three characters would make the end precede the start.
        String moneyStr = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.goods.unit_price));
        ColorStateList colors = ColorStateList.valueOf(0xFF333333);
        SpannableStringBuilder style = new SpannableStringBuilder(moneyStr);
        style.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) getResources().getDimension(R.dimen.text_size_30px), colors, null), 1, moneyStr.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrice.setText(style);
        // The spec line is hidden when optionname is empty, so the layout collapses instead of
        // showing a blank line.
        if (TextUtils.isEmpty(entity.goods.optionname)) {
            tvSpec.setVisibility(View.GONE);
        } else {
            tvSpec.setVisibility(View.VISIBLE);
            tvSpec.setText(entity.goods.optionname);
        }

        // Shows the quantity as "X" plus total, normalized by fixStr.
        tvCount.setText(String.format("X%s", FixValues.fixStr(entity.goods.total)));

        // The line total is styled the same way, in lighter grey.
        moneyStr = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.goods.price));
        colors = ColorStateList.valueOf(0xFF999999);
        style = new SpannableStringBuilder(moneyStr);
        style.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) getResources().getDimension(R.dimen.text_size_30px), colors, null), 1, moneyStr.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTotalPrice.setText(style);

        // The real-amount row shows refund_price in red, with the same span range rule as above.
        moneyStr = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.refund_price));
        colors = ColorStateList.valueOf(0xFFD51F24);
        style = new SpannableStringBuilder(moneyStr);
        style.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, (int) getResources().getDimension(R.dimen.text_size_30px), colors, null), 1, moneyStr.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvRealPrice.setText(style);


    }

}
