/*
 * Shows the user's promoted members as a paged list that can be filtered by level and by month,
 * together with a QR code and a share action for the user's invite link. initViews wires the views
 * and then calls loadBaseData, which asks the presenter for page 1 of members and for the invite
 * page. The presenter answers through success or fail for member pages and through getDataSuccess
 * for the invite entity. Pull-to-refresh, a tap on a level tab and a picker choice all go through
 * refresh, which resets page to 1. Scrolling to the end goes through loadMore. The filter state
 * kept in pid, time and page is what every getMember call sends.
 */
package com.milario.component.ui.mine.profit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.MemberAdapter;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.component.widget.qrcode.zxing.QRCodeEncoder;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.MemberList;
import com.milario.model.entity.ProfitTitleEntity;
import com.milario.model.entity.PromoteRecords;
import com.milario.model.helper.UIViewHelper;
import com.milario.presenter.mine.profit.MyMemberPresenter;
import com.milario.view.mine.profit.IMyMemberView;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own IMyMemberView, so the presenter's callbacks land on the success, fail and
 * getDataSuccess methods below.
 */
public class MyMemberActivity extends BaseActivity<MyMemberPresenter, IMyMemberView> implements IMyMemberView {
    @BindView(R.id.promotion_member_count)
    TextView mCount;
    @BindView(R.id.member_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.member_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.profit_record_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.my_member_qr_code)
    ImageView qrCode;  // 二维码
    @BindView(R.id.profit_top_share)
    ImageView ivShare;

    @BindView(R.id.profit_tips)
    LinearLayout topTips;
    @BindView(R.id.my_member_qr_code_p)
    LinearLayout layout;   // 二维码父视图
    @BindView(R.id.my_member_choose)
    LinearLayout chooseView;
    @BindView(R.id.profit_right_tv)
    TextView mRightTv;
    @BindView(R.id.profit_right_arrow)
    ImageView mRightIv;
    MemberAdapter mAdapter;
    /**
     * The adapter is handed this same list object and holds it as its data.
     */
    List<PromoteRecords> mDatas = new ArrayList<>();
    /**
     * Number of the last requested member page, starting at 1; loadMore assumes pages of 10 rows.
     */
    int page = 1;
    /**
     * Total member count reported by the latest non-empty response; loadMore compares it with page
     * * 10.
     */
    int total = 0;
    /**
     * Side length in pixels for the QR bitmap, set by initQrParams before any invite data can
     * arrive.
     */
    int qrCodeWidth;
    CommonEntity user; // 分享的用户对象

    /**
     * Level filter sent with every member request; a tab click replaces it with that tab's pid.
     */
    String pid = "0";
    /**
     * Month filter sent with every member request; an empty string is what the "全部" choice
     * restores.
     */
    String time = "";
    /**
     * Guards initIndicator so the tabs are built only from the first non-empty levellist; later
     * levellists are ignored.
     */
    boolean isTitleInited = false;
    /**
     * Holds the last encoded QR bitmap so that onDestroy can recycle it.
     */
    Bitmap bitmap = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is created in initQrCode, and only once invite data with a non-empty url has
        // arrived, so it can still be null here.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_member);
        // Binding has to come first, because every init step after it reads the bound view fields.
        ButterKnife.bind(this);

        setTitleText(R.string.my_member_title);
        initCustomOptionPicker();
        initRefreshLayout();
        initRecyclerView();
        // Must run before loadBaseData, since initQrCode encodes at qrCodeWidth, which this step
        // sets.
        initQrParams();
        setOnClick();
        initAppBar();
        loadBaseData();
    }

    private void chooseTime() {
        // Rebuilds the picker if the reference was lost; in normal flow initViews has already
        // built it.
        if(mOptionsPickerView==null){
            initCustomOptionPicker();
        }
        showChooseDateDialog();
        // Animates the arrow over 300 ms when the picker opens; the picker's dismiss listener
        // animates it back.
        UIViewHelper.animationIvClose(mRightIv,null,300);
    }


    /**
     * 允许appbar拖动
     */
    private void initAppBar() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.trends_title_bar);
        // Assumes the bar's CoordinatorLayout behavior is an AppBarLayout.Behavior; any other
        // behavior would make this cast fail or give null.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                // Returning true lets the user drag the bar by touching the bar itself in every
                // state.
                return true;
            }
        });
    }

    private void setOnClick() {
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // cannot open two dialogs.
        addDisposable(RxView.clicks(ivShare).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> shareDialog()));
        addDisposable(RxView.clicks(chooseView).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> chooseTime()));
    }

    /**
     * 分享
     */
    void shareDialog() {
        // Sharing stays a no-op until getDataSuccess has stored the invite entity.
        if (user == null) return;
        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int type) {
                // Type 1 passes scene 0 and type 2 passes scene 1 to the share call; any other
                // type does nothing and is not counted.
                if (type == 1) {
                    Wxpay.getInstance().shareWebToWx(MyMemberActivity.this, 0, user.title, user.description, user.url);
                    mPresenter.countShare();
                } else if (type == 2) {
                    Wxpay.getInstance().shareWebToWx(MyMemberActivity.this, 1, user.title, user.description, user.url);
                    mPresenter.countShare();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 设置坐标参数
     */
    private void initQrParams() {
        int screenWidth = ScreenUtil.getScreenWidthPix(this);
        int centerWidth = 225, centerHeight = 237;
        // Scales 237 by the screen width over 225 in integer math; at a 1080 px screen this is
        // 255960 / 225 = 1137.
        int qrBottomHeight = centerHeight * screenWidth / centerWidth;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Continuing that example, 1137 * 297 / 790 = 427 px from the top, and the tips bar below
        // is given this same height.
        params.topMargin = qrBottomHeight * 297 / 790;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.setLayoutParams(params);

        // The width part is integer math before the float dimension is subtracted; at 1080 px,
        // 1080 * 286 / 750 = 411, minus twice the 22px dimension.
        int radius = (int) (screenWidth * 286 / 750 - getResources().getDimension(R.dimen.mar_pad_len_22px) * 2);
        qrCodeWidth = radius;
        qrCode.setLayoutParams(new LinearLayout.LayoutParams(radius, radius));

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, params.topMargin);
        topTips.setLayoutParams(params2);
    }

    @Override
    public void loadBaseData() {
        // Always requests with showProgress false, so the first load shows no progress dialog.
        mPresenter.getMember(pid, time, page, false);
        mPresenter.getInvitePage();
    }

    @Override
    protected Class getPresenterClass() {
        return MyMemberPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyMemberView.class;
    }


    /**
     * 初始化指示器
     */
    private void initIndicator(final List<ProfitTitleEntity> titles) {
        // Ignores null or empty level lists, so the tabs can still be built by a later response.
        if (titles == null || titles.size() == 0) return;
        if(isTitleInited) return;
        KLog.e("init indicator");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Four titles or fewer share the width evenly; five or more keep their natural widths and
        // scroll.
        if (titles.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                colorTransitionPagerTitleView.setText(titles.get(index).title);
                colorTransitionPagerTitleView.setTextSize(15f);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#D51F24"));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // A tap on the tab that is already selected does not reload the list.
                    if (index == mPresenter.getIndex()) {
                        return;
                    }
                    mPresenter.setIndex(index);
                    // There is no pager, so the indicator is moved by hand to show the tapped tab
                    // as selected.
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    magicIndicator.setSelected(true);
                    pid = titles.get(index).pid;
                    // Requests page 1 for the new level with a progress indicator.
                    refresh(true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.common_color_deep_red));
                indicator.setRoundRadius(dip2px(2));
                indicator.setLineHeight(dip2px(2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        isTitleInited = true;
        // Marks the first tab as selected, which matches a starting pid of "0" only if the first
        // level carries that pid.
        magicIndicator.onPageSelected(0);
    }


    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        // Paging is driven by the adapter's own load-more listener, not by the refresh layout.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        // A pull refresh reloads page 1 without a progress dialog, because the refresh header
        // already shows progress.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(false));
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new MemberAdapter(this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Shown by the adapter whenever setNewData(null) leaves the list empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_white,null);
        TextView mTip = emptyView.findViewById(R.id.empty_tv);
        mTip.setText("您还没有成员哦");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
    }

    private void refresh(boolean showProgress) {
        // Reset before the request so that success and fail treat the reply as a first page.
        page = 1;
        mPresenter.getMember(pid, time, page, showProgress);
    }

    public void loadMore() {
        // With pages of 10, total 25 gives a request for page 3 after page 2 (25 > 20); at page 3
        // the check 25 <= 30 ends paging.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
            return;
        }
        page++;
        mPresenter.getMember(pid, time, page, false);
    }

    @Override
    public void success(MemberList list) {
        // A null reply on page 1 clears the list and stops the refresh; on later pages it only
        // ends that load-more.
        if (list == null) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            mCount.setText("0人");
            return;
        }
        // Runs before the empty-list check, so the level tabs are built even when the current
        // filter has no members.
        initIndicator(list.levellist);
        // A reply with no rows or with a blank total is treated as empty for this page.
        if (list.list ==null || list.list.size() ==0 || TextUtils.isEmpty(list.total)) {
            if (page == 1) {
                mCount.setText("0人");
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        total = list.getTotalDataSize();
        // canLoadMore decides from the current page whether another page exists; if not, the
        // adapter shows its end state.
        if (!list.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        }else{
            //加载更多的触发
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows and stops the pull refresh; later pages append and finish the
        // load-more.
        if (page == 1) {
            mAdapter.setNewData(list.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list.list);
            mAdapter.loadMoreComplete();
        }
        mCount.setText(total+"人");
    }

    @Override
    public void getDataSuccess(CommonEntity entity) {
        user = entity;
        // Redraws the QR code for the new entity; the share dialog reads the same stored entity.
        initQrCode();
    }

    private void initQrCode() {
        if(user == null) return ;
       if(!TextUtils.isEmpty(user.url)){
           //设置logo
           bitmap = QRCodeEncoder.syncEncodeQRCode(user.url, qrCodeWidth, getResources().getColor(R.color.common_color_black)
                   , BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
           if(bitmap != null){
               // Set as the background, so the view's size comes from the layout params set in
               // initQrParams.
               qrCode.setBackground(new BitmapDrawable(bitmap));
           }
       }
    }

    @Override
    public void fail() {
        // page is rolled back on failure, so the next loadMore asks for the same page again.
        if (page == 1) {
            mCount.setText("0人");
            mAdapter.setNewData(null);
            mRefreshLayout.finishRefresh();
        } else {
            // The adapter is put into its end state, so another load only starts when the list is
            // refreshed again.
            page--;
            mAdapter.loadMoreEnd();
            mAdapter.loadMoreComplete();
        }
    }


    /**
     * Built once in initViews and shown on each tap of the time chooser.
     */
    OptionsPickerView mOptionsPickerView;

    private void showChooseDateDialog() {
        mOptionsPickerView.show();
    }

    /**
     * 定制选择器
     */
    private void initCustomOptionPicker() {//条件选择器初始化
        // Calendar.MONTH counts from 0, and this value is used directly as the preselected index
        // of the month column.
        int month = Calendar.getInstance().get(Calendar.MONTH);//当前月
        //条件器
        mOptionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // The picker's indexes select from the presenter's year and month lists; the same
            // lists are given to the picker below.
            String year = mPresenter.getYears().get(options1);
            String month1 = mPresenter.getMonth().get(option2);  //月
            if ("全部".equalsIgnoreCase(year)) { //全部
                mRightTv.setText("全部时间");
                // Each branch returns without a request when the chosen filter equals the current
                // time, so choosing the same option twice does not reload.
                if (TextUtils.isEmpty(time)) return;
                time = "";
                refresh(true);
            } else if ("全年".equalsIgnoreCase(month1)) { //全年
                mRightTv.setText(year);
                // A whole-year choice sends the year label exactly as listed, while the label is
                // updated even when nothing changes.
                if (time.equalsIgnoreCase(year)) return;
                time = year;
                refresh(true);
            } else {   //默认
                String date = year + month1;
                // Removes the 年 and 月 characters and joins the two parts with a hyphen, so a year
                // label and a month label become "year-month".
                String query = year.replaceAll("年", "") + "-" + month1.replaceAll("月", "");
                if (time.equalsIgnoreCase(query)) return;
                time = query;
                mRightTv.setText(date);
                refresh(true);
            }

        })
                .setTitleSize(15)//标题文字大小
                .setContentTextSize(14)//内容文字大小
                .setTitleText("选择时间")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.common_color_blue))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setSelectOptions(0, month)
                .setCyclic(false, true, false)
                .setOutSideCancelable(true)
                .build();
        mOptionsPickerView.setNPicker(mPresenter.getYears(),mPresenter.getMonth(),null);
        mOptionsPickerView.setOnDismissListener(o -> {
            UIViewHelper.animationIvOpen(mRightIv,null,300);
        });
    }

}
