/*
 * Lists the user's saved shipping addresses, and lets the user pick one to return to the caller,
 * edit one, delete one, or add a new one. The list is requested on every onResume through the
 * presenter, which calls back setAddressList. A delete sends the row's id plus its position to the
 * presenter, and delAddressSuccess gets that position back to remove the row. Because the reload
 * happens on resume, changes made on the add/edit screen show up on return.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieNewShippingAddressAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddressListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieShippingAddressPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieShippingAddressView;
import com.milario.component.widget.slide.SlideRecyclerView;
import com.milario.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

public class FactorieShippingAddressActivity extends BaseActivity<FactorieShippingAddressPresenter, IFactorieShippingAddressView> implements IFactorieShippingAddressView {

    @BindView(R.id.rv_data)
    SlideRecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    View tvEmpty;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;


    /**
     * Created once in initViews and filled only by setAddressList, then shrunk by
     * delAddressSuccess.
     */
    private FactorieNewShippingAddressAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_shipping_address);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("收货地址");
        bindUiStatus(6);
        // The footer is configured but never shown, because load-more is disabled just below.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12.0F)
                .setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12.0F)
                .setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh only ends the animation; it does not request the list again. Fresh data
        // comes from onResume.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new FactorieNewShippingAddressAdapter();
        rvData.setAdapter(mAdapter);

        // Tapping a row returns that address to the caller in the extra "item" with result code 1
        // (not RESULT_OK), then closes this screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FactorieAddressListEntity.DataBean itemBean = (FactorieAddressListEntity.DataBean) mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("item",itemBean);
                setResult(1,intent);
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child actions resolve the row's bean by adapter position.
                FactorieAddressListEntity.DataBean itemBean = (FactorieAddressListEntity.DataBean) mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_edit:
                        // The edit screen receives the row as a JSON string under "addressBean";
                        // coming back resumes this activity and reloads the list.
                        ARouter.getInstance().build("/factorie/FactorieAddShippingAddressActivity")
                                .withString("addressBean", GsonUtils.getInstance().toJson(itemBean))
                                .navigation();
                        break;
                    case R.id.tv_delete_address:
                        Map<String, String> params = new HashMap<>();
                        // The id is sent as a string, and position travels through the presenter
                        // so the success callback removes the matching row.
                        params.put("id", String.valueOf(itemBean.id));
                        mPresenter.delAddress(params, position);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded after any visit to the add or edit screen.
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieShippingAddressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieShippingAddressView.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.getAddressLists();
    }


    /**
     * Opens the add/edit screen with no "addressBean", reached through the debounced listener the
     * view binding attaches.
     */
    @OnClick({ R.id.ll_add_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_address:
                ARouter.getInstance().build("/factorie/FactorieAddShippingAddressActivity")
                        .navigation();
                break;
        }
    }


    /**
     * Required by the view interface; this screen takes no action on it.
     */
    @Override
    public void goLogin() {

    }

    @Override
    public void setAddressList(FactorieAddressListEntity batchApplyListBean) {
        // A null response, null data or empty list all show the empty view and hide the list. The
        // adapter keeps its old rows in that case.
        if (batchApplyListBean == null || batchApplyListBean.data == null || batchApplyListBean.data.size() == 0) {
            //没有数据的时候
            tvEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            //有数据的时候
            tvEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            // setNewData replaces the whole list with the server's rows.
            mAdapter.setNewData(batchApplyListBean.data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delAddressSuccess(int position) {
        toast("删除成功");
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getData().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }


}
