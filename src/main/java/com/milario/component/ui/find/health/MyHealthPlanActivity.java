/*
 * Shows the user's health plan list in two filtered views, switched by two radio buttons that set
 * `checked` to 1 or 0, and pages through it with `MyHealthPlanPresenter`. Initial load,
 * pull-to-refresh and tab switches reset `page` to 1. The adapter's load-more listener raises
 * `page` while `total` says more rows exist. The presenter answers through `getSuccess` or
 * `getFail`, which replace or append adapter data and settle the refresh header and load-more
 * footer. Tapping an item's child view runs a gift flow: a confirm dialog, a share-data request, a
 * share dialog and a WeChat share. A `WeChatShareEvent` subscriber then reports the outcome as a
 * toast.
 */
package com.milario.component.ui.find.health;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MyHealthAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.HealthEntity;
import com.milario.model.entity.HealthList;
import com.milario.model.entity.ShareEntity;
import com.milario.presenter.find.health.MyHealthPlanPresenter;
import com.milario.view.find.health.IMyHealthPlanView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

import org.greenrobot.eventbus.Subscribe;

/**
 * `ReceiveHealthActivity.receiveSuccess` navigates to this same route after a plan is received.
 */
@Route(path = "/mine/MyHealthPlanActivity")
public class MyHealthPlanActivity extends BaseActivity<MyHealthPlanPresenter, IMyHealthPlanView> implements IMyHealthPlanView{
    /**
     * Selects filter value 1; it starts checked to match the initial `checked` value.
     */
    @BindView(R.id.my_health1)
    RadioButton mTxtPublish;
    /**
     * Selects filter value 0.
     */
    @BindView(R.id.my_health2)
    RadioButton mTxtLike;
    @BindView(R.id.my_health_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_health_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * `page` is 1-based, and page 1 means replace rather than append. `total` holds the row count
     * from the last non-empty response, and stays 0 until one arrives. `checked` is the active
     * filter, 1 or 0.
     */
    int page = 1,total = 0,checked = 1;
    MyHealthAdapter mAdapter;
    /**
     * Inflated once in `initRecyclerView`; `click` swaps its text when the filter changes.
     */
    View mEmptyView;
    ImageView mEmptyIv;
    TextView mEmptyTv;
    TextView mEmptyBtn;
    /**
     * Closes any refresh header or load-more footer still open when the activity stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        KLog.d("-->onActivityResult "+requestCode+" resultCode="+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * The order matters. The content view must exist before `ButterKnife.bind`, the bound views
     * must exist before the refresh and list setup, and `mAdapter` must exist before
     * `loadBaseData`, because `getSuccess` writes to it.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_health_plan);
        ButterKnife.bind(this);
        setTitleText("我的套餐");
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    /**
     * Tapping the tab that is already active returns early, so no duplicate request is sent.
     */
    @OnClick({R.id.my_health1,R.id.my_health2})
    void click(View view){
        switch (view.getId()){
            case R.id.my_health1: {
                if(checked==1) return;
                mTxtPublish.setChecked(true);
                mTxtLike.setChecked(false);
                mEmptyTv.setText("暂未购买套餐");
                checked = 1;
                // Resetting to page 1 makes `getSuccess` replace the other filter's rows instead
                // of appending to them.
                page = 1;

                // Passes `true` as the third argument, whereas the initial load, refresh and
                // load-more all pass `false`.
                mPresenter.loadMyHealth(page,checked,true);
                break;
            }
            case R.id.my_health2: {
                if(checked==0) return;
                mTxtPublish.setChecked(false);
                mTxtLike.setChecked(true);
                mEmptyTv.setText("暂无已消费套餐");
                checked = 0;
                page = 1;

                mPresenter.loadMyHealth(page,checked,true);
                break;
            }

        }
    }


    /**
     * On first call this requests page 1 with filter 1.
     */
    @Override
    public void loadBaseData() {
        mPresenter.loadMyHealth(page,checked,false);
    }

    @Override
    protected Class getPresenterClass() {
        return MyHealthPlanPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyHealthPlanView.class;
    }

    /**
     * Load-more on the refresh layout is turned off because paging is driven by the adapter's own
     * load-more listener.
     */
    private void initRefresh(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh always reloads page 1 of the current filter, so the list is replaced.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.loadMyHealth(page,checked,false);
        });
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Starts with no data, so the empty view shows until the first result arrives.
        mAdapter = new MyHealthAdapter(this,null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty,null);
        mEmptyTv = mEmptyView.findViewById(R.id.empty_tv);
        mEmptyTv.setText("暂未购买套餐");
        mAdapter.setEmptyView(mEmptyView);
        // Assumes 10 rows per page. With `total` 25 on page 2, 25 <= 20 is false, so page 3 is
        // requested; on page 3, 25 <= 30 ends loading. While `total` is still 0, the listener ends
        // loading at once.
        mAdapter.setOnLoadMoreListener(() -> {
            if(total <= page*10){//获得全部的数据
                mAdapter.loadMoreEnd();
                return;
            }
            ++page;
            mPresenter.loadMyHealth(page,checked,false);
        }, mRecyclerView);

        // Opens the use screen only when `lave_nums` is above 0. Any exception, such as a stale
        // position, is swallowed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                HealthEntity entity = mAdapter.getData().get(position);
                if(entity.lave_nums > 0)
                    ARouter.getInstance().build("/mine/HealthUseActivity").withObject("entity",entity).navigation();
            }catch (Exception e){

            }
        });
        // The gift dialog opens only for an entry with a non-empty id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                HealthEntity healthEntity = mAdapter.getData().get(position);
                if(healthEntity==null|| TextUtils.isEmpty(healthEntity.getId()))return;
                showGiftDialog(healthEntity.getId(),healthEntity);
            }catch (Exception e){

            }

        });
    }

    /**
     * On confirm, the presenter is asked for share data for this id. `loadShareData` later takes a
     * `HealthEntity`, whose thumbnail goes into the WeChat share. Cancel does nothing.
     */
    private void showGiftDialog(String id, HealthEntity entity) {
        CommonDialogs.showSelectDialog(this, "温馨提示", "每次只能赠送一次体检套餐", "赠送一次", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.loadMyShareUrl(id, entity);
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * A null or empty list, or a blank `total` string, counts as "no data". In that case `total`
     * is left unchanged.
     */
    @Override
    public void getSuccess(HealthList entity) {
        if(entity==null
                || entity.list==null
                ||entity.list.size()==0
                || TextUtils.isEmpty(entity.total)){
            // On page 1 the list is cleared so the empty view shows. On later pages only the
            // footer is released.
            if(page==1){
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            }else {
                mAdapter.loadMoreComplete();
            }
        }else {
            // `canLoadMore(page)` decides whether the footer keeps loading or shows the end state.
            total = entity.getTotalDataSize();
            if(entity.canLoadMore(page)){
                mAdapter.setEnableLoadMore(true);
            }else {
                mAdapter.loadMoreEnd();
            }
            // Page 1 replaces the rows and closes the refresh header; later pages append.
            if(page==1){
                mAdapter.setNewData(entity.list);
                mRefreshLayout.finishRefresh();
            }else {
                mAdapter.addData(entity.list);
            }
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Ends the refresh, then ends load-more. Auto-loading stays off until a later `getSuccess`
     * re-enables it.
     */
    @Override
    public void getFail() {
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    /**
     * A null share entity is ignored. Otherwise it is stored on the presenter, and a share dialog
     * is shown in which only platform 1 triggers an action.
     */
    @Override
    public void loadShareData(ShareEntity entity,HealthEntity healthEntity) {
        if(entity==null)return;
        mPresenter.setEntity(entity);
        CommonDialogs.showMyHealthDialog(this, entity, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int platForm) {
                if(platForm == 1){
                    // The WeChat web share runs on a separate thread, off the main thread.
                    new Thread(){
                        @Override
                        public void run() {
                            Wxpay.getInstance().shareWebToWx(0,entity.title,entity.description,healthEntity.getThumb(),entity.url);
                        }
                    }.start();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Shows the gift-success toast after the presenter reports success.
     */
    @Override
    public void shareToSuccess() {
        toast("赠送成功");
    }

    /**
     * Acts only on the health-share code and the failure code; any other event code is ignored.
     */
    @Subscribe
    public void shareWeChatSuccess(BaseEvent.WeChatShareEvent event){
        if(event.getCode() == BaseEvent.WeChatShareEvent.WeChat_Share_Health){
            toast("赠送成功");
        }else if(event.getCode() == BaseEvent.WeChatShareEvent.WeChat_Share_Fail){
            toast("赠送失败或您已取消赠送");
        }
    }

}
