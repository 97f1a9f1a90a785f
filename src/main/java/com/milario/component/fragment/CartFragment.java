/*
 * Runs the shopping-cart screen: the cart is reloaded through CartPresenter on every resume and
 * shown as merchant or bundle groups with nested goods rows, while recommended goods fill a
 * two-column staggered list that pages as the outer NestedScrollView reaches its bottom. Check,
 * count, spec and delete actions are sent to the presenter first, and only the matching view
 * callbacks (updateChoose, updateSuccess, deleteGoodsSuccess) change mDatas, sync the visible
 * checkboxes and rerun calculate. calculate rebuilds the totals, stores the cart count in MMKV and
 * posts an UpdateCount event. The flag field switches the bottom button between paying and
 * deleting. onAttach must run before initView so that mContext and the status-bar height are
 * ready, and initView's EventBus registration is undone in onDestroy.
 */
package com.milario.component.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.common.constant.ConstantValues;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.CartAdapter;
import com.milario.component.adapter.CartIntroduceAdapter;
import com.milario.component.adapter.CartItemAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.bean.CartGoodsBean;
import com.milario.model.entity.CartData;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.SpecItemEntity;
import com.milario.model.entity.SpecsEntity;
import com.milario.model.entity.SpecsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.cart.CartPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.utils.Util;
import com.milario.view.cart.ICartFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is also the ICartFragmentView that its presenter drives; getPresenterClass and
 * getViewClass return the same two classes that BaseFragment is parameterized with.
 */
public class CartFragment extends BaseFragment<CartPresenter, ICartFragmentView> implements ICartFragmentView {

    /**
     * Title-bar toggle between edit and done; it is hidden whenever the cart is empty or the user
     * is logged out.
     */
    @BindView(R.id.fragment_cart_right) TextView mTxtTitleEdit;

    /**
     * Set INVISIBLE rather than GONE in edit mode, so the bottom bar keeps its layout while the
     * amount is hidden.
     */
    @BindView(R.id.fragment_money_view) View mBottomMoneyView;
    @BindView(R.id.fragment_discounts_money) TextView mTxtDiscountsPrice;
    @BindView(R.id.fragment_all_money) TextView mTxtAllPrice;
    @BindView(R.id.fragment_button) TextView mTxtButton;
    @BindView(R.id.fragment_cart_count) TextView mTxtChooseCount;

    @BindView(R.id.cart_content) View mContentView;
    @BindView(R.id.fragment_cart_bottom) View mBottomView;//底部整体布局
    /**
     * Select-all box; the touch listener in initListener consumes every event, so its checked
     * state only changes when code sets it.
     */
    @BindView(R.id.all_checkbox) CheckBox mCheckBox;
    /**
     * Not bound by ButterKnife; it is taken from the empty view inflated in initRecyclerView, so
     * unLoginView and loginView only work after that has run.
     */
    TextView mEmptyBtn;
    @BindView(R.id.fragment_status_cart_bar) View mStatusView;
    /**
     * Filled in onAttach; 0 means the height could not be read, and initView then uses 25dp
     * instead.
     */
    int statusHeight = 0;

    /**
     * Edit mode: when true the bottom button deletes instead of paying; toggled by the title click
     * and reset on pause and when a deletion empties the cart.
     */
    private boolean flag = false;
    @BindView(R.id.fragment_cart_scroll) NestedScrollView mNestedScrollView;
    @BindView(R.id.fragment_recycler_view) RecyclerView mGoodsRecyclerView;
    @BindView(R.id.fragment_cart_intro_title) View mIntroTitle;
    @BindView(R.id.fragment_introduce_recycler_view) RecyclerView mIntroduceRecyclerView;
    CartAdapter mAdapter;
    /**
     * Rows shown by mAdapter; the group and child positions passed to every adapter callback are
     * used as indices into this list, so it must match what the adapter draws.
     */
    List<CartGoodsBean> mDatas = new ArrayList<>();
    /*底部数据*/
    List<GoodsEntity> intruduces = new ArrayList<>();
    /**
     * Price and count of the checked, valid goods, zeroed and rebuilt by each calculate call.
     */
    private double mTotalPrice = 0.00;
    private int mTotalCount = 0;
    /*推荐商品*/
    CartIntroduceAdapter mIntroduceAdapter;
    /**
     * A 1-based page number; total <= pagesize * 10 is taken as the last page, e.g. total 25 asks
     * for more at pages 1 and 2 (10, 20) and stops at page 3 (30).
     */
    int pagesize = 1;//分页
    /**
     * Number of recommended goods reported by the last successful page, parsed in getGoodsSuccess.
     */
    int total = 0;
    /**
     * True while a scroll-triggered page request is in flight; it blocks a second request and
     * tells getGoodsFail whether pagesize must be stepped back.
     */
    boolean loading;
    int itemWidth = 0;
    @BindView(R.id.fragment_cart_refresh) SmartRefreshLayout mRefreshLayout;
    Context mContext;
    int from = 0;//2 时跳转 HomeActivity，否则通过 EventBus 切换

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity is kept instead of the passed context; the item click handler later
        // casts it to BaseActivity.
        this.mContext = getActivity();
        // Read here so the spacer can be sized when initView runs.
        statusHeight = Util.getStatusBarHeight(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is refetched on every resume rather than once, so the list follows the server
        // after any other screen returns.
        mPresenter.loadCartList();
    }

    public static BaseFragment newInstance() {
        return new CartFragment();

    }

    /**
     * The type is read back into from in initView; 2 gives a 1px status spacer and makes the empty
     * button start HomeActivity instead of posting an event.
     */
    public static BaseFragment newInstance(int type) {
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        cartFragment.setArguments(bundle);
        return cartFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the destroyed fragment would keep
        // receiving login events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Must come first: every @BindView field is null until this binding runs.
        ButterKnife.bind(this, mRootView);

        if (statusHeight == 0) {
            statusHeight = ScreenUtil.dip2px(mContext, 25);
        }
        // Registered here so that loginStatusChange can reload the recommendations when the login
        // state changes.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            from = getArguments().getInt("type", 0);
        }
        // The spacer takes the full status-bar height unless from is 2, when it shrinks to 1px.
        if (from != 2) {
            mStatusView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        } else {
            mStatusView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Builds the refresh header, both lists and the select-all listener, then hands the
        // content view to initUiStatus.
        init();

    }

    private void init() {
        initRefresh();
        initRecyclerView();
        initIntroduce();
        initListener();
        initUiStatus(mContentView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops edit mode, so the cart reopens in pay mode with recommendations
        // visible.
        if (flag) {
            flag = false;
            setVisible();
        }
    }

    @Override
    public void unLoginView() {
        // Logged out: the empty-view button is relabelled, the list cleared and the edit toggle
        // and bottom bar hidden; the button's click checks the login state itself, so only the
        // label depends on this.
        mEmptyBtn.setText("去登录");
        mAdapter.setNewData(null);
        mTxtTitleEdit.setVisibility(View.GONE);
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    public void loginView() {
        // Only the label changes; the list and bottom bar follow loadSuccess and setBottomData.
        mEmptyBtn.setText("去首页");
    }

    @Override
    protected void initData() {
        // Only the first recommendation page is requested here; the cart itself comes from
        // onResume.
        mPresenter.getIntroduce(pagesize);
    }

    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(mContext);
        classicsHeader.setDrawableArrowSize(12);
        classicsHeader.setPrimaryColorId(R.color.common_color_light_grey1);
        classicsHeader.setAccentColorId(R.color.common_color_red);
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        // Load-more on the refresh layout is off because paging of recommendations is driven by
        // the NestedScrollView listener in initIntroduce.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh reloads both the cart and page 1 of the recommendations.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRecyclerView.setLayoutManager(layoutManager);
        mGoodsRecyclerView.setHasFixedSize(true);
        SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtil.dip2px(mContext, 2), false, SpaceItemDecoration.TYPE_LIST);
        mGoodsRecyclerView.addItemDecoration(decoration);
        mGoodsRecyclerView.setLayoutManager(layoutManager);
        // Group checkbox: sends a type 2 selection with child -1 and "1" or "0" for checked; a
        // group that isGroup accepts is addressed by its id with merchant "all", any other by its
        // merchid with goods "all". Local state changes only once updateChoose comes back.
        mAdapter = new CartAdapter(mContext, mDatas, (position, isChecked) -> {
            try {
                CartGoodsBean bean = mAdapter.getData().get(position);
                if (isChecked) {
                    if (mPresenter.isGroup(bean.group)) {
                        mPresenter.updateChoose("all", mDatas.get(position).id, "1", position, -1, 2);
                    } else {
                        mPresenter.updateChoose(mDatas.get(position).merchid, "all", "1", position, -1, 2);
                    }
                } else {
                    if (mPresenter.isGroup(bean.group)) {
                        mPresenter.updateChoose("all", mDatas.get(position).id, "0", position, -1, 2);
                    } else {
                        mPresenter.updateChoose(mDatas.get(position).merchid, "all", "0", position, -1, 2);
                    }
                }
            } catch (Exception e) {
                toast("哎呦，出错嘞");
            }
        }, new CartItemAdapter.CheckChildInterface() {
            @Override
            public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
                if (isChecked) {
                    // One goods row: type 3 with the goods id and merchant "all", keeping both
                    // positions for the reply.
                    mPresenter.updateChoose("all", mDatas.get(groupPosition).list.get(childPosition).id, "1", groupPosition, childPosition, 3);
                } else {
                    mPresenter.updateChoose("all", mDatas.get(groupPosition).list.get(childPosition).id, "0", groupPosition, childPosition, 3);
                }
            }

            @Override
            public void clickCount(int groupPosition, int childPosition, int totalCount, String goodsID, String specs, String optionID) {
                // Count change of one goods row, type 3, with its option id so the presenter can
                // update that exact spec.
                mPresenter.updateCount(specs, String.valueOf(totalCount), goodsID, groupPosition, childPosition, 3, optionID);
            }

            @Override
            public void clickGroupCount(int groupPosition, int childPosition, int total, String merchID, String specs) {
                // Count change of a whole bundle, type 2, keyed by the merchant id and sent with
                // an empty option id.
                mPresenter.updateCount(specs, String.valueOf(total), merchID, groupPosition, childPosition, 2, "");
            }

            @Override
            public void chooseType(int groupPosition, int childPosition) {
                // Spec change: a bundle sends its group id, type 2 and the bundle total; a plain
                // goods row sends its own id, type 3 and total "0". The reply arrives in
                // getSpecSuccess, and any exception is dropped silently.
                try {
                    CartGoodsBean bean = mAdapter.getData().get(groupPosition);
                    if (mPresenter.isGroup(bean.group)) {
                        mPresenter.getGoodsType(bean.list.get(childPosition).goodsid, bean.id, 2, bean.list.get(childPosition).specs, bean.total);
                    } else {
                        mPresenter.getGoodsType(bean.list.get(childPosition).goodsid, bean.list.get(childPosition).id, 3, bean.list.get(childPosition).specs, "0");
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void toSimilar(int groupPosition, int childPosition) {
            }

        });
        mGoodsRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();
        // Inflated without a parent; its button is kept in mEmptyBtn so the login callbacks can
        // relabel it later.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty_with_btn_cart, null);
        TextView emptyTxt = emptyView.findViewById(R.id.empty_tv);
        mEmptyBtn = emptyView.findViewById(R.id.empty_btn);
        emptyTxt.setText("购物车里空空如也");
        mEmptyBtn.setText("去首页");
        mEmptyBtn.setOnClickListener(v -> {
            // The action is chosen at click time from the login state, not from the current label.
            if (UserInfoManager.isLogin()) {
                // From 2 a new HomeActivity is started with the home tag as an extra; otherwise a
                // toHomeEvent is posted for the host to switch tabs.
                if (from == 2) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("fragment_tag_key", "home_fragment_tag");
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post(new BaseEvent.toHomeEvent("home_fragment_tag"));
                }
            } else {
                toLogin();
            }
        });
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void toLogin() {
        // Opens the login screen by ARouter path with the open/out transition, using the hosting
        // activity as the context.
        ARouter.getInstance().build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .navigation(mContext);
    }

    @Override
    public void showNoDataDialog(String msg) {
        // One-button notice; confirming reloads the cart, and cancelling does nothing.
        CommonDialogs.showOneBtnDialog(mContext, "温馨提示", msg, "确定", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.loadCartList();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void showOverSeaDialog() {
        // The answer "1" (in any case) continues with "1"; any other value, including null,
        // continues with "2".
        CommonDialogs.showOverSeaDialog(mContext, type -> {
            if ("1".equalsIgnoreCase(type)) {
                mPresenter.toSubmitSecond("1");
            } else {
                mPresenter.toSubmitSecond("2");
            }
        });
    }

    private void initIntroduce() {
        // Two vertical columns of recommended goods.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mIntroduceRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtil.dip2px(mContext, 8), false, SpaceItemDecoration.TYPE_STAGGERED);
        mIntroduceRecyclerView.setHasFixedSize(true);
        mIntroduceRecyclerView.addItemDecoration(decoration);
        // Screen width minus 24dp in pixels, passed to the adapter as the largest image height.
        int imgMaxHeight = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dip2px(getActivity(), 24);
        itemWidth = imgMaxHeight;
        mIntroduceAdapter = new CartIntroduceAdapter(mContext, intruduces, imgMaxHeight);
        mIntroduceRecyclerView.setAdapter(mIntroduceAdapter);
        // The list scrolls as part of the outer NestedScrollView, which is why the scroll listener
        // below triggers paging.
        mIntroduceRecyclerView.setNestedScrollingEnabled(false);
        mIntroduceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mIntroduceAdapter.isFirstOnly(true);
        mIntroduceAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(mContext).setLoadEndText("已经到底了").build());
        // This listener only marks the end once total fits in the pages already loaded; it never
        // requests a page itself.
        mIntroduceAdapter.setOnLoadMoreListener(() -> {
            if (total <= pagesize * 10) {
                mIntroduceAdapter.loadMoreEnd();
            }

        }, mIntroduceRecyclerView);
        mIntroduceAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // A goods item with status "0" only shows a toast; any other opens its detail
                // screen by id and groupstype, with exceptions ignored.
                GoodsEntity goodsEntity = mIntroduceAdapter.getData().get(position);
                if ("0".equalsIgnoreCase(FixValues.fixStr(goodsEntity.status))) {//0：下架
                    ((BaseActivity) mContext).toast("此商品已下架");
                    return;
                }
                ActivityStartUtils.startToGoodsDetail(goodsEntity.id, goodsEntity.groupstype);
            } catch (Exception ignored) {

            }

        });
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight()) {//滚动到了底部
                // Example: with total 25 and pagesize 2, 25 > 20 so page 3 is requested; at
                // pagesize 3, 25 <= 30 and the end footer is shown instead.
                if (total <= pagesize * 10) {
                    mIntroduceAdapter.loadMoreEnd();
                    return;
                }
                if (loading) {
                    return;
                }
                // The page is advanced before the request; getGoodsFail steps it back if that
                // request fails.
                pagesize++;
                loading = true;
                mPresenter.getIntroduce(pagesize);
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return CartPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICartFragmentView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @OnClick({R.id.fragment_cart_right, R.id.fragment_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.fragment_cart_right:
                // Toggles edit mode; setVisible redraws the title, button and bottom area from the
                // new value.
                flag = !flag;
                setVisible();
                break;
            case R.id.fragment_button:
                // Edit mode collects ids to delete: bundle groups only when wholly checked, by
                // group id; other merchants by each child whose selected is "1". Children of a
                // bundle are never added one by one.
                if (flag) {
                    List<String> toBeChild = new ArrayList<>();
                    List<String> toBeGroup = new ArrayList<>();
                    for (int i = 0; i < mDatas.size(); i++) {
                        boolean group = mPresenter.isGroup(mDatas.get(i).group);
                        if (group) {
                            if (mDatas.get(i).ischeckall) {
                                toBeGroup.add(mDatas.get(i).id);
                            }
                        } else {
                            List<GoodsEntity> children = mDatas.get(i).list;
                            for (int j = 0; j < children.size(); j++) {
                                if ("1".equalsIgnoreCase(FixValues.fixStr2(children.get(j).selected))) {
                                    toBeChild.add(children.get(j).id);
                                }

                            }

                        }
                    }
                    // Nothing selected: a toast replaces the confirmation dialog.
                    if (toBeChild.size() == 0 && toBeGroup.size() == 0) {
                        toast("没有需要删除的商品");
                        return;
                    }
                    showDeleteDialog(toBeChild, toBeGroup);
                } else {
                    // Pay mode: checkout is left to the presenter.
                    mPresenter.toSubmit();
                }
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog(List<String> toBeDeleteChildren, List<String> toBeDeleteGroup) {
        CommonDialogs.showSelectDialog(mContext, "删除确认", "确定删除所选商品???", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // Deletion runs only on confirm; the rows are removed locally later, in
                // deleteGoodsSuccess.
                mPresenter.deleteGoods(toBeDeleteChildren, toBeDeleteGroup);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void refresh() {
        // The page is reset to 1 before the request so getGoodsSuccess replaces the
        // recommendations instead of appending to them.
        mPresenter.loadCartList();
        pagesize = 1;
        mPresenter.getIntroduce(pagesize);
    }

    private void initListener() {
        // On ACTION_UP the inverse of the box's current state is sent as a type 1 choice with both
        // positions -1; returning true consumes every event, so the box never toggles itself and
        // changes only through doCheckAll.
        mCheckBox.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (mCheckBox.isChecked()) {
                        mPresenter.updateChoose("all", "all", "0", -1, -1, 1);
                    } else {
                        mPresenter.updateChoose("all", "all", "1", -1, -1, 1);
                    }
                    break;
            }
            return true;
        });
    }

    void notifyGroupCheck(int groupPosition, boolean ischeckall) {
        // The group position is used directly as the adapter position; a row off screen has no
        // holder, and then nothing is drawn here.
        RecyclerView.ViewHolder viewHolder = mGoodsRecyclerView.findViewHolderForAdapterPosition(groupPosition);
        if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            CheckBox checkBox = holder.getView(R.id.item_home_merchant);
            checkBox.setChecked(ischeckall);
        }
    }

    /**
     * The child row is searched inside the group row's nested cart_right_recycler, so both rows
     * must be on screen for the box to change.
     */
    void notifyChildCheck(int groupPosition, int childPosition, boolean ischeckall) {
        RecyclerView.ViewHolder viewHolder = mGoodsRecyclerView.findViewHolderForAdapterPosition(groupPosition);
        if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            RecyclerView childRecyclerView = holder.getView(R.id.cart_right_recycler);
            RecyclerView.ViewHolder holder_child = childRecyclerView.findViewHolderForAdapterPosition(childPosition);
            if (holder_child != null && holder_child instanceof BaseViewHolder) {
                CheckBox child = ((BaseViewHolder) holder_child).getView(R.id.item_home_goods);
                child.setChecked(ischeckall);
            }
        }
    }

    /**
     * 点击整个ALL
     */
    private void doCheckAll(boolean ischeckall) {
        // Every group flag and every child's selected string ("1" or "0") take the new value
        // before the totals are rebuilt.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).ischeckall = ischeckall;
            notifyGroupCheck(i, ischeckall);
            List<GoodsEntity> children = mDatas.get(i).list;
            for (int j = 0; j < children.size(); j++) {
                children.get(j).selected = ischeckall ? "1" : "0";
                notifyChildCheck(i, j, ischeckall);
            }
        }
        mCheckBox.setChecked(ischeckall);
        calculate();
    }

    /**
     * 点击组本地处理
     */
    private void dealCheckGroup(int groupPosition, boolean ischeckall) {
        // A group change overwrites all of its children's selected strings, then select-all is
        // re-derived from the group flags.
        CartGoodsBean bean = mDatas.get(groupPosition);
        bean.ischeckall = ischeckall;
        notifyGroupCheck(groupPosition, ischeckall);
        List<GoodsEntity> children = bean.list;
        for (int j = 0; j < children.size(); j++) {
            children.get(j).selected = ischeckall ? "1" : "0";
            notifyChildCheck(groupPosition, j, ischeckall);
        }
        if (isCheckAll()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
        calculate();
    }

    /**
     * After setting one child, the loop keeps flag true only if every child now matches the new
     * value; e.g. checking the last unchecked of three children checks the group, while unchecking
     * any child unchecks it.
     */
    void dealCheckChild(int groupPosition, int childPosition, boolean ischeckall) {
        CartGoodsBean bean = mDatas.get(groupPosition);
        List<GoodsEntity> children = mDatas.get(groupPosition).list;
        children.get(childPosition).selected = ischeckall ? "1" : "0";
        notifyChildCheck(groupPosition, childPosition, ischeckall);
        boolean flag = false;
        for (int j = 0; j < children.size(); j++) {
            if ((children.get(j).selected.equalsIgnoreCase("1") == ischeckall)) {
                flag = true;
            } else {
                flag = false;
                break;
            }
        }
        if (flag) {
            bean.ischeckall = ischeckall;
            notifyGroupCheck(groupPosition, ischeckall);
        } else {
            bean.ischeckall = false;
            notifyGroupCheck(groupPosition, false);
        }
        // Select-all is mirrored into the presenter's CartData here as well as onto the box.
        if (isCheckAll()) {
            mCheckBox.setChecked(true);
            CartData cartData = mPresenter.getmAllData();
            cartData.ischeckall = true;
            mPresenter.setmAllData(cartData);
        } else {
            mCheckBox.setChecked(false);
            CartData cartData = mPresenter.getmAllData();
            cartData.ischeckall = false;
            mPresenter.setmAllData(cartData);
        }
        calculate();
    }

    /**
     * True only when no group has ischeckall false, so an empty cart counts as all checked.
     */
    private boolean isCheckAll() {
        boolean flag = true;
        for (CartGoodsBean group : mDatas) {
            if (!group.ischeckall) {
                return false;
            }
        }
        return flag;
    }

    /**
     * Edit mode swaps the title and button texts, hides the amount (INVISIBLE) and hides the
     * recommendation list and its title.
     */
    private void setVisible() {
        if (flag) {
            mTxtTitleEdit.setText(R.string.fragment_title_done);
            mTxtButton.setText(R.string.cart_to_delete);
            mBottomMoneyView.setVisibility(View.INVISIBLE);
            mIntroduceRecyclerView.setVisibility(View.GONE);
            mIntroTitle.setVisibility(View.GONE);
        } else {
            mTxtTitleEdit.setText(R.string.fragment_title_edit);
            mTxtButton.setText(R.string.cart_to_pay);
            mBottomMoneyView.setVisibility(View.VISIBLE);
            mIntroduceRecyclerView.setVisibility(View.VISIBLE);
            mIntroTitle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs after the server has deleted: removes every group with ischeckall set and every child
     * with selected "1", using the local flags rather than the returned ids.
     */
    private void doDelete() {
        List<CartGoodsBean> toBeDeleteGroups = new ArrayList<CartGoodsBean>();
        for (int i = 0; i < mDatas.size(); i++) {
            CartGoodsBean group = mDatas.get(i);
            if (group.ischeckall) {
                toBeDeleteGroups.add(group);
            }
            // Children are gathered first and removed after the loop, so the list is not changed
            // while it is being indexed.
            List<GoodsEntity> toBeDeleteChildren = new ArrayList<GoodsEntity>();
            List<GoodsEntity> children = mDatas.get(i).list;
            for (int j = 0; j < children.size(); j++) {
                if ("1".equalsIgnoreCase(FixValues.fixStr2(children.get(j).selected))) {
                    toBeDeleteChildren.add(children.get(j));
                }
            }
            children.removeAll(toBeDeleteChildren);
        }
        mDatas.removeAll(toBeDeleteGroups);
        mAdapter.notifyDataSetChanged();
        // If the deletion emptied the cart while in edit mode, edit mode ends, the edit toggle and
        // bottom bar are hidden and the recommendations are shown again.
        if ((mAdapter.getData() == null || mAdapter.getData().size() == 0) && flag) {
            flag = false;
            mTxtTitleEdit.setText(R.string.fragment_title_edit);
            mTxtButton.setText(R.string.cart_to_pay);
            mBottomMoneyView.setVisibility(View.INVISIBLE);
            mTxtTitleEdit.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            mIntroTitle.setVisibility(View.VISIBLE);
            mIntroduceRecyclerView.setVisibility(View.VISIBLE);
            mIntroduceRecyclerView.setFocusable(false);
            mGoodsRecyclerView.setFocusable(true);
        }
        calculate();
    }

    @Override
    public void loadSuccess(List<CartGoodsBean> list) {
        mRefreshLayout.finishRefresh();
        // The list is replaced, so later positions index the new data; calculate is not run, so
        // the bottom bar keeps what setBottomData last set until a local change recomputes it.
        mDatas = list;
        mAdapter.setNewData(mDatas);

    }

    @Override
    public void setBottomData(CartData data) {
        // A null result or an empty merchant list hides the amount, the edit toggle and the whole
        // bottom bar.
        if (data == null || data.merch_list == null || data.merch_list.size() == 0) {
            mBottomMoneyView.setVisibility(View.INVISIBLE);
            mTxtTitleEdit.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
        } else {
            mBottomMoneyView.setVisibility(View.VISIBLE);
            mTxtTitleEdit.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.VISIBLE);
            mCheckBox.setChecked(data.ischeckall);
            mTxtChooseCount.setText(String.format("(已选%s件)", FixValues.fixStr2(data.total)));
            String totalMoney = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(data.totalprice));
            ColorStateList css = ColorStateList.valueOf(0xFFD51F24);
            SpannableStringBuilder txt = new SpannableStringBuilder(totalMoney);
            // The span runs from index 1 to length - 2, enlarging and colouring the amount while
            // the first character and the last two keep the normal style; e.g. for a 7-character
            // string, characters 1 to 4 are styled.
            txt.setSpan(new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_38px), css, null), 1, totalMoney.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxtAllPrice.setText(txt);
        }
    }

    @Override
    public void updateSuccess(String total, int groupPosition, int childPosition, int type) {
        // Type 3 stores the new count on one goods row, any other type on the whole group; the
        // list is then redrawn and the totals rebuilt.
        if (type == 3) {
            CartGoodsBean bean = mDatas.get(groupPosition);
            GoodsEntity child = bean.list.get(childPosition);
            child.total = total;
            bean.list.set(childPosition, child);
            mDatas.set(groupPosition, bean);
            mAdapter.notifyDataSetChanged();
        } else {
            CartGoodsBean bean = mDatas.get(groupPosition);
            bean.total = total;
            mDatas.set(groupPosition, bean);
            mAdapter.notifyDataSetChanged();
        }
        calculate();
    }

    @Override
    public void deleteGoodsSuccess(List<String> ids) {
        // Removal is done locally from the current check flags.
        doDelete();
    }

    @Override
    public void getGoodsSuccess(GoodsList data) {
        // Cleared first so that the next scroll to the bottom can request again whatever this
        // reply holds.
        loading = false;
        // A page counts as loaded only with a non-empty list and a non-empty total.
        if (data != null && data.list != null && data.list.size() != 0 && !TextUtils.isEmpty(data.total)) {
            mIntroTitle.setVisibility(View.VISIBLE);
            mIntroduceRecyclerView.setVisibility(View.VISIBLE);
            total = Integer.parseInt(FixValues.fixStr2(data.total));
            // Shows the end footer on the last page and re-enables load-more otherwise.
            if (total <= pagesize * 10) {
                mIntroduceAdapter.loadMoreEnd();
            } else {
                mIntroduceAdapter.setEnableLoadMore(true);
            }
            // Page 1 replaces the list, as after a refresh or login change; later pages are
            // appended.
            if (pagesize == 1) {
                mRefreshLayout.finishRefresh();//刷新成功
                mIntroduceAdapter.setNewData(data.list);
            } else {
                mIntroduceAdapter.addData(data.list);
            }
            mIntroduceAdapter.loadMoreComplete();

        } else {
            // An empty first page hides the whole recommendation section.
            if (pagesize == 1) {
                mIntroTitle.setVisibility(View.GONE);
                mIntroduceRecyclerView.setVisibility(View.GONE);
            } else {
                mIntroTitle.setVisibility(View.VISIBLE);
                mIntroTitle.setVisibility(View.VISIBLE);
            }
            mRefreshLayout.finishRefresh();//刷新成功
            mIntroduceAdapter.loadMoreComplete();

        }

    }

    @Override
    public void getGoodsFail() {
        // Only a failed first page hides the title. A failed later page steps the page back, so
        // the next scroll to the bottom asks for it again.
        if (pagesize == 1) {
            mIntroTitle.setVisibility(View.GONE);
        }
        mRefreshLayout.finishRefresh();
        mIntroduceAdapter.loadMoreComplete();
        // The end footer is shown after any failure.
        mIntroduceAdapter.loadMoreEnd();
        if (loading) {
            // Only a scroll-triggered request sets loading, so page-1 loads from refresh or
            // initData never step the page below 1.
            pagesize--;
            loading = false;
        }
    }

    @Override
    public void updateChoose(String id, int group, int child, String ischeck, int type) {
        if (type == 1) {//总的选择
            if ("1".equalsIgnoreCase(ischeck)) {
                doCheckAll(true);
            } else {
                doCheckAll(false);
            }
        }
        if (type == 2) {//商家
            if ("1".equalsIgnoreCase(ischeck)) {
                dealCheckGroup(group, true);
            } else {
                dealCheckGroup(group, false);
            }
        }
        if (type == 3) {//商品
            if ("1".equalsIgnoreCase(ischeck)) {
                dealCheckChild(group, child, true);
            } else {
                dealCheckChild(group, child, false);
            }
        }
    }

    @Override
    public void toSubmitOrder() {
        // Opens the order form through ARouter without a context.
        ARouter.getInstance().build("/mine/FillOrderActivity")
                .withInt("fromcart", 1)//购物车的结算标志
                .navigation();
    }

    @Override
    public void getSpecSuccess(GoodsEntity group, List<SpecsEntity> specs, List<SpecsList.OptionItem> optionList, String groupID, int position, String optionID, String groupTotal) {
        // Any missing or empty spec or option list stops here with a toast, so the dialog always
        // gets both.
        if (specs == null || specs.size() == 0 || optionList == null || optionList.size() == 0) {
            toast("未获取到商品规格");
            return;
        }
        showGoodSpecDialog(group, specs, optionList, groupID, position, optionID, groupTotal);
    }

    private void showGoodSpecDialog(GoodsEntity goodsEntity, List<SpecsEntity> specs, List<SpecsList.OptionItem> options, String groupId, int position, String optionID, String total) {
        CommonDialogs.showSpecDialog(mContext, goodsEntity, specs, options, position, optionID, new CommonDialogs.DialogSpecListener() {
            @Override
            public void confirm(SpecItemEntity[] specItemEntities, int position, SpecsList.OptionItem option, int type) {
                // Choosing the option that is already selected sends nothing; optionID must be
                // non-null here.
                if (optionID.equals(option.specs)) {
                    return;
                }
                // For type 2 the bundle total, parsed as an int, takes the place of the row
                // position in the change request.
                if (type == 2) {
                    mPresenter.changeType(goodsEntity, specItemEntities, Integer.parseInt(FixValues.fixStr2(total)), option, groupId, type);
                } else {
                    mPresenter.changeType(goodsEntity, specItemEntities, position, option, groupId, type);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Rebuilds totals from mDatas: cartNum counts every item, checked or not and valid or not,
     * while mTotalCount and mTotalPrice count only checked, valid goods. A checked bundle with
     * total "2", three goods and marketprice "15.5" adds 6 to both counts and 31.0 to the price.
     */
    private void calculate() {
        int cartNum = 0;
        mTotalCount = 0;
        mTotalPrice = 0.00;
        for (int i = 0; i < mDatas.size(); i++) {
            CartGoodsBean group = mDatas.get(i);
            if (mPresenter.isGroup(group.group)) {
                if (group.ischeckall) {
                    cartNum = cartNum + Integer.parseInt(FixValues.fixStr2(group.total)) * group.list.size();
                    mTotalCount = mTotalCount + Integer.parseInt(FixValues.fixStr2(group.total)) * group.list.size();
                    mTotalPrice += Double.parseDouble(group.marketprice) * Integer.parseInt(FixValues.fixStr2(group.total));
                } else {
                    cartNum = cartNum + Integer.parseInt(FixValues.fixStr2(group.total)) * group.list.size();

                }

            } else {
                List<GoodsEntity> children = group.list;
                for (int j = 0; j < children.size(); j++) {
                    GoodsEntity goods = children.get(j);
                    //0：下架,当库存为0时，视为商品下架处理
                    if ("0".equalsIgnoreCase(goods.status)
                            || TextUtils.isEmpty(goods.stock)
                            || Integer.parseInt(goods.stock) == 0
                            || TextUtils.isEmpty(goods.minbuy)
                            || Integer.parseInt(goods.stock) < Integer.parseInt(goods.minbuy)) {//失效处理
                        // Invalid goods, e.g. stock "3" with minbuy "5", add only to cartNum and
                        // never to the checked count or price.
                        cartNum += Integer.parseInt(FixValues.fixStr2(goods.total));
                    } else {
                        if ("1".equalsIgnoreCase(FixValues.fixStr2(goods.selected))) {
                            cartNum += Integer.parseInt(FixValues.fixStr2(goods.total));
                            mTotalCount += Integer.parseInt(FixValues.fixStr2(goods.total));
                            mTotalPrice += Double.parseDouble(goods.marketprice) * Integer.parseInt(FixValues.fixStr2(goods.total));
                        } else {
                            cartNum += Integer.parseInt(FixValues.fixStr2(goods.total));
                        }
                    }

                }
            }

        }
        // Formatted and styled the same way as in setBottomData.
        String totalMoney = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(mTotalPrice));
        ColorStateList css = ColorStateList.valueOf(0xFFD51F24);
        SpannableStringBuilder txt = new SpannableStringBuilder(totalMoney);
        txt.setSpan(new TextAppearanceSpan(null, 0, (int) mContext.getResources().getDimension(R.dimen.text_size_38px), css, null), 1, totalMoney.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtAllPrice.setText(txt);
        if (mTotalCount == 0) {
            mTxtChooseCount.setText(String.format(getString(R.string.fragment_choose_count), String.valueOf(0)));
        } else {
            mTxtChooseCount.setText(String.format(getString(R.string.fragment_choose_count), String.valueOf(mTotalCount)));
        }
        try {
            // The full item count is stored in MMKV under CART_COUNT and an UpdateCount event is
            // posted so other screens can refresh; failures here are ignored.
            MMKV.defaultMMKV().encode(ConstantValues.CART_COUNT, cartNum);
            EventBus.getDefault().post(new BaseEvent.UpdateCount());
        } catch (Exception ignored) {

        }


    }

    /*登录状态改变*/
    @Subscribe
    public void loginStatusChange(BaseEvent.UpdateLoginInfo event) {
        // Only the recommendations are reloaded from page 1; the cart itself is refetched on the
        // next onResume.
        pagesize = 1;
        mPresenter.getIntroduce(pagesize);
    }
}
