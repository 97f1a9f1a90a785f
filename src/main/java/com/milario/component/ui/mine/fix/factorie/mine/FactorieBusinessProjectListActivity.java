/*
 * Lists the factory's service items: loadBaseData asks the presenter for them through meProject,
 * and meProjectSuccess puts the result in the adapter. On a row, the first button opens the item
 * edit screen by route with the item's id, and the second asks the presenter to delete that id;
 * delGoodMeSuccess then removes the row at the position sent with the request. A
 * FactoryChangeService event reloads the whole list.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieBusinessProjectListAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBusinessProjectListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieBusinessProjectListPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieBusinessProjectListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;

/**
 * 经营项目列表: the factory's service items; each can be edited or deleted.
 */
public class FactorieBusinessProjectListActivity extends BaseActivity<FactorieBusinessProjectListPresenter, IFactorieBusinessProjectListView> implements IFactorieBusinessProjectListView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private FactorieBusinessProjectListAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_business_project_list);
        // Binding runs after setAbContentView because rvData is looked up in that layout; bound
        // earlier it would fail.
        ButterKnife.bind(this);
        setTitleText("经营项目");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FactorieBusinessProjectListAdapter();
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FactorieBusinessProjectListEntity item = mAdapter.getItem(position);
            // A position that no longer holds an item gives null, and the tap is ignored.
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.tv_btn01) {
                ARouter.getInstance().build("/factorie/mine/FactorieBusinessProjectActivity").withInt("itemId", item.id).navigation();
            } else if (view.getId() == R.id.tv_btn02) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", item.id);
                // The row position travels with the request, so the success callback can remove
                // just that row instead of reloading the list.
                mPresenter.delGood(position, map);
            }
        });
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.meProject();
    }

    /** An item was saved on the edit screen: reload the list. */
    @Subscribe
    public void onFactoryChangeService(BaseEvent.FactoryChangeService event) {
        // The whole list is fetched again rather than patching one row, so any saved change shows
        // up.
        loadBaseData();
    }

    @Override
    protected Class<FactorieBusinessProjectListPresenter> getPresenterClass() {
        return FactorieBusinessProjectListPresenter.class;
    }

    @Override
    protected Class<IFactorieBusinessProjectListView> getViewClass() {
        return IFactorieBusinessProjectListView.class;
    }

    @Override
    public void meProjectSuccess(List<FactorieBusinessProjectListEntity> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void delGoodMeSuccess(int position) {
        // Only the deleted row is dropped from the adapter; the rest of the list is not fetched
        // again.
        mAdapter.remove(position);
    }
}
