/*
 * Shows the detail of one group-buy order. Once views are bound and the routed extras injected,
 * the presenter loads the order by groupid and calls back bindGroupOrderDetail. That method fills
 * the goods card and the member avatar grid, and through bindStatus it fills the status header and
 * the two action buttons. The team's success code picks one of four layouts, each wiring the
 * buttons to rejoin, delete, invite, cancel or view the order. Delete and cancel go through the
 * presenter, whose success callbacks post a CancelGroupOrder event and close the screen.
 */
package com.milario.component.ui.mine.group;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.CanAddGroupDetailImgAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.HCommonDialog;
import com.milario.component.widget.TimerTextView;
import com.milario.model.entity.GroupInfoDetail;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.group.GroupOrderDetailPresenter;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.group.IGroupOrderDetailView;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼团订单详情
 */
public class GroupOrderDetailActivity extends BaseActivity<GroupOrderDetailPresenter, IGroupOrderDetailView> implements IGroupOrderDetailView {
    @BindView(R.id.refund_image)
    ImageView goodsLogo;
    @BindView(R.id.refund_title)
    TextView goodsTitle;
    @BindView(R.id.refund_type)
    TextView goodsSpec;
    @BindView(R.id.refund_price)
    TextView goodsPrice;
    @BindView(R.id.refund_count)
    TextView goodsLinePrice;
    @BindView(R.id.group_order_detail_id)
    TextView tvGroupId;

    @BindView(R.id.group_order_detail_title)
    TextView subTitle;
    @BindView(R.id.group_order_detail_count)
    TextView tvTips;
    @BindView(R.id.group_order_detail_sub_tv)
    TextView tvSubTips;
    @BindView(R.id.group_order_detail_countdown)
    View mCountDownView;
    @BindView(R.id.can_add_group_detail_time)
    TimerTextView tvTime;
    @BindView(R.id.can_add_group_detail_mtime)
    CountDownTextView tvMTime;
    @BindView(R.id.group_order_detail_flag_img)
    ImageView imageView;

    @BindView(R.id.group_order_detail_img)
    RecyclerView mRecyclerView;
    @BindView(R.id.group_order_detail_btn1)
    TextView btn1;
    @BindView(R.id.group_order_detail_btn2)
    TextView btn2;
    /**
     * Replaced by a fresh adapter on every initRecyclerView call, so it is only non-null after a
     * detail with members has been bound.
     */
    CanAddGroupDetailImgAdapter addGroupItemAdapter;

    /**
     * Filled from the "groupid" intent extra during injection; null if the extra was not supplied.
     */
    String groupid;

    /**
     * Only the value 7 is tested, in toGroupOrder.
     */
    int order_type;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setAbContentView(R.layout.activity_group_order_detail);
        ButterKnife.bind(this);
        // Injection has to precede loadBaseData, which reads groupid.
        ARouter.getInstance().inject(this);
        setTitleText("拼团详情");
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return GroupOrderDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGroupOrderDetailView.class;
    }

    @Override
    public void loadBaseData() {
        // The presenter answers through bindGroupOrderDetail, or through the delete and cancel
        // success callbacks after later actions.
        mPresenter.loadGroupOrderDetail(groupid);
    }

    /**
     * Each call builds a new grid adapter with no data; the caller supplies the list afterwards
     * with setNewData.
     */
    private void initRecyclerView(int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        addGroupItemAdapter = new CanAddGroupDetailImgAdapter(this, null);
        mRecyclerView.setAdapter(addGroupItemAdapter);
    }

    /**
     * Codes other than -2, -1, 0 and 1 match no case and leave the header and buttons as the
     * layout defines them. The button listeners capture detail, goodsId and goodStatus, so later
     * clicks act on this bound order.
     */
    void bindStatus(GroupPersonEntity detail, String goodsId, String thumb, String goodStatus) {
        switch (detail.success) {
            case -2://-2 已取消
                subTitle.setText("拼团取消");
                tvTips.setText("拼团已主动取消");
                tvSubTips.setVisibility(View.VISIBLE);
                tvSubTips.setText("订单款项将按原支付方式退回");
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.icon_group_order_detial_fail).into(imageView);
                mCountDownView.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText("重新拼团");
                btn2.setText("删除拼团");
                btn1.setOnClickListener(v -> {
                    // Cancelled groups rejoin with route type 0, while failed ones (below) pass 3.
                    reCreateGroup(detail, goodsId, goodStatus, 0);
                });
                btn2.setOnClickListener(v -> {
                    deleteGroup(detail);
                });
                break;
            case -1://-1 拼团失败
                subTitle.setText("拼团失败");
                tvTips.setText("超出拼团时限，拼团失败");
                tvSubTips.setVisibility(View.VISIBLE);
                tvSubTips.setText("订单款项将按原支付方式退回");
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.icon_group_order_detial_fail).into(imageView);
                mCountDownView.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText("重新拼团");
                btn2.setText("删除拼团");
                btn1.setOnClickListener(v -> {
                    reCreateGroup(detail, goodsId, goodStatus, 3);
                });
                btn2.setOnClickListener(v -> {
                    deleteGroup(detail);
                });
                break;
            case 0://0 进行中
                subTitle.setText("距结束");
                String format = getResources().getString(R.string.group_order_detail_tips);
                // Fills the string resource's two placeholders with the required group size and
                // the team count, then renders it as HTML.
                tvTips.setText(Html.fromHtml(String.format(format, FixValues.fixStr2(detail.groupnum), FixValues.fixStr2(detail.groups_team))));
                tvSubTips.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                mCountDownView.setVisibility(View.VISIBLE);
                // A missing or "0" end time shows a zeroed clock without starting either timer.
                if (!TextUtils.isEmpty(detail.endtime) && !"0".equalsIgnoreCase(FixValues.fixStr2(detail.endtime))) {
                    BigDecimal endtime = new BigDecimal(detail.endtime);
                    // endtime is treated as seconds, since it is compared with the current millis
                    // divided by 1000.
                    long timeGap = endtime.longValue() - (System.currentTimeMillis() / 1000);
                    if (timeGap > 0) {
                        // Splits the remaining seconds into hours, minutes and seconds, e.g. 3725
                        // gives 1, 2 and 5.
                        int h = (int) (timeGap / 3600);
                        int i = (int) ((timeGap % 3600) / 60);
                        int d = (int) (timeGap % 60);
                        tvTime.setTime(h, i, d);
                        tvMTime.setNormalText("")
                                .setBeforeIndex(12)
                                .setCountDownClickable(false)
                                .setIsShowComplete(false)
                                .setShowFormatTime(false)
                                .setOnCountDownTickListener((millisUntilFinished, before, countDownView) -> {
                                    // Shows the tick's before string divided by 100 as an integer,
                                    // e.g. "450" shows 4; parseInt throws if it is not numeric.
                                    countDownView.setText(String.format("%d", Integer.parseInt(before) / 100));
                                }).setOnCountDownFinishListener(() -> tvMTime.startCountDown(500, TimeUnit.MILLISECONDS));
                        // When the main timer runs out, both displays are zeroed and the looping
                        // countdown is stopped.
                        tvTime.setOnTimeOutCallBack(() -> {
                            tvTime.setTime(0, 0, 0);
                            tvMTime.setText("0");
                            tvMTime.recycler();
                        });
                        tvTime.start();
                        tvMTime.startCountDown(500, TimeUnit.MILLISECONDS);
                    } else {
                        tvTime.setTime(0, 0, 0);
                        tvMTime.setText("0");
                    }
                } else {
                    tvTime.setTime(0, 0, 0);
                    tvMTime.setText("0");
                }
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText("邀请好友拼团");
                btn2.setText("取消拼团");
                btn1.setOnClickListener(v -> {
                    try {
                        // The share runs on a new thread, and its exceptions are caught there, not
                        // in the surrounding try.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    WxpayUtils.getInstance().shareMiniToWx(
                                            GroupOrderDetailActivity.this,
                                            0,
                                            "臻品汇—为您精挑细选",
                                            "[来自臻品汇会员—" + UserInfoManager.getUser().nickname + "]邀请您一起拼团购好物。",
                                            FixValues.fixPath(thumb),
                                            "http://wxuser.shop.example/home/index/index?type=5&id=" + goodsId + "&teamid=" + detail.teamid,
                                            goodsId,
                                            detail.teamid
                                    );
                                } catch (Exception e) {
                                    // This web-page share is used only when the mini-program
                                    // share throws.
                                    WxpayUtils.getInstance().shareWebToWx(
                                            GroupOrderDetailActivity.this,
                                            0, "臻品汇—为您精挑细选", "[来自臻品汇会员—" + UserInfoManager.getUser().nickname + "]邀请您一起拼团购好物。",
                                            "http://wxuser.shop.example/home/index/index?type=5&id=" + goodsId + "&teamid=" + detail.teamid + ""
                                    );
                                }
                            }
                        }.start();
                    } finally {
                        // In the finally block the share is counted on every click, even if
                        // starting the thread throws.
                        mPresenter.countShare(detail.teamid);
                    }

                });
                btn2.setOnClickListener(v -> {
                    // Only confirming the dialog cancels the group; dismissing it does nothing.
                    HCommonDialog.showCancelJoinGroup(GroupOrderDetailActivity.this, new HCommonDialog.DialogClickListener() {
                        @Override
                        public void confirm(String inputText) {
                            cancelGroup(detail);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                });
                break;
            case 1://1 拼团成功
                subTitle.setText("拼团成功");
                tvTips.setText("拼团成功，已生成商品订单");
                tvSubTips.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.icon_group_order_detial_success).into(imageView);
                mCountDownView.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                btn1.setText("查看订单");
                btn1.setOnClickListener(v -> {
                    toGroupOrder(detail);
                });
                break;
        }
    }

    @Override
    public void bindGroupOrderDetail(GroupInfoDetail detail) {
        // Status is bound first; it depends only on the team and the goods id, thumb and status.
        bindStatus(detail.teams, detail.good.gid, detail.good.thumb, detail.good.good_status);
        if (detail.teams.user_list != null && detail.teams.user_list.size() != 0) {
            //有 头像布局
            mRecyclerView.setVisibility(View.VISIBLE);
            // Number of empty seats, e.g. a group of 3 with 1 member gives 2. Integer.parseInt
            // throws if groupnum is not an integer string.
            final int showSize = Integer.parseInt(FixValues.fixStr2(detail.teams.groupnum)) - detail.teams.user_list.size();
            if (showSize > 0) {
                //不足成团人数
                final int size = detail.teams.user_list.size();
                // Pads the member list with placeholder users flagged isInGroup false, one per
                // empty seat, so the grid shows the full group size. The bound detail's list is
                // modified in place.
                for (int i = 0; i < Integer.parseInt(FixValues.fixStr2(detail.teams.groupnum)) - size; i++) {
                    GroupPersonEntity.GroupUser groupUser = new GroupPersonEntity.GroupUser();
                    groupUser.isInGroup = false;
                    detail.teams.user_list.add(groupUser);
                }
            }
            // Column count is the padded list size capped at 5, e.g. 3 entries make 3 columns and
            // 8 make 5 columns over two rows.
            if (detail.teams.user_list.size() <= 5) {
                initRecyclerView(detail.teams.user_list.size());
            } else {
                initRecyclerView(5);
            }
            addGroupItemAdapter.setNewData(detail.teams.user_list);
        } else {
            //无 头像布局
            mRecyclerView.setVisibility(View.GONE);
        }

        HImageLoader.loadImage(this, detail.good.thumb, goodsLogo);
        goodsTitle.setText(detail.good.title);
        goodsSpec.setText(detail.good.optionname);
        goodsPrice.setText(String.format("¥%s", detail.good.groupsprice));
        // The struck-through list price is hidden only when the fixed price string equals "0"
        // exactly; "0.00" would still be shown.
        if (TextUtils.equals("0", FixValues.fixStr2(detail.good.price))) {
            goodsLinePrice.setVisibility(View.GONE);
        } else {
            goodsLinePrice.setVisibility(View.VISIBLE);
            // Adds the strike-through flag to the existing paint flags without clearing the
            // others.
            goodsLinePrice.getPaint().setFlags(goodsLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            goodsLinePrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(detail.good.price))));
        }

        if (TextUtils.isEmpty(detail.teams.orderno)) {
            // INVISIBLE rather than GONE keeps the id row's space in the layout.
            tvGroupId.setVisibility(View.INVISIBLE);
        } else {
            tvGroupId.setVisibility(View.VISIBLE);
            tvGroupId.setText(String.format("拼团ID:%s", FixValues.fixStr2(detail.teams.orderno)));
        }
    }

    /**
     * 重新拼团
     */
    private void reCreateGroup(GroupPersonEntity detail, String goodsId, String goodStatus, int type) {
        // Only a goods status of "1" opens the goods screen with the given type; any other value
        // shows the off-shelf toast.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(goodStatus))) {
            ARouter.getInstance().build("/home/GroupGoodsActivity")
                    .withString("goodsId", FixValues.fixStr2(goodsId))
                    .withInt("type", type)
                    .navigation();
        } else {
            toast("此商品已下架");
        }
    }

    @Override
    public void deleteGroupSuccess() {
        toast("已删除拼团");
        // Posting the event lets subscribers react to the removal before this screen closes;
        // cancelGroupSuccess below does the same.
        EventBus.getDefault().post(new BaseEvent.CancelGroupOrder());
        finish();
    }

    @Override
    public void cancelGroupSuccess() {
        toast("已取消拼团");
        EventBus.getDefault().post(new BaseEvent.CancelGroupOrder());
        finish();
    }

    private void deleteGroup(GroupPersonEntity detail) {
        mPresenter.deleteGroup(detail.groupid);
    }


    final void cancelGroup(GroupPersonEntity detail) {
        mPresenter.cancelGroup(detail.groupid);
    }

    private void toGroupOrder(GroupPersonEntity detail) {
        // With order_type 7 the screen just closes instead of opening the order detail screen,
        // which this method itself launches with order_type 7.
        if (order_type == 7) {
            finish();
        } else {
            ARouter.getInstance().build("/mine/OrderDetailActivity").withString("orderId", FixValues.fixStr2(detail.orderid)).withInt("order_type", 7).navigation();
        }
    }
}
