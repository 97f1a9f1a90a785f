/*
 * Shows the user's coupons as a paged list filtered by three tabs, fetched through
 * CouponsPresenter and returned through the ICouponsView callbacks. The checked field holds the
 * tab filter ("", "used" or "past") and goes with every request together with page. Tab clicks,
 * pull-to-refresh and redeeming reset page to 1, and the adapter's load-more listener advances it.
 * A code typed into the text field is redeemed through the verify view, which is enabled only
 * while the field has text and fires at most once per two seconds. Row child views either open a
 * goods search for that coupon or expand and collapse its details.
 */
package com.milario.component.ui.mine.tools;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.CouponsAdapter;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.CouponsList;
import com.milario.presenter.mine.other.CouponsPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.other.ICouponsView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * 我的优惠券
 */
public class CouponsActivity extends BaseActivity<CouponsPresenter, ICouponsView> implements ICouponsView {

    @BindView(R.id.coupons_code)
    EditText mEtCode;
    @BindView(R.id.coupons_verify)
    TextView mTxtVerify;

    @BindView(R.id.coupons_title)
    LinearLayout mLayoutTitle;

    @BindView(R.id.coupons_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.coupons_recycler_view)
    RecyclerView mRecyclerView;

    CouponsAdapter mAdapter;
    /**
     * Passed to the adapter as its initial, empty data.
     */
    List<CouponsEntity> mDatas = new ArrayList<>();

    @Override
    public void onStop() {
        super.onStop();
        // Closes any refresh header or footer still open when the screen stops.
        mRefreshLayout.closeHeaderOrFooter();
    }
    // 分页
    int page = 1;
    /**
     * Total item count from the last non-empty response, compared with page * 10 by the load-more
     * listener.
     */
    int total = 0;

    // 选中的类型
    String checked = "";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_coupons);
        setTitleText("优惠券");
        ButterKnife.bind(this);
        // Both calls subscribe to bound views, so they must follow ButterKnife.bind.
        setVerifyClickable();
        setVerifyClick();
        // Marks the first tab, whose filter matches the initial empty checked value.
        setTabSelected(R.id.coupons_title1);
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The boolean is false here and on pull-to-refresh and load-more; it is true only when a
        // tab is switched.
        mPresenter.getCoupons(checked, false, page);
    }

    @Override
    protected Class getPresenterClass() {
        return CouponsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICouponsView.class;
    }

    // 初始化兑换
    private void setVerifyClickable() {

        try {
            // RxBinding's textChanges emits the current text on subscribe, so the view starts
            // disabled while the field is empty. If subscribing throws, the view is left enabled
            // so redeeming still works.
            Disposable disposable = RxTextView.textChanges(mEtCode).subscribe(charSequence -> mTxtVerify.setEnabled(!TextUtils.isEmpty(charSequence)));
            addDisposable(disposable);
        } catch (Exception ignored) {
            mTxtVerify.setEnabled(true);
        }
    }

    private void setVerifyClick() {
        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // quick double tap sends one redeem request.
        Disposable disposable = RxView.clicks(mTxtVerify).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> verify());
        addDisposable(disposable);
    }

    @OnClick({R.id.coupons_title1, R.id.coupons_title2, R.id.coupons_title3})
    void clickTitle(View view) {
        switch (view.getId()) {
            case R.id.coupons_title1:
                // Reselecting the active tab returns early, so no duplicate request is sent. Each
                // case sets the filter, moves the underline, resets page to 1 and requests with
                // the boolean true.
                if ("".equalsIgnoreCase(checked)) {
                    return;
                }
                checked = "";
                setTabSelected(R.id.coupons_title1);
                page = 1;
                mPresenter.getCoupons(checked, true, page);
                break;
            case R.id.coupons_title2:
                if ("used".equalsIgnoreCase(checked)) {
                    return;
                }
                checked = "used";
                setTabSelected(R.id.coupons_title2);
                page = 1;
                mPresenter.getCoupons(checked, true, page);
                break;
            case R.id.coupons_title3:
                if ("past".equalsIgnoreCase(checked)) {
                    return;
                }
                checked = "past";
                setTabSelected(R.id.coupons_title3);
                page = 1;
                mPresenter.getCoupons(checked, true, page);
                break;
        }
    }

    private void setTabSelected(int selectedId) {
        Button btn = findViewById(selectedId);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_order_titleline);
        // setCompoundDrawables needs explicit bounds; this sizes the bottom underline to 44 x 2
        // dp.
        drawable.setBounds(0, 0, dip2px(44), dip2px(2));
        btn.setSelected(true);
        btn.setCompoundDrawables(null, null, null, drawable);
        // Each child of mLayoutTitle is cast to Button, so the title layout must hold only
        // Buttons. The selected id is skipped so it keeps its underline.
        for (int i = 0, count = mLayoutTitle.getChildCount(); i < count; i++) {
            if (selectedId != mLayoutTitle.getChildAt(i).getId()) {
                mLayoutTitle.getChildAt(i).setSelected(false);
                ((Button) mLayoutTitle.getChildAt(i)).setCompoundDrawables(null, null, null, null);
            }
        }
    }


    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));

        // Paging comes from the adapter's load-more listener, not from the refresh layout.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);

        // Keeps the current tab filter and reloads page 1, which success then puts in place of the
        // list.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            mPresenter.getCoupons(checked, false, page);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(true);

        mAdapter = new CouponsAdapter(this,mDatas);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);

        emptyTv.setText("您还没有优惠券哦~");
        mAdapter.setEmptyView(emptyView);
        Picasso.with(this).load(R.mipmap.no_coupons_data).into(emptyIv);
        mAdapter.setOnLoadMoreListener(() -> {
            // Assumes 10 items per page. Example: with total 12 after page 1, 12 > 10, so page 2
            // is requested; after that, 12 > 20 fails and the adapter shows its end state.
            if (total > page * 10) {
                page++;
                mPresenter.getCoupons(checked, false, page);
            } else {
                mAdapter.loadMoreEnd();
            }
        },mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_coupons_btn:
                        try {
                            List<CouponsEntity> entities = mAdapter.getData();
                            CouponsEntity entity = entities.get(position);
                            if (entity == null) {
                                return;
                            }
                            // Only a coupon whose check value is "0" opens the goods search with
                            // its id, after which this screen closes. Other values, and any
                            // exception while reading the item, do nothing.
                            if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.check))) {
                                ARouter.getInstance().build("/good/GoodsSearchActivity").withString("couponid", entity.id).navigation();
                                CouponsActivity.this.finish();
                            }
                        }catch (Exception e){

                        }
                        break;
                    case R.id.item_coupons_img:
                        // 展开详情和隐藏详情
                        List<CouponsEntity> entities = mAdapter.getData();
                        CouponsEntity entity = entities.get(position);
                        if (entity == null) {
                            return;
                        } else {
                            if (entity.isExpand()) {
                                entity.setExpand(false);
                            } else {
                                entity.setExpand(true);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    //////////////////回调

    @Override
    public void success(CouponsList datas) {
        // An empty or incomplete response on page 1 clears the list so the empty view shows, then
        // finishes the refresh. On a later page it only completes load-more and leaves the list as
        // it is.
        if (datas == null || datas.list == null || datas.list.size() == 0 || TextUtils.isEmpty(datas.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        // Stored for the load-more listener's total > page * 10 check.
        total = datas.getTotalDataSize();
        if (datas.canLoadMore(page)) {
            // 可以加载更多
            mAdapter.setEnableLoadMore(true);
        } else {
            // 不可以加载
            mAdapter.loadMoreEnd();
        }
        // Page 1 replaces the list, which covers tab switches, refresh and redeeming; later pages
        // append.
        if (page == 1) {
            mAdapter.setNewData(datas.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(datas.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void fail() {
        // Any failure stops both indicators and puts the adapter in its load-more end state.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }
    //////////////////回调


    // 兑换优惠券
    private void verify(){
        // 兑换成功后重新加载当前状态的第一页
        page = 1;
        // The typed code is sent unchanged along with the current tab filter.
        mPresenter.verify(mEtCode.getText().toString(), checked);
    }
    
}
