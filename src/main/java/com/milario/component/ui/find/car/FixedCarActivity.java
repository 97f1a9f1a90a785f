/*
 * Lists repair-shop entries from FixedCarPresenter in a vertical RecyclerView and routes each tap
 * by the entry's type and verify_status. Pull gestures are disabled, so data comes in only through
 * loadBaseData. loadBaseData runs once at startup and again from the @Subscribe handler when it
 * receives a VerifyEvent carrying a message. loadDataSuccess replaces the adapter's whole data
 * set, and the dialogs either explain the verification state or open FixedVerifyActivity.
 */
package com.milario.component.ui.find.car;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.FixedCarAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.FixedCarEntity;
import com.milario.model.entity.FixedCarList;
import com.milario.presenter.find.car.FixedCarPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.car.IFixedCarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public class FixedCarActivity extends BaseActivity<FixedCarPresenter, IFixedCarView> implements IFixedCarView {

    @BindView(R.id.fixed_car_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fixed_car_recycler_view)
    RecyclerView mRecyclerView;
    FixedCarAdapter mAdapter;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_fixed_car);
        ButterKnife.bind(this);

        setTitleText("维修厂");

        initRefresh();
        initRecyclerView();

        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadData();
    }

    @Override
    protected Class getPresenterClass() {
        return FixedCarPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFixedCarView.class;
    }

    private void initRefresh() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no data until loadDataSuccess supplies a list.
        mAdapter = new FixedCarAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha fade plays only the first time each item is shown, not when it scrolls back
        // into view.
        mAdapter.isFirstOnly(true);
        // Routing works as follows. Type "1" opens FixedVerifyActivity with the raw verify_status.
        // For types "2" and "3", status "1" opens ChargeOffActivity or LubricatingOilActivity
        // respectively, "0" shows the waiting dialog, and any other status goes to
        // showVerifyDialog. Any other type shows the in-development toast.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any exception, such as a position outside the data list, is caught and shown as the
            // same in-development toast.
            try {
                FixedCarEntity entity = mAdapter.getData().get(position);
                if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.type))){
                    ARouter.getInstance().build("/local/FixedVerifyActivity").withString("status", entity.verify_status).navigation();
                }else if ("2".equalsIgnoreCase(FixValues.fixStr2(entity.type))){
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.verify_status))){
                        ARouter.getInstance().build("/local/ChargeOffActivity").navigation();
                    }else {
                        if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.verify_status))){
                            showOneBtnDialog();
                        }else {
                            // Example: type "2" with status "-1" shows the dialog asking the user
                            // to finish verification, and confirming opens FixedVerifyActivity
                            // with status "-1".
                            showVerifyDialog(FixValues.fixStr2(entity.verify_status));
                        }
                    }
                }else if ("3".equalsIgnoreCase(FixValues.fixStr2(entity.type))){
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.verify_status))){
                        ARouter.getInstance().build("/local/LubricatingOilActivity").navigation();
                    }else {
                        if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.verify_status))){
                            showOneBtnDialog();
                        }else {
                            showVerifyDialog(FixValues.fixStr2(entity.verify_status));
                        }
                    }
                }else {
                    toast("功能开发中");
                }
            }catch (Exception e){
                toast("功能开发中");
            }
        });
    }

    private void showOneBtnDialog(){
        CommonDialogs.showNewOneBtnDialog(this, "提示", "认证中，请等待审核", "确定", null);
    }

    private void showVerifyDialog(String status){
        // Only statuses "-1" and "3" get a message. Any other status shows the dialog with empty
        // text, and confirm then navigates nowhere.
        String str = "";
        if ("-1".equalsIgnoreCase(status) || "3".equalsIgnoreCase(status)){
            str = "请先完成认证";
        }
        CommonDialogs.showNewDialog(this, "提示", str, "去认证", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                if ("-1".equalsIgnoreCase(status)){
                    ARouter.getInstance().build("/local/FixedVerifyActivity").withString("status", "-1").navigation();
                }else if ("3".equalsIgnoreCase(status)){
                    ARouter.getInstance().build("/local/FixedVerifyActivity").withString("status", "3").navigation();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void loadDataSuccess(FixedCarList list) {
        // Each load replaces the adapter's data outright rather than appending to it.
        mAdapter.setNewData(list.list);
    }

    @Subscribe
    public void VerifyStatusChanged(BaseEvent.VerifyEvent event){
        // Null events and events without a message are ignored; otherwise the whole list is
        // requested again.
        if (event != null && event.hasMessage()){
            loadBaseData();
        }
    }
}
