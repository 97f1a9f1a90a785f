/*
 * Lists the user's shipping addresses in a slide-capable list and lets the user pick, edit, delete
 * or add one. The list is fetched from the presenter on every onResume, so returning from the
 * add/edit screen shows the changes. The presenter answers through setAddressList and
 * delAddressSuccess. Tapping a row returns that address to the caller with result code 1 and
 * closes the screen. Edit opens the add/edit screen with the address as JSON, and delete sends the
 * address's id together with the row position, so the row can be removed after success.
 */
package com.milario.component.ui.mine.fix.factorie.goods;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieNewShippingAddressAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddressListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieShippingAddressPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieShippingAddressView;
import com.milario.component.widget.slide.SlideRecyclerView;
import com.milario.uistatus.UiStatusController;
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

    private FactorieNewShippingAddressAdapter mAdapter;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_shipping_address);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("收货地址");
        bindUiStatus(UiStatusController.CONTENT);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12.0F).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12.0F).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);//禁止加载更多
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A pull only ends the refresh animation; the data itself is reloaded in onResume.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new FactorieNewShippingAddressAdapter();
        rvData.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //选择地址
            FactorieAddressListEntity.DataBean item = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("item", item);
            // The caller receives result code 1, with the chosen address under the "item" extra.
            setResult(1, intent);
            finish();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FactorieAddressListEntity.DataBean item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_edit:
                    //修改地址
                    ARouter.getInstance().build("/factorie/FactorieAddShippingAddressActivity").withString("addressBean", GsonUtils.getInstance().toJson(item)).navigation();
                    break;
                case R.id.tv_delete_address:
                    //删除地址
                    Map<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(item.id));
                    // The position is passed along so that delAddressSuccess can remove the same
                    // row.
                    mPresenter.delAddress(map, position);

                    break;
                default:
                    break;
            }


        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also covers the first display after initViews.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getAddressLists();
    }

    @OnClick({R.id.ll_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_address:
                ARouter.getInstance().build("/factorie/FactorieAddShippingAddressActivity").navigation();
                break;
            default:
                break;
        }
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
    public void setAddressList(FactorieAddressListEntity addressList) {
        // A null response, null data or an empty list all show the empty view and hide the list.
        if (addressList == null || addressList.data == null || addressList.data.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        } else {
            tvEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(addressList.data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delAddressSuccess(int position) {
        toast("删除成功");
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
        // When the last row is deleted, the screen switches to the empty view without fetching the
        // list again.
        if (mAdapter.getData().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

}
