/*
 * Shows the outcome of a credit payment. The result code from the intent picks a success or
 * failure layout, the presenter is asked for order details, and a two-column list of recommended
 * goods is filled below. The presenter answers through the IPayResultView callbacks:
 * bindViewCredit or bindFailViewCredit fill in the address, price and countdown, while
 * getGoodsSuccess and getGoodsFail feed the list. Paging shares page, mTotal and loading between
 * the pull-to-refresh listener, the scroll-to-bottom listener and those two callbacks, on the rule
 * that page n covers the first n*10 items. Each button navigates by route path and then finishes
 * this screen.
 */
package com.milario.component.ui.mine.order;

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
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.CartIntroduceAdapter;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.PayResult;
import com.milario.model.entity.PayResultSuccess;
import com.milario.model.entity.PayResultSuccessCredit;
import com.milario.presenter.mine.order.PayResultPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.order.IPayResultView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：支付结果
 */

public class PayResultCreditActivity extends BaseActivity<PayResultPresenter, IPayResultView>
        implements IPayResultView {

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
    @BindView(R.id.pay_result_scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.pay_result_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pay_result_intro)
    View mIntroView;
    @BindView(R.id.price_title)
    TextView priceTitle;//实付或需付

    /**
     * Page of recommendations most recently requested. It starts at 1 and returns to 1 on every
     * refresh.
     */
    int page = 1;
    CartIntroduceAdapter mAdapter;
    List<GoodsEntity> mDatas;
    /**
     * Total item count reported by the server, compared with page*10 to decide whether another
     * page exists. It is 0 until the first successful reply.
     */
    int mTotal = 0;
    /**
     * True while a next-page request is in flight, so repeated bottom-of-scroll events do not
     * request the same page twice. Both goods callbacks clear it.
     */
    boolean loading;
    int itemWidth = 0;
    @Autowired
    String alipayNo;
    @Autowired(name = "orderId")
    String orderNo;
    @Autowired
    String type;
    @Autowired
    String price;
    /**
     * 1 means the payment succeeded; any other value, including the default 0, shows the failure
     * screen.
     */
    @Autowired
    int result;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it. ARouter
        // injection must run before loadBaseData, which reads result, type and orderNo.
        setAbContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("付款结果");
        initRefresh();//初始化下拉刷新和上拉加载
        initRecyclerView();//初始化列表
        addListener();//添加点击事件
        // Runs last because its presenter calls answer into callbacks that use the refresh layout
        // and adapter set up above.
        loadBaseData();//加载基本数据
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
        // Only the exact value 1 counts as success. Both branches set texts and visibility up
        // front, and bindViewCredit or bindFailViewCredit later adjusts them with order data.
        if (result == 1) {
            mTxtPayResult.setText("支付成功");
            mTxtPayMsg.setText("确认收货");
            mTxtPayMsg.setVisibility(View.GONE);
            mPayLast.setVisibility(View.GONE);
            mTxtCountDown.setVisibility(View.GONE);
            mTxtOrderDetail.setText("查看订单");
            mTxtRight.setText("继续逛");
            mToSeeHuobi.setVisibility(View.VISIBLE);
            mToSeeScore.setVisibility(View.VISIBLE);
            //调用成功的接口，获取数据
            mPresenter.loadOrderSuccessCredit(type, orderNo, alipayNo);
        } else {
            mTxtPayResult.setText("支付失败");
            mTxtPayMsg.setText("请您尽快完成付款哦");
            mPayText.setText("您的宝贝正在等待您的领取哦");
            mPayLast.setVisibility(View.VISIBLE);
            mTxtCountDown.setVisibility(View.VISIBLE);
            mTxtOrderDetail.setText("查看订单");
            mTxtRight.setText("重新付款");
            mToSeeHuobi.setVisibility(View.GONE);
            mToSeeScore.setVisibility(View.GONE);
            //调用失败的接口，获取数据
            mPresenter.loadOrderFailCredit(type, orderNo);
        }
        // Reset before fetching so that getGoodsSuccess treats the reply as the first page and
        // replaces the list rather than appending to it.
        page = 1;
        mPresenter.getIntroduce(page);
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        // The layout's own load-more is off; further pages are requested by the scroll listener in
        // initRecyclerView instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // A pull restarts at page 1. getGoodsSuccess then replaces the adapter data, and
        // finishRefresh ends the header animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getIntroduce(page);
        });
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Puts 8 dp of spacing around items in the two staggered columns.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 8), false, SpaceItemDecoration.TYPE_STAGGERED);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        // The item width handed to the adapter is the screen width minus 28 dp converted to
        // pixels.
        itemWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 28);
        mAdapter = new CartIntroduceAdapter(this, mDatas, itemWidth);
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list scrolls as part of mScrollView, which is why paging
        // watches that scroll view's position rather than the list's.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(() -> {

        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // Finds the tapped item by its adapter position, opens that goods detail and
                // closes this screen.
                GoodsEntity entity = mAdapter.getData().get(position);
                ActivityStartUtils.startToGoodsDetail(entity.id, entity.groupstype);
                finish();
            } catch (Exception e) {
            }
        });
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 滚动到底部时加载下一页
            if (scrollY == mScrollView.getChildAt(0).getMeasuredHeight() - mScrollView.getMeasuredHeight()) {
                // With mTotal 25: at page 2, 25 > 20, so page 3 is requested; at page 3, 25 <= 30,
                // so loading ends. A total of 0 before any reply also ends loading.
                if (mTotal <= page * 10) {
                    mAdapter.loadMoreEnd();
                } else if (!loading) {
                    // page is raised before the request, and getGoodsFail steps it back if the
                    // request fails.
                    page++;
                    loading = true;
                    mPresenter.getIntroduce(page);
                }
            }
        });
    }

    /**
     * throttleFirst passes the first click and drops further clicks for 2 seconds, so a double tap
     * does not open two screens.
     */
    private void addListener() {
        //查看订单
        addDisposable(RxView.clicks(mTxtOrderDetail)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> toOrderDetail()));
        addDisposable(RxView.clicks(mTxtRight)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> toDeal()));
        //查看会币
        addDisposable(RxView.clicks(mToSeeHuobi)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ARouter.getInstance().build("/mine/MoneyActivity").navigation();
                    finish();
                }));
        //查看积分
        addDisposable(RxView.clicks(mToSeeScore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ARouter.getInstance().build("/mine/MyScoreActivity").navigation();
                    finish();
                }));
    }

    private void toDeal() {
        // The label is read because the retry route requires it to show the text that loadBaseData
        // sets in the failure branch.
        String s = mTxtRight.getText().toString().trim();
        // On success the right button always opens the mall, whatever its label.
        if (result == 1) {
            ARouter.getInstance().build("/good/integral/integralMallActivity").navigation();
            finish();
        } else if ("重新付款".equalsIgnoreCase(s)) {
            // The retry passes the order id, the "credit" payment mark and the price from the
            // intent on to the pay-type screen.
            ARouter.getInstance().build("/mine/IntegralMallChoosePayTypeActivity")
                    .withString("orderId", orderNo)
                    .withString("paymentMark", "credit")
                    .withString("price", price)
                    .navigation();
            finish();
        }
    }

    private void toOrderDetail() {
        // The order-detail button opens the same route in both outcomes and does not pass the
        // order number.
        ARouter.getInstance().build("/mine/PointsExchangeActivity").navigation();
        finish();
    }


    @Override
    public void getGoodsSuccess(GoodsList goodsList) {
        // Clearing loading first lets the next scroll-to-bottom request again, whatever this reply
        // holds.
        loading = false;
        mRefreshLayout.finishRefresh();
        // A null reply, an empty list or a blank total all count as no data. On the first page
        // they hide the recommendation block.
        if (null == goodsList || null == goodsList.list
                || goodsList.list.size() == 0 || TextUtils.isEmpty(goodsList.total)) {
            if (page == 1) {
                mIntroView.setVisibility(View.GONE);
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            mIntroView.setVisibility(View.VISIBLE);
            // Integer.parseInt throws on anything but a plain integer after FixValues.fixStr2, so
            // the total must come back numeric.
            mTotal = Integer.parseInt(FixValues.fixStr2(goodsList.total));
            // Page 1, whether from the first load or a refresh, replaces the list; later pages
            // append to it.
            if (page == 1) {
                mAdapter.setNewData(goodsList.list);
            } else {
                mAdapter.addData(goodsList.list);
            }
            // This uses the same page*10 rule as the scroll listener. Either call clears the
            // adapter's loading state.
            if (mTotal <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getGoodsFail() {
        loading = false;
        // A failed first page hides the recommendation block. A failed later page steps page back
        // so the same page is requested next time.
        if (page == 1) {
            mIntroView.setVisibility(View.GONE);
        } else {
            page--;
        }
        mRefreshLayout.finishRefresh();
        // loadMoreComplete clears the adapter's loading state, and loadMoreEnd then marks the list
        // as having no more data.
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }


    @Override
    public void bindViewCredit(PayResultSuccessCredit successCredit) {
        // Labels the price as paid, then shows the recipient name, the mobile passed through
        // FixValues.turn2Star, and the address parts joined with no separator.
        priceTitle.setText("实付:");
        mTxtName.setText(successCredit.getAddress().getRealname());
        mTxtMobile.setText(FixValues.turn2Star(successCredit.getAddress().getMobile()));
        mTxtAddress.setText(successCredit.getAddress().getProvince()
                + successCredit.getAddress().getCity()
                + successCredit.getAddress().getArea()
                + successCredit.getAddress().getAddress());
        // The amount goes through DecimalFormatUtils.formatMoney and the credit used goes through
        // BigDecimalUtils.add with "0" and 0, both after the currency sign.
        mTxtPrice.setText("¥" + DecimalFormatUtils.formatMoney(successCredit.getPrice()) + "  消耗积分:"+ BigDecimalUtils.add(successCredit.getCredit(),"0",0));
        // Hides the countdown and the retry hint, and also the two shortcut views that
        // loadBaseData's success branch made visible.
        mTxtCountDown.setVisibility(View.GONE);
        mPayLast.setVisibility(View.GONE);
        mPayText.setVisibility(View.GONE);
        mToSeeHuobi.setVisibility(View.GONE);
        mToSeeScore.setVisibility(View.GONE);
    }

    @Override
    public void bindFailViewCredit(PayResultSuccessCredit successCredit) {
        mTxtName.setText(successCredit.getAddress().getRealname());
        mTxtMobile.setText(FixValues.turn2Star(successCredit.getAddress().getMobile()));
        mTxtAddress.setText(successCredit.getAddress().getProvince()
                + successCredit.getAddress().getCity()
                + successCredit.getAddress().getArea()
                + successCredit.getAddress().getAddress());
        mTxtPrice.setText("¥" + DecimalFormatUtils.formatMoney(successCredit.getPrice()));
        // Labels the price as payable and hides the order-detail button, leaving only the retry
        // button.
        priceTitle.setText("需付:");
        //查看订单
        mTxtOrderDetail.setVisibility(View.GONE);
        mPayLast.setVisibility(View.VISIBLE);
        mTxtCountDown.setVisibility(View.VISIBLE);
        // The end time is compared in seconds. With currentTimeMillis at 5,000,900 the current
        // time is 5,000 s, and an end time of 5,600 leaves 600 seconds to count down. An end time
        // already passed returns before the countdown is set up.
        if (successCredit.getEndtime() > 0) {
            BigDecimal end_time = new BigDecimal(successCredit.getEndtime());
            long nowGetTime = System.currentTimeMillis();
            // 当前时间换算为秒
            long nowTime = nowGetTime / 1000;
            // 剩余秒数
            long endTime = end_time.longValue() - nowTime;
            if (endTime <= 0) {
                return;
            }
            // The tick listener writes each formatted text into the view, and the screen closes
            // when the countdown finishes.
            mTxtCountDown
                    .setNormalText("去支付")
                    .setBeforeIndex(12)
                    .setCountDownClickable(false)
                    .setIsShowComplete(true)
                    .setShowFormatTime(true)
                    .setOnCountDownTickListener((countTime, text, countDownTextView) -> {
                        countDownTextView.setText(text);
                    })
                    .setOnCountDownFinishListener(() -> {
                        this.finish();
                    });
            mTxtCountDown.startCountDown(endTime);
        } else {
            // Without a positive end time from the server, the countdown row is hidden entirely.
            mPayLast.setVisibility(View.GONE);
            mTxtCountDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(PayResultSuccess successCredit) {

    }

    @Override
    public void bindFailView(PayResult payResult) {

    }

}
