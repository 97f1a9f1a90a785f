/*
 * Shows the outcome of a payment and the order behind it, then pages a two-column list of
 * recommended goods underneath. The injected result flag picks the branch: 1 shows the success
 * layout and asks the presenter for order data by ordersn, any other value shows the failure
 * layout and asks by orderId. The presenter answers through bindView or bindFailView for the order
 * block, and through getGoodsSuccess or getGoodsFail for the goods list. The page, mTotal and
 * loading fields are shared between the scroll listener and those callbacks, with pages assumed to
 * hold 10 items. Most buttons also call ActivityTack.removeActivityByClass on JDFillOrderActivity;
 * the order-detail, repay and countdown exits then finish this screen.
 */
package com.milario.component.ui.home.market.four.result;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.CartIntroduceAdapter;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.home.market.four.order.JDFillOrderActivity;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.PayResult;
import com.milario.model.entity.PayResultSuccess;
import com.milario.model.entity.PayResultSuccessCredit;
import com.milario.presenter.mine.order.PayResultPresenter;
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

public class PayJDResultActivity extends BaseActivity<PayResultPresenter, IPayResultView> implements IPayResultView {
    /**
     * Current goods page, starting at 1. It is reset to 1 on load and on pull-to-refresh, raised
     * by the scroll listener and lowered again when a later page fails.
     */
    int page = 1;
    /**
     * Total goods count from the last good response, checked against page * 10 to decide whether
     * more pages exist. While it is still 0, reaching the bottom only ends load-more.
     */
    int mTotal = 0;
    /**
     * True while a later page request is in flight, so repeated bottom-scroll events do not send
     * duplicates. Both goods callbacks clear it.
     */
    boolean loading;

    @BindView(R.id.pay_result_scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.pay_result_txt)
    TextView mTxtPayResult;
    @BindView(R.id.pay_result_msg)
    TextView mTxtPayMsg;
    @BindView(R.id.pay_result_fail_txt)
    TextView mPayText;
    @BindView(R.id.pay_result_fail_last)
    TextView mPayLast;
    @BindView(R.id.pay_result_time_down)
    CountDownTextView mTxtCountDown;
    @BindView(R.id.pay_result_order_detail)
    TextView mTxtOrderDetail;
    @BindView(R.id.pay_result_right)
    TextView mTxtRight;

    @BindView(R.id.pay_result_fail)
    View mViewPayFail;
    @BindView(R.id.pay_result_huobi)
    View mToSeeHuobi;
    @BindView(R.id.pay_result_score)
    View mToSeeScore;

    @BindView(R.id.pay_result_name)
    TextView mTxtName;
    @BindView(R.id.pay_result_mobile)
    TextView mTxtMobile;
    @BindView(R.id.pay_result_address)
    TextView mTxtAddress;
    @BindView(R.id.pay_result_price)
    TextView mTxtPrice;
    @BindView(R.id.pay_result_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pay_result_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pay_result_intro)
    View mIntroView;

    @BindView(R.id.pay_result_person_view)
    View mViewPerson;
    @BindView(R.id.pay_result_new_name)
    TextView mTxtInfoName;
    @BindView(R.id.pay_result_new_id)
    TextView mTxtInfoId;

    CartIntroduceAdapter mAdapter;
    /**
     * Passed to the adapter as its starting list; the shown items later arrive through setNewData
     * and addData.
     */
    List<GoodsEntity> mDatas;
    /**
     * Screen width minus 28dp, handed to the adapter. For example, a 1080px screen at density 3
     * gives 1080 - 84 = 996.
     */
    int itemWidth = 0;

    @Autowired
    String orderId;             //订单id
    @Autowired
    String ordersn;             //订单sn
    /**
     * Forwarded to the pay-type screen when the user retries payment.
     */
    @Autowired
    int goodsType;
    @Autowired
    int result;                 //根据result判断是否支付成功   1：成功，其他：失败

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pay_result_new);
        // Must follow setAbContentView, because the bound views are looked up in the content that
        // call installs.
        ButterKnife.bind(this);
        // Injects result, orderId, ordersn and goodsType from the route extras; loadBaseData reads
        // them, so this must run first.
        ARouter.getInstance().inject(this);
        setTitleText("付款结果");
        KLog.e("initViews");
        initRefresh();
        initRecyclerView();
        addListener();
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return PayResultPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPayResultView.class;
    }

    @Override
    public void loadBaseData() {
        // Order data is requested by ordersn on success but by orderId on failure; each reply
        // arrives at a different bind method.
        if (1 == result) {
            //支付成功
            mTxtPayResult.setText("支付成功");
            mTxtPayMsg.setText("恭喜您获得");
            mPayLast.setVisibility(View.GONE);
            mTxtCountDown.setVisibility(View.GONE);
            mTxtOrderDetail.setText("查看订单");
            mTxtRight.setText("继续逛");
            mToSeeHuobi.setVisibility(View.VISIBLE);
            mToSeeScore.setVisibility(View.VISIBLE);

            mPresenter.loadJDOrderSuccess(ordersn);
        } else {
            //支付失败
            mTxtPayResult.setText("支付失败");
            mTxtPayMsg.setText("请您尽快完成付款哦");

            mPayText.setText("您的宝贝正在等待您的领取");
            mPayLast.setVisibility(View.VISIBLE);
            mTxtCountDown.setVisibility(View.VISIBLE);

            mTxtOrderDetail.setText("查看订单");
            mTxtRight.setText("重新付款");
            mToSeeHuobi.setVisibility(View.GONE);
            mToSeeScore.setVisibility(View.GONE);

            mPresenter.loadJDOrderFail(orderId);
        }

        // The goods list always restarts at page 1, whichever branch ran.
        page = 1;
        mPresenter.getIntroduce(page);
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        // Paging does not use the refresh layout's load-more. It is driven by the scroll listener
        // on the outer NestedScrollView instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);

        // Pull-to-refresh reloads only the first goods page, not the order details.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getIntroduce(page);
        });
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 8), false, SpaceItemDecoration.TYPE_STAGGERED);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        itemWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 28);
        mAdapter = new CartIntroduceAdapter(this, mDatas, itemWidth);
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list scrolls inside the outer NestedScrollView. That is
        // why reaching the bottom is detected on the scroll view.
        mRecyclerView.setNestedScrollingEnabled(false);

        //加载完成动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        //上拉加载，滑动到原尽头
        mAdapter.setOnLoadMoreListener(() -> {

        }, mRecyclerView);

        // Opens the tapped goods item's detail screen by its id and closes this screen; any
        // exception from the lookup or navigation is dropped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                GoodsEntity item = mAdapter.getData().get(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("goodsId", item.id)
                        .navigation();
                finish();
            } catch (Exception e) {
            }
        });

        //滑动到底部，监听
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached only when scrollY exactly equals the content height minus
                // the viewport height. For example, 3000 - 1800 gives scrollY 1200.
                if (scrollY == mScrollView.getChildAt(0).getMeasuredHeight() - mScrollView.getMeasuredHeight()) {
                    // 实现上拉加载操作（结合ScrollView和RecyclerView实现类似效果）
                    if (mTotal <= page * 10) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    if (loading) {
                        return;
                    }
                    // The page goes up before the request is sent; getGoodsFail steps it back if
                    // that page fails.
                    ++page;
                    loading = true;
                    mPresenter.getIntroduce(page);
                }
            }
        });
    }

    //添加监听
    private void addListener() {
        // throttleFirst passes the first click and drops any further clicks for 2 seconds, so one
        // quick double tap cannot navigate twice.
        addDisposable(RxView.clicks(mTxtOrderDetail).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> toOrderDetail()));
        addDisposable(RxView.clicks(mTxtRight).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> toDeal()));
        addDisposable(RxView.clicks(mToSeeHuobi).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    JAnalyticsUtils.onCalculateEvent(PayJDResultActivity.this, "payokcheckvouchers", 1);
                    ARouter.getInstance().build("/mine/MoneyActivity").navigation();
                    ActivityTack.getInstanse().removeActivityByClass(JDFillOrderActivity.class);
                }));
        addDisposable(RxView.clicks(mToSeeScore).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    JAnalyticsUtils.onCalculateEvent(PayJDResultActivity.this, "payokcheckintegral", 1);
                    ARouter.getInstance().build("/mine/MyScoreActivity").navigation();
                    ActivityTack.getInstanse().removeActivityByClass(JDFillOrderActivity.class);
                }));
    }

    private void toDeal() {
        // On failure, the button acts only when its text matches the repay label set in
        // loadBaseData.
        String text = mTxtRight.getText().toString().trim();
        if (1 == result) {
            // After a successful payment, continuing goes to HomeActivity with the home fragment
            // tag as an extra.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(intent);
            finish();
        } else if ("重新付款".equalsIgnoreCase(text)) {
            ARouter.getInstance().build("/mine/ChoosePayTypeActivity")
                    .withString("orderId", orderId)
                    .withInt("goodsType", goodsType)
                    .navigation();
            ActivityTack.getInstanse().removeActivityByClass(JDFillOrderActivity.class);

            finish();
        }
    }

    //查看订单
    private void toOrderDetail() {
        // Opens the order list with an empty order_type.
        ARouter.getInstance().build("/mine/MyOrderActivity")
                .withString("order_type", "")
                .navigation();
        ActivityTack.getInstanse().removeActivityByClass(JDFillOrderActivity.class);
        finish();
    }

    //商品简介
    @Override
    public void getGoodsSuccess(GoodsList m) {
        loading = false;
        // A null or empty list or a missing total on page 1 hides the section, clears the list and
        // stops the refresh; later pages only complete load-more.
        if (null == m || null == m.list || 0 == m.list.size() || TextUtils.isEmpty(m.total)) {
            if (page == 1) {
                mIntroView.setVisibility(View.GONE);
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else
                mAdapter.loadMoreComplete();
            return;
        }

        mIntroView.setVisibility(View.VISIBLE);

        // Total arrives as a string; it is passed through fixStr2 before being parsed.
        String total = m.total;
        total = FixValues.fixStr2(total);
        mTotal = Integer.parseInt(total);

        // Page 1 ends the refresh and replaces the list; later pages append to it.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.setNewData(m.list);
        } else
            mAdapter.addData(m.list);
        // Same 10-per-page rule as the scroll listener. Either call clears the loading state.
        if (mTotal <= page * 10)
            mAdapter.loadMoreEnd();
        else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getGoodsFail() {
        loading = false;
        // Only a first-page failure hides the section; items already loaded stay visible. A failed
        // later page steps the page back, so the next scroll to the bottom asks for it again.
        if (page == 1) {
            mIntroView.setVisibility(View.GONE);
        } else {
            page--;
        }
        // Both pages end the refresh and the adapter's load-more state here, whichever branch ran.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    //积分返回结果
    @Override
    public void bindView(PayResultSuccess m) {
        // The success reply fills the hidden identity block's neighbours from the nested address
        // object. The mobile number is passed through turn2Star before it is shown.
        mViewPerson.setVisibility(View.GONE);
        mTxtName.setText(m.address.realname);
        mTxtMobile.setText(FixValues.turn2Star(m.address.mobile));
        // Province, city, area and street are joined with no separators.
        mTxtAddress.setText(m.address.province + m.address.city + m.address.area + m.address.address);
        mTxtPrice.setText("¥" + m.price);

        mTxtCountDown.setVisibility(View.GONE);
        mPayLast.setVisibility(View.GONE);

        JAnalyticsUtils.onCalculateEvent(PayJDResultActivity.this, "paysuccess", 1);

        // The string resource is used as a format template filled with the credit value after
        // fixStr2, and the result is rendered as HTML.
        String format = getResources().getString(R.string.pay_success_money1);
        mPayText.setText(Html.fromHtml(String.format(format, FixValues.fixStr2(m.credit))));

        // Hands the reply back to the presenter after it is shown.
        mPresenter.setPayResultSuccess(m);
    }

    @Override
    public void bindViewCredit(PayResultSuccessCredit creditEntity) {
    }

    @Override
    public void bindFailView(PayResult m) {
        // The identity block appears only when both name and idcard are non-empty.
        if (!TextUtils.isEmpty(m.name) && !TextUtils.isEmpty(m.idcard)) {
            mViewPerson.setVisibility(View.VISIBLE);
            mTxtInfoName.setText(m.name);
            mTxtInfoId.setText(m.idcard);
        } else {
            mViewPerson.setVisibility(View.GONE);
        }
        mTxtName.setText(m.getRealname());
        mTxtMobile.setText(FixValues.turn2Star(m.getMobile()));
        mTxtAddress.setText(m.getAddress());
        mTxtPrice.setText(String.format("¥%s", m.getPrice()));

        // Only status "0", after fixStr2, shows the countdown; every other status hides it along
        // with its label.
        if ("0".equalsIgnoreCase(FixValues.fixStr2(m.getStatus()))) {
            //失败时，设置倒计时
            mPayLast.setVisibility(View.VISIBLE);
            mTxtCountDown.setVisibility(View.VISIBLE);
            if (m.getEndtime() > 0) {
                // endtime is compared with the current time in whole seconds. For example, endtime
                // 1000600 at now 1000000 leaves l = 600 seconds to count.
                BigDecimal decimal = new BigDecimal(m.getEndtime());
                long endTime = decimal.longValue();
                long l = (endTime - System.currentTimeMillis() / 1000);

                // If the deadline has passed, the label and countdown set visible above stay
                // shown, but no countdown is started.
                if (l <= 0) {
                    return;
                }

                // When the countdown finishes, it opens the order list with order_type "-1" and
                // closes this screen.
                mTxtCountDown.setNormalText("去支付")
                        .setBeforeIndex(12)
                        .setCountDownClickable(false)
                        .setIsShowComplete(true)
                        .setShowFormatTime(true)
                        .setOnCountDownTickListener((time, text, view) -> view.setText(text))
                        .setOnCountDownFinishListener(() -> {
                            ARouter.getInstance().build("/mine/MyOrderActivity")
                                    .withString("order_type", "-1")
                                    .navigation();
                            ActivityTack.getInstanse().removeActivityByClass(JDFillOrderActivity.class);
                            finish();
                        });
                mTxtCountDown.startCountDown(l);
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
    public void bindFailViewCredit(PayResultSuccessCredit creditEntity2) {
    }
}
