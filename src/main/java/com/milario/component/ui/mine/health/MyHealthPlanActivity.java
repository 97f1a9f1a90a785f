/*
 * Lists the user's health packages in a paged, pull-to-refresh list split into two tabs, and lets
 * a package be gifted by sharing a link over WeChat or QQ. Tab clicks, refresh and load-more all
 * pass mPage and mType to mPresenter.loadMyHealth. The presenter answers through setHealthList or
 * finishLoading, which replace or append adapter data depending on whether mPage is 1. Gifting
 * runs from an item child click through a confirm dialog to loadMyShareUrl. Then showShare stores
 * the share entity on the presenter so that a completed QQ share can report its send_id, while
 * WeChat outcomes arrive as WeChatShareEvent.
 */
package com.milario.component.ui.mine.health;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.presenter.mine.health.MyHealthPresenter;
import com.milario.view.mine.health.MyHealthView;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MyHealthAdapter;
import com.milario.component.event.share.WeChatShareEvent;
import com.milario.component.share.qq.QqShareHelper;
import com.milario.component.share.wechat.ShareHelper;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.model.entity.HealthEntity;
import com.milario.model.entity.HealthList;
import com.milario.model.entity.ShareEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.a.a_2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的体检套餐
 *
 */
@Route(path = "/mine/MyHealthPlanActivity")
public class MyHealthPlanActivity extends BaseActivity<MyHealthPresenter, MyHealthView> implements MyHealthView {

    @BindView(R.id.my_health1)
    RadioButton mTxtPublish;
    @BindView(R.id.my_health2)
    RadioButton mTxtLike;

    @BindView(R.id.my_health_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_health_recycler_view)
    RecyclerView mRecyclerView;
    MyHealthAdapter mAdapter;

    View mEmptyView;
    TextView mEmptyTv;

    /**
     * One-based page index, reset to 1 by refresh and tab switches; a value of 1 tells
     * setHealthList to replace rather than append data.
     */
    int mPage = 1;
    /**
     * Total item count from the last non-empty response, compared with mPage * 10 in onLoadMore to
     * decide whether another page exists.
     */
    int mTotal = 0;
    /**
     * Tab selector sent to the presenter: 1 for the my_health1 button and 0 for my_health2. It
     * starts at 1 to match the initial empty text.
     */
    int mType = 1;

    @Override
    public void onStop() {
        super.onStop();
        mRefreshLayout.e();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        a_2.a("-->onActivityResult " + requestCode + " resultCode=" + resultCode);

        // Only results with request code 10103 are forwarded to the Tencent SDK with
        // mShareListener, which is how QQ share outcomes reach ShareResultListener; every result
        // still goes on to the superclass.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mShareListener);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife binds. The refresh layout and recycler view,
        // including mEmptyTv, must be set up before loadData delivers results or a tab click
        // touches them.
        setContentLayout(R.layout.activity_my_health_plan);
        ButterKnife.bind(this);
        setTitleText("我的套餐");
        initRefreshLayout();
        initRecyclerView();
        loadData();
    }

    @OnClick({R.id.my_health1, R.id.my_health2})
    void click(View view) {
        switch (view.getId()) {
            case R.id.my_health1: {
                // Clicking the already active tab does nothing. Otherwise the buttons, empty text,
                // type and page switch together, and page 1 of the new tab is requested with true
                // as the third argument, unlike refresh and paging, which pass false.
                if (mType == 1) {
                    return;
                }
                mTxtPublish.setChecked(true);
                mTxtLike.setChecked(false);
                mEmptyTv.setText("暂未购买套餐");
                mType = 1;
                mPage = 1;
                mPresenter.loadMyHealth(mPage, mType, true);
            }
            break;
            case R.id.my_health2: {
                if (mType == 0) {
                    return;
                }
                mTxtPublish.setChecked(false);
                mTxtLike.setChecked(true);
                mEmptyTv.setText("暂无已消费套餐");
                mType = 0;
                mPage = 1;
                mPresenter.loadMyHealth(mPage, mType, true);
            }
            break;
        }
    }

    @Override
    public void loadData() {
        // Requests the current page of the current tab; on first start that is page 1 of type 1.
        mPresenter.loadMyHealth(mPage, mType, false);
    }

    @Override
    protected Class getPresenterClass() {
        return MyHealthPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return MyHealthView.class;
    }

    /**
     * 初始化上拉加载和下拉刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout.a(new ClassicsHeader(this)
                .a(12.0F).d(R.color.common_color_light_grey1).e(R.color.common_color_red).b(false));
        mRefreshLayout.a(new ClassicsFooter(this)
                .a(12.0F).d(R.color.common_color_light_grey1).e(R.color.common_color_red));
        mRefreshLayout.b(false);
        mRefreshLayout.e(true);
        mRefreshLayout.f(true);
        // Refresh gestures go to onRefresh, which restarts from page 1 of the current tab.
        mRefreshLayout.a((OnRefreshListener) refreshLayout -> MyHealthPlanActivity.this.onRefresh(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        mPresenter.loadMyHealth(mPage, mType, false);
    }

    @SuppressLint("InflateParams")
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The adapter starts with no data; items arrive only through setHealthList.
        mAdapter = new MyHealthAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Inflated with a null parent, hence the lint suppression above. mEmptyTv is kept so tab
        // switches can change the empty message.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mEmptyTv = mEmptyView.findViewById(R.id.empty_tv);
        mEmptyTv.setText("暂未购买套餐");
        mAdapter.setEmptyView(mEmptyView);
        // Load-more requests from the adapter call onLoadMore, which either ends paging or asks
        // for the next page.
        mAdapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));
    }

    private void onLoadMore() {
        // Assumes ten items per page. With mTotal 25, page 2 gives 25 <= 20, which is false, so
        // page 3 is requested; page 3 gives 25 <= 30, so paging ends without a request.
        if (mTotal <= mPage * 10) {
            mAdapter.loadMoreEnd();
            return;
        }
        mPage++;
        mPresenter.loadMyHealth(mPage, mType, false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        try {
            // Positions outside the data, or items that are not HealthEntity, throw and are
            // caught, so the click is ignored. Only entities with a positive lave_nums open the
            // use screen with the entity attached.
            HealthEntity entity = (HealthEntity) mAdapter.getData().get(i);
            if (entity.lave_nums > 0) {
                ARouter.getInstance().build("/mine/HealthUseActivity")
                        .withObject("entity", entity).navigation();
            }
        } catch (Exception e) {
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        try {
            HealthEntity entity = (HealthEntity) mAdapter.getData().get(i);
            // The gift dialog is shown only for a non-null entity with a non-empty id.
            if (entity != null && !TextUtils.isEmpty(entity.getId())) {
                showGiftDialog(entity.getId(), entity);
            }
        } catch (Exception e) {

        }
    }

    private void showGiftDialog(String healthId, HealthEntity entity) {
        String title = "温馨提示";
        String tips = "每次只能赠送一次体检套餐";
        String confirm = "赠送一次";
        String cancel = "取消";
        // Confirming asks the presenter for a share URL for this package; cancelling does nothing.
        SelectPickerDialog.showConfirmDialog(this, title, tips, confirm, cancel, new SelectPickerDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.loadMyShareUrl(healthId, entity);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void setHealthList(HealthList list) {
        // An empty result, including a missing total, clears the list on page 1 or only finishes
        // the load-more state on later pages. In both cases mTotal is left unchanged.
        if (list == null || list.list == null || list.list.size() == 0 || TextUtils.isEmpty(list.total)) {
            if (mPage == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.b();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        mTotal = list.getTotalDataSize();

        // canLoadMore(mPage) decides whether load-more stays enabled. The first page replaces the
        // adapter data, and later pages are appended.
        if (!list.canLoadMore(mPage)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            mAdapter.setNewData(list.list);
            mRefreshLayout.b();
        } else {
            mAdapter.addData(list.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void finishLoading() {
        // Closes both load states at once; after loadMoreEnd the adapter stops offering further
        // pages.
        mRefreshLayout.b();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }


    @Override
    public void showShare(ShareEntity shareEntity, HealthEntity healthEntity) {
        // A null share entity shows nothing. Otherwise it is stored on the presenter first so
        // ShareResultListener can later read its send_id.
        if (shareEntity == null) {
            return;
        }
        mPresenter.setEntity(shareEntity);
        SelectPickerDialog.showShareDialog(this, shareEntity, new SelectPickerDialog.ShareChannelCallback() {
            @Override
            public void onChannelSelected(int channel) {
                // Channel 1 shares through ShareHelper on a new thread. Every other channel goes
                // to QQ with mShareListener, whose result comes back through onActivityResult.
                // Both use the gifted package's thumbnail.
                if (channel == 1) {
                    new Thread() {
                        public void run() {
                            ShareHelper.getInstance().share(0, shareEntity.title
                                    , shareEntity.description, healthEntity.getThumb(), shareEntity.url);
                        }
                    }.start();
                } else {
                    QqShareHelper.getInstance().share(MyHealthPlanActivity.this, shareEntity.title, shareEntity.description,
                            shareEntity.url, healthEntity.getThumb(), mShareListener);
                }
            }
        });
    }

    /**
     * Behaves exactly as ShareResultListener, since its onComplete only calls super.
     */
    IUiListener mShareListener = new ShareResultListener() {
        @Override
        public void onComplete(Object o) {
            super.onComplete(o);
        }
    };

    @Override
    public void onGiftSuccess() {
        showToast("赠送成功");
    }


    @Subscribe
    public void shareWeChatSuccess(WeChatShareEvent event) {
        // Statuses other than success or failure show nothing.
        if (event.getStatus() == WeChatShareEvent.STATUS_SUCCESS) {
            showToast("赠送成功");
        } else if (event.getStatus() == WeChatShareEvent.STATUS_FAILED) {
            showToast("赠送失败或您已取消赠送");
        }
    }

    /**
     * QQ 分享结果回调
     */
    public class ShareResultListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            // Shows progress, then reports the send_id of the share entity that showShare stored
            // on the presenter.
            MyHealthPlanActivity.this.showProgress();
            mPresenter.shareSuccess(mPresenter.getEntity().send_id);
        }

        @Override
        public void onError(UiError uiError) {
            // Error and cancellation show the same message.
            showToast("赠送失败或您已取消赠送");
        }

        @Override
        public void onCancel() {
            showToast("赠送失败或您已取消赠送");
        }
    }
}
