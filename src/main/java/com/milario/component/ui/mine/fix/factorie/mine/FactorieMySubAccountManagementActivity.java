/*
 * Lists sub-accounts with pull-to-refresh and lets the user add, switch on or off, and delete
 * them. The list is requested on each onResume and each pull; setMuSubList ends the refresh,
 * replaces the data and updates the title count. Switching and deleting go through the presenter
 * with the row position, and their success callbacks patch that row locally instead of reloading.
 * setDataNum then rewrites the title as open count over total.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieMySubAccountManagementAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMySubAccountEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMySubAccountManagementPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMySubAccountManagementView;
import com.milario.component.widget.CommonDialogs;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 子账号管理
 */
public class FactorieMySubAccountManagementActivity extends BaseActivity<FactorieMySubAccountManagementPresenter, IFactorieMySubAccountManagementView> implements IFactorieMySubAccountManagementView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FactorieMySubAccountManagementAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_sub_account_management);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("子账号管理");
        // The right title word opens the add screen, throttled to one tap per second; a new
        // account shows up through the onResume reload on return.
        setTitleRightText("添加");
        titleTextRight.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        addDisposable(RxView.clicks(titleTextRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    ARouter.getInstance().build("/factorie/mine/FactorieAddMySubAccountActivity").navigation();
                }));
        // Header uses a transparent background and hides the last-refresh time.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Load-more is turned off, so each request replaces the whole list and pulling down is the
        // only manual reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // The lambda parameter hides the field of the same name; it only triggers a reload.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadBaseData();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        // The adapter calls back with a row's position and item when its switch is used, and the
        // presenter gets both.
        mAdapter = new FactorieMySubAccountManagementAdapter((position, item) -> {
            KLog.e("dddddd");
            mPresenter.closeAndOpenUserSub(item, position);
        });
        rvData.setAdapter(mAdapter);
        //初始化空view
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView emptyTxt = emptyView.findViewById(R.id.view_empty_no_data_txt);
        ImageView emptyImg = emptyView.findViewById(R.id.view_empty_no_data_img);
        emptyImg.setImageResource(R.drawable.factory_no_child_list);
        emptyTxt.setText("暂无子账号");
        mAdapter.setEmptyView(emptyView);
        // Only the delete child view is handled; item and position are captured before the dialog,
        // so confirming deletes that row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FactorieMySubAccountEntity item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_delete:
                    //删除
                    CommonDialogs.ShowDialogNewOneBtnFa(this, "提示", "确定删除子账号吗?",
                            "确定", "取消", new CommonDialogs.DialogClickListener() {
                                @Override
                                public void confirm() {
                                    mPresenter.deleteUserSub(item, position);
                                }

                                @Override
                                public void cancel() {

                                }
                            }, 1);
                    break;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, including after adding an account.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getMuSubList();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieMySubAccountManagementPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMySubAccountManagementView.class;
    }

    @Override
    public void closeAndOpenUserSubSuccess(int position) {
        FactorieMySubAccountEntity item = mAdapter.getData().get(position);
        // Status 1 becomes 0 and any other value becomes 1, so a row with status 2 would turn into
        // 1.
        if (item.status == 1) {
            item.status = 0;
        } else {
            item.status = 1;
        }
        // Replaces the row in place so only it is redrawn.
        mAdapter.setData(position, item);
        setDataNum();
    }

    @Override
    public void deleteUserSubSuccess(int position) {
        // Later rows shift up by one after removal.
        mAdapter.remove(position);
        setDataNum();
    }

    @Override
    public void setMuSubList(List<FactorieMySubAccountEntity> list) {
        refreshLayout.finishRefresh();
        mAdapter.setNewData(list);
        setDataNum();
    }

    @Override
    public void userPhoneSuccess(int position) {
    }

    /**
     * With 5 accounts of which the adapter counts 3 open, the title reads "子账号管理(3/5)".
     */
    public void setDataNum() {
        int openNum = mAdapter.getOpenNum();
        int size = mAdapter.getData().size();
        setTitleText("子账号管理("+openNum+"/"+size+")");
    }
}
