/*
 * Runs the points screen: the user's total points, a seven-day check-in strip with a moving hand
 * pointer, and a two-column paged list of goods. initViews binds the views, wires throttled
 * clicks, the refresh header and the list, then starts the presenter's loads; the presenter
 * answers through the IMyScoreView methods here, which restyle the widgets. page, mTotal and
 * loading are shared between the scroll listener and the list callbacks to drive paging ten items
 * at a time. The four animators loop the hand while check-in is open and are stopped by
 * releaseAnim on sign-in or destroy. signSuccess also writes the new state into the presenter's
 * cached SignEntity and score, and posts a SignEvent on EventBus.
 */
package com.milario.component.ui.mine.score;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.Html;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.qmui.QMUILinearLayout;
import com.milario.component.adapter.IntegralMallAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.IntegralMallList;
import com.milario.model.entity.SignEntity;
import com.milario.presenter.mine.other.MyScorePresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.other.IMyScoreView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：积分中心
 */
public class MyScoreActivity extends BaseActivity<MyScorePresenter, IMyScoreView> implements IMyScoreView {

    /**
     * Each day cell has a TextView that shows that day's reward (mSign1 to mSign7) and a
     * QMUILinearLayout container (layoutSign1 to layoutSign7). checkSignBackground restyles both
     * together to mark a day as done.
     */
    @BindView(R.id.my_score_sign1)
    TextView mSign1;
    @BindView(R.id.my_score_sign2)
    TextView mSign2;
    @BindView(R.id.my_score_sign3)
    TextView mSign3;
    @BindView(R.id.my_score_sign4)
    TextView mSign4;
    @BindView(R.id.my_score_sign5)
    TextView mSign5;
    @BindView(R.id.my_score_sign6)
    TextView mSign6;
    @BindView(R.id.my_score_sign7)
    TextView mSign7;

    @BindView(R.id.score_num)
    TextView mTxtScore;//总积分数
    @BindView(R.id.my_score_sign_txt)
    TextView mTxtSign;//签到按钮文字
    @BindView(R.id.my_score_tips)
    TextView mTxtTips;

    @BindView(R.id.layout_sign1)
    QMUILinearLayout layoutSign1;
    @BindView(R.id.layout_sign2)
    QMUILinearLayout layoutSign2;
    @BindView(R.id.layout_sign3)
    QMUILinearLayout layoutSign3;
    @BindView(R.id.layout_sign4)
    QMUILinearLayout layoutSign4;
    @BindView(R.id.layout_sign5)
    QMUILinearLayout layoutSign5;
    @BindView(R.id.layout_sign6)
    QMUILinearLayout layoutSign6;
    @BindView(R.id.layout_sign7)
    QMUILinearLayout layoutSign7;

    /**
     * The pointer image moved by the four animators while check-in is open, and hidden once the
     * user has signed.
     */
    @BindView(R.id.my_score_hand)
    ImageView hand;

    @BindView(R.id.score_scrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.score_refresh)
    SmartRefreshLayout mRefreshLayout;//下拉刷新

    @BindView(R.id.score_detail_recycler)
    RecyclerView mRecyclerView;//数据展示

    @BindView(R.id.my_score_doubt)
    TextView mRight;//右边标题

    /**
     * The animators work in two pairs: downAnim and upAnim start each other from their end
     * listeners, and so do leftAnim and rightAnim. Both pairs run at once, so the hand moves on
     * both axes. A null field is what ends a loop.
     */
    ObjectAnimator downAnim;
    ObjectAnimator upAnim;
    ObjectAnimator leftAnim;
    ObjectAnimator rightAnim;
    IntegralMallAdapter mAdapter;


    //记录当前页数
    int page = 1;
    //用来记录商品数量
    private int mTotal;
    /**
     * True while a request for a later page is outstanding. The scroll listener sets it, and the
     * success and fail callbacks clear it, so that one bottom reach sends only one request.
     */
    boolean loading;

    @Override
    protected void onDestroy() {
        // Stops the looping animators so their end listeners don't keep restarting each other
        // after the screen is gone.
        super.onDestroy();
        releaseAnim();
    }

    /**
     * cancel() also fires onAnimationEnd, so cancelling downAnim briefly starts upAnim, which is
     * still set at that point. upAnim is cancelled on the next step, when downAnim is already
     * null, so its listener starts nothing and the loop ends. The left and right pair unwinds the
     * same way.
     */
    private void releaseAnim() {
        if (downAnim != null) {
            downAnim.cancel();
            downAnim = null;
        }
        if (upAnim != null) {
            upAnim.cancel();
            upAnim = null;
        }
        if (leftAnim != null) {
            leftAnim.cancel();
            leftAnim = null;
        }
        if (rightAnim != null) {
            rightAnim.cancel();
            rightAnim = null;
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_score);
        setTitleText(R.string.score_title);
        // The binding must follow setAbContentView so the views exist. The init helpers after it
        // use the bound fields, and loadBaseData comes last so that the adapter is in place before
        // any callback arrives.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        setNextClick();
        initRefresh();
        initRecyclerView();

        loadBaseData();
    }

    @OnClick(R.id.common_back_btn)
    void back() {
        finish();
    }

    /**
     * Each leg lasts 800 ms and moves 15 px out and back linearly, so a full down-then-up cycle
     * takes 1600 ms. This runs from getDataSuccess and closeSignScore whenever the user has not
     * yet signed.
     */
    private void initAnimal() {
        downAnim = ObjectAnimator.ofFloat(hand, "translationY", 0F, 15F, 0F);
        upAnim = ObjectAnimator.ofFloat(hand, "translationY", 0F, -15F, 0F);
        downAnim.setDuration(800);
        upAnim.setDuration(800);
        downAnim.setInterpolator(new LinearInterpolator());
        upAnim.setInterpolator(new LinearInterpolator());
        downAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // releaseAnim nulls the partner, so this check is what stops the ping-pong instead
                // of restarting it.
                if (upAnim != null)
                    upAnim.start();
            }
        });
        upAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (downAnim != null)
                    downAnim.start();
            }
        });

        downAnim.start();


        leftAnim = ObjectAnimator.ofFloat(hand, "translationX", 0F, 15F, 0F);
        rightAnim = ObjectAnimator.ofFloat(hand, "translationX", 0F, -15F, 0F);
        leftAnim.setDuration(800);
        rightAnim.setDuration(800);
        leftAnim.setInterpolator(new LinearInterpolator());
        rightAnim.setInterpolator(new LinearInterpolator());
        leftAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rightAnim != null)
                    rightAnim.start();
            }
        });
        rightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (leftAnim != null)
                    leftAnim.start();
            }
        });

        leftAnim.start();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    public void loadBaseData() {
        // Starts both presenter loads back to back. Nothing here orders them.
        mPresenter.loadData();
        mPresenter.loadScore();
    }

    private void setNextClick() {
        // throttleFirst passes the first tap and drops any others within 2 seconds, so rapid taps
        // don't send several sign requests.
        addDisposable(RxView.clicks(mTxtSign).throttleFirst(2, TimeUnit.SECONDS).subscribe((o) -> {
            sign();
        }));
        // Opens the rules page, with repeat taps inside 300 ms dropped.
        addDisposable(RxView.clicks(mRight).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe((o) -> {
            toRule();
        }));
    }

    /**
     * 积分规则
     */
    private void toRule() {
        // The title and content come from the presenter's cached entity. Until that entity is
        // loaded, the tap does nothing.
        if (mPresenter.getScoreMineEntity() != null) {
            ARouter.getInstance().build("/common/CommonWebBActivity")
                    .withString("title", mPresenter.getScoreMineEntity().getTitle())
                    .withString("content", mPresenter.getScoreMineEntity().getContent())
                    .navigation();
        }
    }

    private void sign() {
        mPresenter.sign();
    }


    /**
     * A true flag turns that cell's text black and its container deep orange. A false flag leaves
     * the cell as it is; it does not clear an earlier highlight.
     */
    void checkSignBackground(boolean one, boolean two, boolean three, boolean four, boolean five, boolean six, boolean seven) {
        if (one) {
            mSign1.setTextColor(getResources().getColor(R.color.common_color_black));
            layoutSign1.setBackgroundResource(R.color.common_color_deep_org);
        }

        if (two) {
            mSign2.setTextColor(getResources().getColor(R.color.common_color_black));
            layoutSign2.setBackgroundResource(R.color.common_color_deep_org);
        }

        if (three) {
            mSign3.setTextColor(getResources().getColor(R.color.common_color_black));
            layoutSign3.setBackgroundResource(R.color.common_color_deep_org);
        }

        if (four) {
            mSign4.setTextColor(getResources().getColor(R.color.common_color_black));
            layoutSign4.setBackgroundResource(R.color.common_color_deep_org);
        }

        if (five) {
            mSign5.setTextColor(getResources().getColor(R.color.common_color_black));
            layoutSign5.setBackgroundResource(R.color.common_color_deep_org);
        }

        if (six) {
            mSign6.setTextColor(getResources().getColor(R.color.common_color_black));
            layoutSign6.setBackgroundResource(R.color.common_color_deep_org);
        }

        if (seven) {
            mSign7.setTextColor(getResources().getColor(R.color.common_color_black));
            layoutSign7.setBackgroundResource(R.color.common_color_deep_org);
        }

    }

    @Override
    public void signSuccess(Integer orderday) {
        // orderday is unboxed here, so it must not be null. The count wraps into the week as the
        // reward below does: 1–7 highlight that many day cells, 8 the first again, 0 none.
        if (orderday % 7 == 1) {
            checkSignBackground(true, false, false, false, false, false, false);
        } else if (orderday % 7 == 2) {
            checkSignBackground(true, true, false, false, false, false, false);
        } else if (orderday % 7 == 3) {
            checkSignBackground(true, true, true, false, false, false, false);
        } else if (orderday % 7 == 4) {
            checkSignBackground(true, true, true, true, false, false, false);
        } else if (orderday % 7 == 5) {
            checkSignBackground(true, true, true, true, true, false, false);
        } else if (orderday % 7 == 6) {
            checkSignBackground(true, true, true, true, true, true, false);
        } else if (orderday > 0 && orderday % 7 == 0) {
            checkSignBackground(true, true, true, true, true, true, true);
        }
        // The button switches to its signed look and is disabled, and the hand is hidden and its
        // loops released, so no second sign-in can start from this screen.
        mTxtSign.setText("明日再来");
        mTxtSign.setTextColor(getResources().getColor(R.color.common_color_black));
        mTxtSign.setBackgroundResource(R.drawable.icon_my_score_btn_signed);
        mTxtSign.setEnabled(false);
        hand.setVisibility(View.GONE);
        releaseAnim();
        String temp = getResources().getString(R.string.my_score_tips);
        // The tips resource is a format string that gets the consecutive-day count. It is passed
        // through Html.fromHtml, so it may carry markup.
        mTxtTips.setText(Html.fromHtml(String.format(temp, orderday + "")));
        // Updates the presenter's cached entity so later reads of it see the user as signed on
        // this day count.
        mPresenter.getSignEntity().orderday = orderday;
        mPresenter.getSignEntity().signed = 1;
        EventBus.getDefault().post(new BaseEvent.SignEvent(1, orderday));
        // A count that wraps to the first day of a week (1, 8, 15, ...) earns
        // reward_default_first; any other count earns reward_default_day. For example, orderday 8
        // gives 8 % 7 == 1, so the first-day reward is used.
        toast("奖励" + (orderday % 7 == 1 ? FixValues.fixStr2(mPresenter.getSignEntity().reward_default_first) : FixValues.fixStr2(mPresenter.getSignEntity().reward_default_day)) + "积分");
        try {
            // The total is updated locally instead of being reloaded. For example, a stored score
            // of "120" plus a reward of "5" is stored and shown as "125". If either string is not
            // a plain integer, the exception is caught and the shown total stays as it was.
            int score = Integer.parseInt(mPresenter.getScore());
            int o = Integer.parseInt(orderday % 7 == 1 ? FixValues.fixStr2(mPresenter.getSignEntity().reward_default_first) : FixValues.fixStr2(mPresenter.getSignEntity().reward_default_day));
            mPresenter.setScore(score + o + "");
            mTxtScore.setText(mPresenter.getScore());
        } catch (Exception e) {
        }

    }

    /**
     * 显示获取优惠券弹框
     */
    private void showGetCouponDialog() {
        CommonDialogs.showSelectDialog(this, "温馨提示", "已连续签到七天，是否领取赠送的额外积分？", "领取",
                "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        toast("调用领取优惠券接口");
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void getDataSuccess(SignEntity result) {
        // A null result or signed == 0 both count as not signed yet: the button is shown in red,
        // enabled, and the hand starts moving. Otherwise the button is shown in its signed look
        // and disabled.
        mTxtSign.setText(result == null || result.signed == 0 ? "签到领积分" : "明日再来");
        mTxtSign.setTextColor(result == null || result.signed == 0 ? getResources().getColor(R.color.common_color_deep_red) : getResources().getColor(R.color.common_color_black));
        mTxtSign.setBackgroundResource(result == null || result.signed == 0 ? R.drawable.icon_my_score_btn : R.drawable.icon_my_score_btn_signed);
        mTxtSign.setEnabled(result == null || result.signed == 0);
        if (result == null || result.signed == 0) {
            hand.setVisibility(View.VISIBLE);
            initAnimal();
        } else {
            hand.setVisibility(View.GONE);
        }
        String temp = getResources().getString(R.string.my_score_tips);
        // The tips count falls back to "0" when the result is null or orderday is 0.
        mTxtTips.setText(Html.fromHtml(result == null || result.orderday == 0 ? String.format(temp, "0") : String.format(temp, result.orderday + "")));

        // The remaining steps read result fields, so a null result stops here and the day cells
        // keep their layout defaults.
        if (result == null) return;
        // The count wraps into the week as in signSuccess. For example, orderday 9 gives 9 % 7 ==
        // 2, so two cells are highlighted; orderday 0 matches no branch.
        if (result.orderday % 7 == 1) {
            checkSignBackground(true, false, false, false, false, false, false);
        } else if (result.orderday % 7 == 2) {
            checkSignBackground(true, true, false, false, false, false, false);
        } else if (result.orderday % 7 == 3) {
            checkSignBackground(true, true, true, false, false, false, false);
        } else if (result.orderday % 7 == 4) {
            checkSignBackground(true, true, true, true, false, false, false);
        } else if (result.orderday % 7 == 5) {
            checkSignBackground(true, true, true, true, true, false, false);
        } else if (result.orderday % 7 == 6) {
            checkSignBackground(true, true, true, true, true, true, false);
        } else if (result.orderday > 0 && result.orderday % 7 == 0) {
            checkSignBackground(true, true, true, true, true, true, true);
        }

        // The first cell shows the first-day reward and the other six show the daily reward, each
        // passed through fixStr2.
        mSign1.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_first)));
        mSign2.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign3.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign4.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign5.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign6.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign7.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
    }

    @Override
    public void getScoreSuccess(String score) {
        // The display uses the formatted value, while the presenter keeps the raw string.
        // signSuccess later parses that raw string as an integer.
        mTxtScore.setText(FixValues.fixStr2(score));
        mPresenter.setScore(score);
    }

    @Override
    public void closeSignScore(SignEntity result) {
        // The text is always the unsigned label here, while the colour, background and enabled
        // state still follow result.signed.
        mTxtSign.setText("签到领积分");
        mTxtSign.setTextColor(result == null || result.signed == 0 ? getResources().getColor(R.color.common_color_deep_red) : getResources().getColor(R.color.common_color_black));
        mTxtSign.setBackgroundResource(result == null || result.signed == 0 ? R.drawable.icon_my_score_btn : R.drawable.icon_my_score_btn_signed);
        mTxtSign.setEnabled(result == null || result.signed == 0);
        if (result == null || result.signed == 0) {
            hand.setVisibility(View.VISIBLE);
            initAnimal();
        } else {
            hand.setVisibility(View.GONE);
        }

        String temp = getResources().getString(R.string.my_score_tips);
        mTxtTips.setText(Html.fromHtml(result == null || result.orderday == 0 ? String.format(temp, "0") : String.format(temp, result.orderday + "")));
        // A null result is treated as check-in being off: only the first cell is highlighted,
        // every cell shows 0 points, and a toast says so before returning.
        if (result == null) {
            checkSignBackground(true, false, false, false, false, false, false);
            mSign1.setText(String.format("%s积分", "0"));
            mSign2.setText(String.format("%s积分", "0"));
            mSign3.setText(String.format("%s积分", "0"));
            mSign4.setText(String.format("%s积分", "0"));
            mSign5.setText(String.format("%s积分", "0"));
            mSign6.setText(String.format("%s积分", "0"));
            mSign7.setText(String.format("%s积分", "0"));
            toast("积分签到未开启");
            return;
        }

        // Unlike getDataSuccess and signSuccess, orderday is compared directly here, without % 7.
        // Only 1 to 7 highlight cells, and 8 or more highlights none.
        if (result.orderday == 1) {
            checkSignBackground(true, false, false, false, false, false, false);
        } else if (result.orderday == 2) {
            checkSignBackground(true, true, false, false, false, false, false);
        } else if (result.orderday == 3) {
            checkSignBackground(true, true, true, false, false, false, false);
        } else if (result.orderday == 4) {
            checkSignBackground(true, true, true, true, false, false, false);
        } else if (result.orderday == 5) {
            checkSignBackground(true, true, true, true, true, false, false);
        } else if (result.orderday == 6) {
            checkSignBackground(true, true, true, true, true, true, false);
        } else if (result.orderday == 7) {
            checkSignBackground(true, true, true, true, true, true, true);
        }

        mSign1.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_first)));
        mSign2.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign3.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign4.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign5.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign6.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
        mSign7.setText(String.format("%s积分", FixValues.fixStr2(result.reward_default_day)));
    }

    @Override
    public void getScoreFail() {
        // Only the display falls back to "0"; the presenter's stored score is not changed here.
        mTxtScore.setText("0");
    }

    @Override
    public void getIntegralMallSuccess(IntegralMallList list) {
        // Cleared first so that the next bottom reach can ask for another page, whichever branch
        // follows.
        loading = false;
        //根据返回的数据进行判断加载跟多
        if (list == null || list.getList() == null || list.getList().size() == 0) {
            // For an empty result, page 1 clears the list; a later page only stops the load-more
            // footer. page stays where the scroll listener advanced it.
            if (page == 1) {
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }

        // 取到数量
        mTotal = list.getTotal();
        // 如果取到的数据的个数<=传递进来的size这说明没有更多数据
        if (mTotal <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // 下拉刷新如果page=1，则应该setNewData
        if (page == 1) {
            // Page 1 replaces the list contents, and later pages append to them.
            mAdapter.setNewData(list.getList());
        } else {
            // 上拉加载的方法
            mAdapter.addData(list.getList());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getIntegralMallFail() {
        // A failed later page steps the page back, so the next scroll to the bottom asks for it
        // again.
        if (loading) {
            // Only a request started by the scroll listener is rolled back. A failure while
            // loading is false leaves page unchanged.
            page--;
            loading = false;
        }
    }

    @Override
    public void signFail() {

    }

    @Override
    protected Class getPresenterClass() {
        return MyScorePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyScoreView.class;
    }

    @OnClick({R.id.score_detail, R.id.score_num, R.id.available_txt, R.id.my_score_more})
    void click(View view) {
        // Available points, the detail link and the total all open the same detail screen.
        switch (view.getId()) {
            case R.id.available_txt:
            case R.id.score_detail:
            case R.id.score_num:
                ARouter.getInstance().build("/mine/ScoreDetailActivity").navigation();
                break;
            case R.id.my_score_more:
                ARouter.getInstance().build("/good/integral/integralMallActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        // The header shows a grey background with red accents and no last-updated time.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_deep_red)
                .setEnableLastTime(false));
        // Load-more is off on the refresh layout because paging is driven by the scroll listener
        // below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pulling down calls refresh, which only closes the header.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
    }


    /**
     * 初始化商品列表recyclerView
     */
    private void initRecyclerView() {
        //Manager为GridLayoutManager,第二个参数为列数
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 添加分隔线
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dip2px(0.5f), false, SpaceItemDecoration.TYPE_GRID);
        // With nested scrolling off, the RecyclerView scrolls as part of the NestedScrollView.
        // That is why the bottom is detected on the scroll view, not by the adapter.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        //设置适配器 计算适配器Item(imageView)宽度
        int imageViewWidth = (int) (ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_32px) * 2);
        mAdapter = new IntegralMallAdapter(this, imageViewWidth / 2);
        mRecyclerView.setAdapter(mAdapter);
        //列表项加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //加载动画只使用一次
        mAdapter.isFirstOnly(true);
        //自定义加载更多提示
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").build());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any exception from looking up the item or its id is swallowed, so a bad tap simply
            // does nothing.
            try {
                IntegralMallList.ListBean entity = mAdapter.getItem(position);
                ARouter.getInstance().build("/good/integral/integralMallDetailsActivity")
                        .withString("goodsId", entity.getId()).navigation();
            } catch (Exception e) {
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {

        }, mRecyclerView);
        // 滑到底部时加载下一页
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height. For example, content of 3000 px in an 1800 px view matches only at scrollY
            // 1200. The test is exact equality.
            if (scrollY == mNestedScrollView.getChildAt(0).getMeasuredHeight() -
                    mNestedScrollView.getMeasuredHeight()) {
                // 判断当前上拉加载的count是否已经加载完数据
                if (mTotal <= page * 10) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                if (loading) {
                    return;
                }
                // page is advanced before the request and stepped back in getIntegralMallFail if
                // the request fails.
                page++;
                loading = true;
                mPresenter.getIntegralMallList(page);
            }
        });
        // 不让RecyclerView获取焦点
        mRecyclerView.setFocusable(false);
    }
    //刷新
    private void refresh() {
        // Closes the refresh header after a 300 ms delay.
        mRefreshLayout.finishRefresh(300);
    }

}
