/*
 * Shows the outcome of a payment. Intent extras injected by ARouter pick a success or failure
 * layout, and the presenter is asked for the matching order details. Those come back through
 * bindView or bindFailView, which fill the address, price and reward views and may open share or
 * reward dialogs. Below that, a two-column recommendation list is paged, treated as ten items a
 * page; page, mTotal and loading are shared by the scroll listener, the refresh listener and the
 * getGoodsSuccess/getGoodsFail callbacks. Buttons lead to order lists, home or a new payment, and
 * most of these exits also remove FillOrderActivity from ActivityTack before finishing.
 */
package com.milario.component.ui.mine.order;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.CartIntroduceAdapter;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.HCommonDialog;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.PayResult;
import com.milario.model.entity.PayResultSuccess;
import com.milario.model.entity.PayResultSuccessCredit;
import com.milario.model.helper.UserInfoManager;
import com.milario.model.helper.WeakHandler;
import com.milario.presenter.mine.order.PayResultPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.utils.JAnalyticsUtils;
import com.milario.view.mine.order.IPayResultView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PayResultActivity extends BaseActivity<PayResultPresenter,IPayResultView> implements IPayResultView {

    /**
     * Filled from the Intent by ARouter.getInstance().inject in initViews, so these are only valid
     * after that call.
     */
    String alipayNo;
    String orderNo;
    String type;
    /**
     * A value of 1 selects the success layout; 0 or any other value selects the failure layout.
     */
    int result;
    /**
     * A value of 7 switches bindView to the group-buy dialogs and disables the order-detail
     * button.
     */
    int order_type=0;
    @BindView(R.id.pay_result_huobi)
    View mToSeeHuobi;
    @BindView(R.id.pay_result_score)
    View mToSeeScore;
    @BindView(R.id.pay_result_txt)
    TextView mTxtPayResult;
    @BindView(R.id.pay_result_msg)
    TextView mTxtPayMsg;
    @BindView(R.id.pay_result_name)
    TextView mTxtName;
    @BindView(R.id.pay_result_mobile)
    TextView mTxtMobile;
    @BindView(R.id.pay_result_address)
    TextView mTxtAddress;
    @BindView(R.id.pay_result_price)
    TextView mTxtPrice;
    @BindView(R.id.pay_result_order_detail)
    TextView mTxtOrderDetail;
    @BindView(R.id.pay_result_right)
    TextView mTxtRight;
    @BindView(R.id.pay_result_fail)
    View mViewPayFail;
    @BindView(R.id.pay_result_fail_txt)
    TextView mPayText;
    @BindView(R.id.pay_result_fail_last)
    TextView mPayLast;
    @BindView(R.id.pay_result_time_down)
    CountDownTextView mTxtCountDown;
    @BindView(R.id.pay_result_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pay_result_scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.pay_result_intro)
    View mIntroView;
    @BindView(R.id.pay_result_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pay_result_new_id)
    TextView mTxtInfoId;
    @BindView(R.id.pay_result_new_name)
    TextView mTxtInfoName;
    @BindView(R.id.pay_result_person_view)
    View mViewPerson;

    /**
     * The recommendation page last requested, starting at 1; getGoodsFail steps it back when a
     * later page fails.
     */
    int page = 1;
    /**
     * Total recommendation count parsed from the last non-empty response, compared against page *
     * 10 to decide whether more pages exist.
     */
    int mTotal = 0;
    /**
     * Set when the scroll listener requests a page and cleared by either goods callback, so one
     * bottom-of-scroll event can't start a second request while one is pending.
     */
    boolean loading;
    int itemWidth = 0;
    CartIntroduceAdapter mAdapter;
    List<GoodsEntity> mDatas;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pay_result_new);
        // Views must be bound and the extras injected before loadBaseData runs below, because it
        // reads result, type and orderNo and writes to the bound views.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("付款结果");

        initRefresh();
        initRecyclerView();
        addListener();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // On success it asks the presenter for the success details (answered by bindView);
        // otherwise it asks for the failure details (answered by bindFailView). The buttons'
        // labels are set here, and toDeal later reads the right-hand label.
        if (result == 1) {
            mTxtPayResult.setText("支付成功");
            mTxtPayMsg.setText("恭喜您获得");

            mPayLast.setVisibility(View.GONE);
            mTxtCountDown.setVisibility(View.GONE);

            mTxtOrderDetail.setText("查看订单");
            mTxtRight.setText("继续逛");

            mToSeeHuobi.setVisibility(View.VISIBLE);
            mToSeeScore.setVisibility(View.VISIBLE);

            mPresenter.loadOrderSuccess(type, orderNo, alipayNo);
        } else {
            mTxtPayResult.setText("支付失败");
            mTxtPayMsg.setText("请您尽快完成付款哦");
            mPayText.setText("您的宝贝正在等待您的领取");

            mPayLast.setVisibility(View.VISIBLE);
            mTxtCountDown.setVisibility(View.VISIBLE);

            mTxtOrderDetail.setText("查看订单");
            mTxtRight.setText("重新付款");

            mToSeeHuobi.setVisibility(View.GONE);
            mToSeeScore.setVisibility(View.GONE);

            mPresenter.loadOrderFail(type, orderNo);
        }


        // Every call restarts the recommendation list from the first page, whatever page was
        // loaded before.
        page = 1;
        mPresenter.getIntroduce(page);
    }

    @Override
    protected Class getPresenterClass() {
        return PayResultPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPayResultView.class;
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        // Load-more on the refresh layout is off because paging is driven by the scroll listener
        // on mScrollView; pull-to-refresh reloads only the recommendations, not the order details.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener((refreshLayout -> {
            page = 1;
            mPresenter.getIntroduce(page);
        }));
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        SpaceItemDecoration spaceGoodsItemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 8), false, SpaceItemDecoration.TYPE_STAGGERED);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(spaceGoodsItemDecoration);

        // Screen width minus 28dp is passed to the adapter; for example, 1080px at a density of 3
        // gives 1080 - 84 = 996.
        itemWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 28);
        mAdapter = new CartIntroduceAdapter(this, mDatas, itemWidth);
        mRecyclerView.setAdapter(mAdapter);

        // Nested scrolling is off so the enclosing NestedScrollView does all the scrolling, which
        // is why paging listens to mScrollView rather than to the RecyclerView.
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        mAdapter.setOnLoadMoreListener(() -> {
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opening a goods detail also closes this page; if the item lookup or the start
            // throws, the exception is dropped and the page stays open.
            try {
                GoodsEntity entity = mAdapter.getData().get(position);
                ActivityStartUtils.startToGoodsDetail(entity.id, entity.groupstype);
                finish();
            } catch (Exception e) {

            }
        });
        //滑动到底部时加载下一页
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // True only when the scroll view sits exactly at its bottom; for example, a 3000px
            // child in a 1800px viewport matches at scrollY 1200.
            if (scrollY == mScrollView.getChildAt(0).getMeasuredHeight() - mScrollView.getMeasuredHeight()) {
                // For example, with mTotal 25: on page 2, 25 > 20, so page 3 is requested; on page
                // 3, 25 <= 30 ends the list.
                if (mTotal <= page * 10) {
                    mAdapter.loadMoreEnd();
                } else if (!loading) {
                    page++;
                    loading = true;
                    mPresenter.getIntroduce(page);
                }
            }
        });
    }

    /**
     * Each click stream uses throttleFirst(2s), so further taps within two seconds of an accepted
     * tap are ignored, and each subscription is handed to addDisposable.
     */
    private void addListener() {
        //订单详情
        addDisposable(RxView.clicks(mTxtOrderDetail)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    toOrderDetail();
                }));
        addDisposable(RxView.clicks(mTxtRight)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    toDeal();
                }));
        addDisposable(RxView.clicks(mToSeeHuobi)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    JAnalyticsUtils.onCalculateEvent(this,"payokcheckvouchers",1.0);
                    ARouter.getInstance().build("/mine/MoneyActivity").navigation();
                    // Leaving for the vouchers or score pages also removes FillOrderActivity from
                    // ActivityTack, but this page itself stays open.
                    ActivityTack.getInstanse().removeActivityByClass(FillOrderActivity.class);
                }));
        addDisposable(RxView.clicks(mToSeeScore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    JAnalyticsUtils.onCalculateEvent(this,"payokcheckintegral",1.0);
                    ARouter.getInstance().build("/mine/MyScoreActivity").navigation();
                    ActivityTack.getInstanse().removeActivityByClass(FillOrderActivity.class);
                }));
    }

    private void toDeal() {
        String s = mTxtRight.getText().toString().trim();
        // On success the right button always goes home; on failure it acts only when its label is
        // the retry text set in loadBaseData's failure branch, and it opens the payment-type
        // chooser for the same orderNo.
        if (result == 1) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(intent);
            finish();
        } else if ("重新付款".equalsIgnoreCase(s)) {
            ARouter.getInstance().build("/mine/ChoosePayTypeActivity").withString("orderId", orderNo).navigation();
            ActivityTack.getInstanse().removeActivityByClass(FillOrderActivity.class);
            finish();
        }
    }

    private void toOrderDetail() {
        // Goes to the lubricating order list only when bindView has stored a success entity whose
        // order_type is "5". On failure, or when bindView returned early for order_type 7, the
        // general order list is opened with an empty order_type.
        if (mPresenter.getPayResultSuccess() != null &&
                mPresenter.getPayResultSuccess().order != null &&
                "5".equalsIgnoreCase(FixValues.fixStr2(mPresenter.getPayResultSuccess().order.order_type))) {
            ARouter.getInstance().build("/local/LubricatingOrderActivity").navigation();
            ActivityTack.getInstanse().removeActivityByClass(FillOrderActivity.class);
            finish();
        } else {
            ARouter.getInstance().build("/mine/MyOrderActivity").withString("order_type","").navigation();
            ActivityTack.getInstanse().removeActivityByClass(FillOrderActivity.class);
            finish();
        }
    }

    @Override
    public void bindView(PayResultSuccess entity) {
        // The identity row is shown only when both the name and the ID number are non-empty.
        if (!TextUtils.isEmpty(entity.order.name) && !TextUtils.isEmpty(entity.order.idcard)) {
            mViewPerson.setVisibility(View.VISIBLE);
            mTxtInfoName.setText(entity.order.name);
            mTxtInfoId.setText(entity.order.idcard);
        } else {
            mViewPerson.setVisibility(View.GONE);
        }
        mTxtName.setText(entity.address.realname);
        mTxtMobile.setText(FixValues.turn2Star(entity.address.mobile));
        mTxtAddress.setText(entity.address.province + entity.address.city + entity.address.area + entity.address.address);
        mTxtPrice.setText("¥" + entity.order.price);
        // Hides the countdown again because a success result has no payment deadline.
        mTxtCountDown.setVisibility(View.GONE);
        mPayLast.setVisibility(View.GONE);
        JAnalyticsUtils.onCalculateEvent(this,"paysuccess",1.0);

        // A reward amount of "0" uses the one-argument template that shows only the points; any
        // other value fills the two-argument template with the reward amount and then the points.
        if(TextUtils.equals("0",FixValues.fixStr2(entity.rehuobi))){
            String payResult = getResources().getString(R.string.pay_success_money1);
            mPayText.setText(Html.fromHtml(String.format(payResult,FixValues.fixStr2(entity.integral))));
        }else {
            String payResult = getResources().getString(R.string.pay_success_money);
            mPayText.setText(Html.fromHtml(String.format(payResult,FixValues.fixStr2(entity.rehuobi),FixValues.fixStr2(entity.integral))));
        }


        // For order_type 7, the method returns at the end of this branch without calling
        // setPayResultSuccess, so toOrderDetail never sees this entity; the order-detail button is
        // disabled here in any case.
        if(order_type == 7){
            mTxtOrderDetail.setEnabled(false);
            mTxtOrderDetail.setTextColor(getResources().getColor(R.color.common_color_white));
            if(entity.groups != null){
                KLog.e(FixValues.fixStr2(entity.groups.groups_team));
                // A groups_team of "0" takes the group-host path: the reward dialog opens directly
                // with tag 2 and status 1, and only when reward_money does not format to "0.00".
                // Any other value takes the member path, which first shows the invite-friends
                // dialog.
                if("0".equalsIgnoreCase(FixValues.fixStr2(entity.groups.groups_team))){//拼主

                    KLog.e(FixValues.fixStr2(entity.groups.reward_money));
                    if(!"0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.groups.reward_money))){
                        showPaySuccessRedPackage(entity.groups.reward_money,2,1);
                    }

                }else {//拼团成员
                    HCommonDialog.showVisitFriendJoinGroup(this, entity.groups, 1, new HCommonDialog.DialogClickListener() {
                        @Override
                        public void confirm(String content) {

                            // The fallback web share runs, on the same thread, only if the
                            // mini-program share throws.
                            try {
                                new Thread(){
                                    @Override
                                    public void run() {
                                        try {
                                            WxpayUtils.getInstance().shareMiniToWx(PayResultActivity.this
                                                    ,0
                                                    ,"臻品商城—为您精挑细选"
                                                    , "[来自臻品商城会员—" + UserInfoManager.getUser().nickname + "]邀请您一起拼团购好物。"
                                                    ,FixValues.fixPath(entity.goods.get(0).thumb)
                                                    ,"http://wxuser.shop.example/home/index/index?type=5&id="+entity.goods.get(0).goodsid + "&teamid="+entity.groups.teamid
                                                    ,entity.goods.get(0).goodsid
                                                    ,entity.groups.teamid);
                                        }catch (Exception e){
                                            WxpayUtils.getInstance().shareWebToWx(PayResultActivity.this
                                                    ,0
                                                    ,"臻品商城—为您精挑细选"
                                                    ,"[来自臻品商城会员—" + UserInfoManager.getUser().nickname + "]邀请您一起拼团购好物。"
                                                    , "http://wxuser.shop.example/home/index/index?type=5&id="+entity.goods.get(0).goodsid + "&teamid="+entity.groups.teamid);
                                        }
                                    }
                                }.start();
                            }finally {
                                // countShare is in the finally block, so the share is counted on
                                // confirm even if creating or starting the share thread throws.
                                mPresenter.countShare(entity.groups.teamid);
                            }
                            // The member's reward dialog (tag 1, status 0) opens one second after
                            // confirm, posted back to the UI thread, and only for a non-zero
                            // reward.
                            if(!"0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.groups.reward_money))){
                                new WeakHandler().postDelayed(()->{
                                    runOnUiThread(()->showPaySuccessRedPackage(entity.groups.reward_money,1,0));
                                },1000);
                            }
                        }

                        @Override
                        public void cancel() {
                            // Cancelling the invite still shows the same reward dialog at once,
                            // again only when reward_money does not format to "0.00".
                            if(!"0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.groups.reward_money))){
                                showPaySuccessRedPackage(entity.groups.reward_money,1,0);
                            }

                        }
                    });
                }
            }
            return;
        }else {
            // The discount-share dialog is used only when is_authdiscount is "1" and the auth
            // discount is non-zero; its confirm shares the first goods item's thumbnail and link
            // from a new thread.
            if("1".equalsIgnoreCase(FixValues.fixStr(entity.is_authdiscount)) &&
                    !"0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.order.auth_discount))){
                CommonDialogs.showPaySuccessAndShare(this, new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        try {
                            new Thread(){
                                @Override
                                public void run() {
                                    Wxpay.getInstance().shareWebToWx(PayResultActivity.this, 0
                                            ,"臻品商城—为您精挑细选"
                                            ,"[来自臻品商城会员—" + UserInfoManager.getUser().nickname + "]邀请您一起购好物享折扣。"
                                            , FixValues.fixPath(entity.goods.get(0).thumb)
                                            , "http://wxuser.shop.example/home/index/index?goodsId="+entity.goods.get(0).goodsid+"&isLimitBuy=0&orderType=0&type="+FixValues.fixStr2(entity.type)+"&agentid="+entity.agent_id);
                                }
                            }.start();
                        }catch (Exception e){

                            Wxpay.getInstance().shareWebToWx(PayResultActivity.this, 0
                                    ,"臻品商城—为您精挑细选"
                                    ,"[来自臻品商城会员—" + UserInfoManager.getUser().nickname + "]邀请您一起购好物享折扣。"
                                    , "http://wxuser.shop.example/home/index/index?goodsId="+entity.goods.get(0).goodsid+"&isLimitBuy=0&orderType=0&type="+FixValues.fixStr2(entity.type)+"&agentid="+entity.agent_id);
                        }

                    }
                    @Override
                    public void cancel() {

                    }
                });
            }else {
                // Without the discount share, the success banner dialog appears only when there is
                // a banner image and a reward amount other than "0"; confirming it goes home and
                // closes this page.
                if(!TextUtils.isEmpty(entity.bannerthumb) && !"0".equalsIgnoreCase(FixValues.fixStr2(entity.rehuobi))){
                    CommonDialogs.showPaySuccess(this, entity.bannerthumb, FixValues.formatDouble2(entity.rehuobi), new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(PayResultActivity.this, HomeActivity.class);
                            intent.putExtra("fragment_tag_key", "home_fragment_tag");
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        }
        // Stored so toOrderDetail can later read the order's order_type.
        mPresenter.setPayResultSuccess(entity);
    }

    /**
     * Opens the group-success reward dialog. Confirm opens the group order list with group_type
     * set to status; cancel opens the profit record. Hosts call it with tag 2 and status 1,
     * members with tag 1 and status 0.
     */
    void showPaySuccessRedPackage(String money,int tag,int status){
        HCommonDialog.showJoinGroupSuccess(this, money, tag, new HCommonDialog.DialogClickListener() {
            @Override
            public void confirm(String content) {
                ARouter.getInstance().build("/mine/MyGroupOrderActivity").withInt("group_type",status).navigation();
            }

            @Override
            public void cancel() {
                ARouter.getInstance().build("/mine/ProfitRecordActivity").navigation();
            }
        });
    }

    @Override
    public void bindViewCredit(PayResultSuccessCredit entity) {

    }

    @Override
    public void bindFailViewCredit(PayResultSuccessCredit entity) {

    }

    @Override
    public void bindFailView(PayResult entity) {
        if (!TextUtils.isEmpty(entity.name) && !TextUtils.isEmpty(entity.idcard)) {
            mViewPerson.setVisibility(View.VISIBLE);
            mTxtInfoName.setText(entity.name);
            mTxtInfoId.setText(entity.idcard);
        } else {
            mViewPerson.setVisibility(View.GONE);
        }
        mTxtName.setText(entity.getRealname());
        mTxtMobile.setText(FixValues.turn2Star(entity.getMobile()));
        mTxtAddress.setText(entity.getAddress());
        mTxtPrice.setText(String.format("¥%s", entity.getPrice()));
        //待支付
        if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.getStatus()))) {
            mPayLast.setVisibility(View.VISIBLE);
            mTxtCountDown.setVisibility(View.VISIBLE);
            if (entity.getEndtime() > 0) {
                // getEndtime is compared in seconds, so the current time is divided by 1000; an
                // end time 900 seconds from now gives timeDown = 900. If the time has already
                // passed, the method returns with the views visible and no countdown started.
                long timeDown = new BigDecimal(entity.getEndtime()).longValue() - System.currentTimeMillis() / 1000;
                if (timeDown <= 0) {
                    return;
                }
                mTxtCountDown.setNormalText("去支付").setBeforeIndex(12).setCountDownClickable(false).setIsShowComplete(true)
                        .setShowFormatTime(true).setOnCountDownTickListener((ms, text, textView) -> textView.setText(text)).setOnCountDownFinishListener(() -> {
                    ARouter.getInstance().build("/mine/MyOrderActivity").withString("order_type", "-1").navigation();
                    ActivityTack.getInstanse().removeActivityByClass(FillOrderActivity.class);
                    finish();
                });
                mTxtCountDown.startCountDown(timeDown);
            } else {
                mPayLast.setVisibility(View.GONE);
                mTxtCountDown.setVisibility(View.GONE);
            }
        } else {
            mPayLast.setVisibility(View.GONE);
            mTxtCountDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsSuccess(GoodsList entity) {
        // Cleared first so that every response, including an empty one, allows the next
        // scroll-triggered request.
        loading = false;
        // On the first page, an empty list or a blank total hides the recommendation section,
        // clears old items and ends the refresh.
        if (entity == null || entity.list == null || entity.list.size() == 0 ||
                TextUtils.isEmpty(entity.total)) {
            if (page == 1) {
                mIntroView.setVisibility(View.GONE);
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        mIntroView.setVisibility(View.VISIBLE);
        // mTotal is updated only from non-empty responses; an empty later page keeps the previous
        // total.
        mTotal = Integer.parseInt(FixValues.fixStr2(entity.total));
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            // Page 1 replaces the adapter data, covering both the first load and pull-to-refresh;
            // later pages are appended.
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.addData(entity.list);
        }
        // Either call clears the adapter's loading state.
        if (mTotal <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getGoodsFail() {
        // On a later page the counter is stepped back so the next bottom-of-scroll retries the
        // same page; a failed first page hides the recommendation section instead.
        loading = false;
        if (page == 1) {
            mIntroView.setVisibility(View.GONE);
        } else {
            page--;
        }
        mRefreshLayout.finishRefresh();
        // Both load-more calls run on every failure, so the adapter ends in the no-more-data state
        // until a later success re-enables loading.
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }
}
