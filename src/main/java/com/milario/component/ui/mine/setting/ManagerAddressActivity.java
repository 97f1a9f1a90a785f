/*
 * Lists the user's addresses and keeps the list current. loadBaseData asks the presenter for them
 * with the come value, and loadAddressSuccess or loadAddressFail replaces the adapter's data. The
 * add button and the edit mark open AddAddressActivity with request code 1, and any return with
 * that code reloads the list. When come is 2, tapping a row returns that AddressEntity as "entity"
 * with RESULT_OK.
 */
package com.milario.component.ui.mine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.AddressAdapter;
import com.milario.model.entity.AddressEntity;
import com.milario.presenter.mine.setting.ManagerAddressPresenter;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.setting.IManagerAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the user's addresses. With "come" 2 a tap chooses the address and returns it as
 * "entity" to the caller; the edit mark and the add button open AddAddressActivity.
 */
public class ManagerAddressActivity extends BaseActivity<ManagerAddressPresenter, IManagerAddressView> implements IManagerAddressView {

    RecyclerView mRecyclerView;
    TextView mTxtAdd;

    AddressAdapter mAdapter;
    /**
     * Defaults to 0; only 2 makes row taps pick an address, and the value is also passed to the
     * presenter and to AddAddressActivity.
     */
    int come;
    String addressid;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_manager_address);
        mRecyclerView = findViewById(R.id.address_recycler_view);
        mTxtAdd = findViewById(R.id.address_add);
        setTitleText(R.string.address_title);
        come = getIntent().getIntExtra("come", 0);
        addressid = getIntent().getStringExtra("addressid");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so getData().size() gives 0 as the total before the first
        // load.
        mAdapter = new AddressAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With any other come value, tapping a row does nothing.
            if (come == 2) {
                Intent data = new Intent();
                data.putExtra("entity", mAdapter.getData().get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_address_edit) {
                // The address goes as JSON, the string extra AddAddressActivity parses, and total
                // is the list size so that screen can refuse to delete the last address.
                ARouter.getInstance().build("/mine/AddAddressActivity")
                        .withString("entity", GsonUtils.getInstance().toJson(mAdapter.getData().get(position)))
                        .withInt("total", mAdapter.getData().size())
                        .withInt("come", come)
                        .navigation(this, 1);
            }
        });
        // Adding sends no entity, which AddAddressActivity treats as a new address.
        mTxtAdd.setOnClickListener(v -> ARouter.getInstance().build("/mine/AddAddressActivity")
                .withInt("total", mAdapter.getData().size())
                .withInt("come", come)
                .navigation(this, 1));
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadAddress(come);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from adding, editing or deleting: the list is loaded again.
        if (requestCode == 1) {
            loadBaseData();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ManagerAddressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IManagerAddressView.class;
    }

    @Override
    public void loadAddressSuccess(List<AddressEntity> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void loadAddressFail() {
        // On failure the old rows are cleared rather than kept.
        mAdapter.setNewData(null);
    }
}
