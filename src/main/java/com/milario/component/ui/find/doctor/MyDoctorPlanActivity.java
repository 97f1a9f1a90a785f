/*
 * Shows the user's plans in a refreshable list with two tabs, switched by two radio buttons, and
 * loads pages through MyDoctorPlanPresenter. The tab value checked (1 for the first tab, 0 for the
 * second) and page are passed to loadDoctorPlan, whose results come back in loadDoctorPlanSuccess;
 * that method replaces the list on page 1 and appends on later pages. Pull-to-refresh and tab
 * switches reset page to 1, and the adapter's load-more listener advances it while total says more
 * rows remain. Child buttons in each row either call WxpayUtils.openMini or, for gifting, check
 * the entry's can_set flag.
 */
package com.milario.component.ui.find.doctor;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MyDoctorAdapter;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.model.entity.DoctorEntity;
import com.milario.model.entity.DoctorList;
import com.milario.presenter.find.doctor.MyDoctorPlanPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IMyDoctorPlanView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyDoctorPlanActivity extends BaseActivity<MyDoctorPlanPresenter, IMyDoctorPlanView> implements IMyDoctorPlanView {


    @BindView(R.id.my_doctor1)
    RadioButton mTxtPublish;
    @BindView(R.id.my_doctor2)
    RadioButton mTxtLike;

    @BindView(R.id.my_doctor_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_doctor_recycler_view)
    RecyclerView mRecyclerView;
    MyDoctorAdapter mAdapter;
    View mEmptyView;
    TextView mEmptyTv;
    TextView mEmptyBtn;
    ImageView mEmptyIv;

    /**
     * Current page, counted from 1; it is reset to 1 on refresh or tab change so that
     * loadDoctorPlanSuccess replaces the rows rather than appending them.
     */
    int page = 1;
    /**
     * Total row count from the last non-empty response; the load-more check compares it with page
     * * 10, which treats a page as ten rows.
     */
    int total = 0;
    /**
     * Selected tab: 1 for my_doctor1 and 0 for my_doctor2; it is sent to the presenter with every
     * load.
     */
    int checked = 1;

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running refresh or load-more animation when the screen leaves the foreground.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_plan);
        ButterKnife.bind(this);
        setTitleText("我的套餐");
        initRefresh();
        initRecyclerView();
        // Called last so that the adapter and refresh layout are set up before any result is
        // delivered.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The third argument is false here and on refresh, and true on a tab switch; what it
        // changes is decided by the presenter.
        mPresenter.loadDoctorPlan(page, checked, false);
    }

    @Override
    protected Class getPresenterClass() {
        return MyDoctorPlanPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyDoctorPlanView.class;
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

        // 禁用加载更多
        mRefreshLayout.setEnableLoadMore(false);
        // 越界回弹
        mRefreshLayout.setEnableOverScrollBounce(true);
        // 越界拖动
        mRefreshLayout.setEnableOverScrollDrag(true);

        // Refresh restarts at page 1 on the current tab; finishRefresh is called from
        // loadDoctorPlanSuccess, so every page-1 result, empty or not, ends the header animation.
        // Paging uses the adapter's load-more, not the layout's, which is turned off above.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.loadDoctorPlan(page, checked, false);
        });
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new MyDoctorAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        // Inflated with a null parent, so the root layout params of view_empty are not applied;
        // mEmptyTv is kept so that tab switches can change the empty message.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mEmptyTv = mEmptyView.findViewById(R.id.empty_tv);
        mEmptyTv.setText("暂未购买套餐");
        mAdapter.setEmptyView(mEmptyView);

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with total 25 and page 2, 25 <= 20 is false, so page 3 is requested; on
            // page 3, 25 <= 30 ends loading. If total is still 0, the first load-more ends at
            // once.
            if (total <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                page += 1;
                mPresenter.loadDoctorPlan(page, checked,false);
            }
        }, mRecyclerView);


        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

            try {
                // Only read by the gifting branch; any exception thrown in this handler is caught
                // and ignored below.
                DoctorEntity planEntity = mAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.item_doctor_receive_btn:
                        //领取
                        WxpayUtils.getInstance().openMini("gh_000000000000", "pages/index/main");
                        break;
                    case R.id.item_my_doctor_btn1:
                        // Same openMini call as the receive button, so these two row buttons act
                        // alike.
                        WxpayUtils.getInstance().openMini("gh_000000000000", "pages/index/main");
                        break;
                    case R.id.item_my_doctor_btn2:
                        //赠送
                        if ("1".equalsIgnoreCase(FixValues.fixStr2(planEntity.can_set))) {//可赠送
                        } else {
                            toast("暂时无法赠送");
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
            }
        });


    }


    @OnClick({R.id.my_doctor1, R.id.my_doctor2})
    void click(View v) {
        switch (v.getId()) {
            case R.id.my_doctor1:
                // Tapping the tab that is already active returns early, so it does not reload page
                // 1.
                if(checked == 1)
                    return;
                mTxtPublish.setChecked(true);
                mTxtLike.setChecked(false);
                mEmptyTv.setText("暂未购买套餐");
                checked = 1;
                page = 1;
                // Passes true, unlike the first load and refresh; the tab's empty text is set
                // before the load so an empty result shows the right message.
                mPresenter.loadDoctorPlan(page, checked,true);
                break;
            case R.id.my_doctor2:
                if(checked == 0)
                    return;
                mTxtPublish.setChecked(false);
                mTxtLike.setChecked(true);
                mEmptyTv.setText("暂无赠送记录");
                checked = 0;
                page = 1;
                mPresenter.loadDoctorPlan(page, checked,true);
                break;

            default:

                break;
        }
    }


    @Override
    public void loadDoctorPlanSuccess(DoctorList datas, int totalSize) {
        // An empty or missing list on page 1 clears the adapter, so the empty view shows, and ends
        // the refresh; on a later page it only ends load-more and leaves the existing rows alone.
        if (datas == null || datas.list == null || datas.list.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }

        // A response with rows but an empty total string is handled the same way as an empty one.
        if(TextUtils.isEmpty(datas.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }

        // Stored for the adapter's load-more listener, which applies its own page * 10 rule.
        total = datas.getTotalDataSize();

        // Here DoctorList.canLoadMore(page) decides whether the footer ends or paging stays on,
        // separately from the total check in the load-more listener.
        if (!datas.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the rows and ends pull-to-refresh; later pages append and end the
        // load-more spinner.
        if (page == 1) {
            mAdapter.setNewData(datas.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(datas.list);
            mAdapter.loadMoreComplete();
        }

    }
}
