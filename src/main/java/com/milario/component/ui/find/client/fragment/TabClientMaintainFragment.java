/*
 * Builds a three-list screen: a vertical category list, a horizontal list of the chosen category's
 * kinds, and a vertical list of goods. initView wires the three adapters. initData asks the
 * presenter for categories once, and classifyMenuSuccess fills them and selects the first.
 * Selecting a category (selectMenu) swaps in its kinds, resets the kind highlight to 0 and asks
 * the presenter for that category's goods, which arrive in classifyGetGoodSuccess. Tapping a kind
 * only scrolls the goods list and loads nothing.
 */
package com.milario.component.ui.find.client.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.find.client.adapter.ClientMaintainDataAdapter;
import com.milario.component.ui.find.client.adapter.ClientMaintainMenuTitleAdapter;
import com.milario.component.ui.find.client.adapter.ClientMaintainSelectTypeAdapter;
import com.milario.component.ui.find.client.model.ClassifyGetGoodEntityList;
import com.milario.component.ui.find.client.model.entity.ClassifyMenuEntity;
import com.milario.component.ui.find.client.presenter.TabClientMaintainFragmentPresenter;
import com.milario.component.ui.find.client.view.ITabClientMaintainFragmentView;

import java.util.List;

/**
 * Maintenance tab: the categories on the left, the chosen category's kinds on top and its goods,
 * grouped by kind, on the right. Tapping a kind scrolls the goods to its group.
 */
public class TabClientMaintainFragment extends
        BaseFragment<TabClientMaintainFragmentPresenter, ITabClientMaintainFragmentView>
        implements ITabClientMaintainFragmentView {

    /**
     * Read from the "from" argument in initView; it stays 0 when the fragment was built by the
     * no-argument newInstance.
     */
    private int from;
    private ClientMaintainMenuTitleAdapter mMenuAdapter;
    private ClientMaintainSelectTypeAdapter mTypeAdapter;
    private ClientMaintainDataAdapter mDataAdapter;
    private RecyclerView rvData;

    public static BaseFragment newInstance() {
        return new TabClientMaintainFragment();
    }

    /**
     * from is No_From_Home when a screen other than the client home hosts the tab; it then shows
     * a back button.
     */
    public static BaseFragment newInstance(int from) {
        TabClientMaintainFragment fragment = new TabClientMaintainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_maintain;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) from = getArguments().getInt("from");
        initUiStatus(mRootView.findViewById(R.id.client_ll_item));
        View back = mRootView.findViewById(R.id.iv_back);
        // The back button finishes the host activity, so it is shown only when from equals
        // No_From_Home.
        back.setVisibility(from == No_From_Home ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> getActivity().finish());

        RecyclerView rvMenu = mRootView.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mMenuAdapter = new ClientMaintainMenuTitleAdapter();
        rvMenu.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> selectMenu(position));

        RecyclerView rvType = mRootView.findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTypeAdapter = new ClientMaintainSelectTypeAdapter();
        rvType.setAdapter(mTypeAdapter);
        // rvData is assigned further down, but this listener reads it only when a kind is tapped,
        // after initView has finished. The data adapter maps the kind's name to the row where its
        // group starts, and scrollToPositionWithOffset puts that row at the top edge: if the group
        // starts at row 5, row 5 becomes the first visible row.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTypeAdapter.setSelectPosition(position);
            int index = mDataAdapter.getGoodPosition(mTypeAdapter.getItem(position).name);
            ((LinearLayoutManager) rvData.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        });

        rvData = mRootView.findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataAdapter = new ClientMaintainDataAdapter(getContext());
        rvData.setAdapter(mDataAdapter);
    }

    @Override
    protected void initData() {
        // Requests categories only while the menu list is empty, so a later call after they have
        // loaded does not fetch them again; mMenuAdapter is null until initView has run.
        if (mPresenter != null && mMenuAdapter != null && mMenuAdapter.getData().isEmpty()) {
            mPresenter.classifyMenu(true);
        }
    }

    /**
     * Order matters: the kind list is replaced before setSelectPosition(0), so the highlight lands
     * on the new first kind. The goods request uses the id of the same entity whose son list
     * became the kinds.
     */
    private void selectMenu(int position) {
        mMenuAdapter.setSelectPosition(position);
        ClassifyMenuEntity menu = mMenuAdapter.getItem(position);
        mTypeAdapter.setNewData(menu.son);
        mTypeAdapter.setSelectPosition(0);
        mPresenter.getClassifyGetGood(menu.id);
    }

    @Override
    public void classifyMenuSuccess(List<ClassifyMenuEntity> classifyMenuList) {
        // A null or empty list empties the category list but leaves kinds and goods as they were,
        // since selectMenu is then not called.
        mMenuAdapter.setNewData(classifyMenuList);
        if (classifyMenuList != null && classifyMenuList.size() > 0) {
            selectMenu(0);
        }
    }

    @Override
    public void classifyGetGoodSuccess(List<ClassifyGetGoodEntityList> classifyGoodList) {
        mDataAdapter.setNewData(classifyGoodList);
    }

    @Override
    protected Class getPresenterClass() {
        return TabClientMaintainFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabClientMaintainFragmentView.class;
    }
}
