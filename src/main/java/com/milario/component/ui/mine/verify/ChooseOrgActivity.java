/*
 * Lists branches grouped under parent entries and returns the tapped item to the caller.
 * loadBaseData asks the presenter for all branches. getAllBranchSuccess builds the adapter with
 * the current branchId and the index of the group holding it, then expands the group the adapter
 * reports. Picking an item sets RESULT_OK with the item under "branch" and finishes.
 */
package com.milario.component.ui.mine.verify;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.ChooseOrgAdapter;
import com.milario.model.bean.BranchEntity;
import com.milario.presenter.home.huo.ChooseOrgPresenter;
import com.milario.view.home.huo.IChooseOrgView;

import java.util.List;

public class ChooseOrgActivity extends BaseActivity<ChooseOrgPresenter, IChooseOrgView> implements IChooseOrgView {

    @BindView(R.id.all_org_list)
    RecyclerView mRecyclerView;

    @Autowired
    int branchId = 1;

    ChooseOrgAdapter mAdapter ;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_choose_org);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("选择宗亲分会");
        loadBaseData();
    }
    @Override
    public void loadBaseData() {
        mPresenter.getAllBranches();
    }

    @Override
    protected Class getPresenterClass() {
        return ChooseOrgPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IChooseOrgView.class;

    }

    @Override
    public void getAllBranchSuccess(List<BranchEntity.Branch> branches) {
        mAdapter = new ChooseOrgAdapter(branches, branchId, getCheckPosition(branches),new ChooseOrgAdapter.OnChildItemOnClickListener() {
            @Override
            public void onChildItemClick(BranchEntity.BranchItem item) {
                Intent intent = new Intent();
                intent.putExtra("branch", item);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);//创建一个LinearLayoutManager对象
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView 布局
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_4));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Opens the parent group the adapter chose, so the preselected branch is visible.
        mAdapter.expand(mAdapter.getPositionParent());

    }

    /**
     * Returns -1 for a null or empty list. Otherwise it scans every group except the last and
     * returns the index of the first group holding an item with branchId. If none matches, it
     * returns 1. Example: if branchId 7 is in group 0, the result is 0; if it is only in the last
     * group, the result is 1. Each scanned group's items list must be non-null, or the loop
     * throws.
     */
    private int getCheckPosition(List<BranchEntity.Branch> branches){
        int result = 1;
        if(branches==null || branches.isEmpty()){
            return -1;
        }
        for (int i =0; i<branches.size()-1;i++){//不包含最后一项
            BranchEntity.Branch branch = branches.get(i);
            List<BranchEntity.BranchItem> items = branch.items;
            for (BranchEntity.BranchItem item :items){
                if(branchId==item.branchId){
                    return i;
                }
            }
        }
        return result;
    }
}
