/*
 * Shows one income type as a title and a list of name and income rows. newInstance stores the type
 * entity and a category in the arguments. initView builds the list, initData passes the type and
 * category to the presenter, and loadTypeSuccess fills the title and rows from the answer.
 */
package com.milario.component.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.model.entity.EntireTypeList;
import com.milario.model.entity.ProfitTitleEntity;
import com.milario.presenter.mine.profit.ProfitEntireFragmentPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.profit.IProfitEntireFragmentView;

/**
 * One tab of the income overview: loads the income entries of its type and category.
 */
public class ProfitEntireFragment extends BaseFragment<ProfitEntireFragmentPresenter, IProfitEntireFragmentView> implements IProfitEntireFragmentView {

    /**
     * Both are set only in initView; initData checks mAdapter to know the view exists.
     */
    TextView mTxtTitle;
    BaseQuickAdapter<ProfitTitleEntity, BaseViewHolder> mAdapter;

    public static ProfitEntireFragment newInstance(ProfitTitleEntity entity, int category) {
        ProfitEntireFragment fragment = new ProfitEntireFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putInt("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profit_entire;
    }

    @Override
    protected void initView() {
        mTxtTitle = mRootView.findViewById(R.id.profit_entire_title);
        RecyclerView recyclerView = mRootView.findViewById(R.id.profit_entire_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; rows appear only when loadTypeSuccess hands it a list.
        mAdapter = new BaseQuickAdapter<ProfitTitleEntity, BaseViewHolder>(R.layout.item_profit_entire, null) {
            @Override
            protected void convert(BaseViewHolder helper, ProfitTitleEntity item) {
                helper.setText(R.id.item_profit_entire_name, FixValues.fixStr2(item.name))
                        .setText(R.id.item_profit_entire_income, FixValues.fixStr2(item.income));
            }
        };
        recyclerView.setAdapter(mAdapter);
        initUiStatus(mRootView);
    }

    @Override
    protected void initData() {
        // The pager may ask for data before the fragment is created or has its view.
        if (mPresenter == null || mAdapter == null) return;
        // A missing entity sends an empty type rather than failing, and the category reads as 0
        // when the arguments lack it.
        ProfitTitleEntity entity = (ProfitTitleEntity) getArguments().getSerializable("entity");
        mPresenter.loadDatas(entity == null ? "" : entity.type, getArguments().getInt("category"));
    }

    @Override
    public void loadTypeSuccess(EntireTypeList data) {
        // A null answer leaves the previous title and rows as they were.
        if (data == null) {
            return;
        }
        mTxtTitle.setText(FixValues.fixStr2(data.title));
        // setNewData replaces the rows rather than appending, so each load shows only the latest
        // list.
        mAdapter.setNewData(data.list);
    }

    @Override
    protected Class<ProfitEntireFragmentPresenter> getPresenterClass() {
        return ProfitEntireFragmentPresenter.class;
    }

    @Override
    protected Class<IProfitEntireFragmentView> getViewClass() {
        return IProfitEntireFragmentView.class;
    }
}
