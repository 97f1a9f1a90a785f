/*
 * Shows a pull-to-refresh list of member names and a button that closes the page. initPage
 * inflates the layout, binds the views, fills memberNames with placeholder entries, and then
 * configures the refresh layout, the list and the button, in that order. The refresh listener and
 * the list share memberNames and addMemberAdapter. Pulling down redraws the adapter from the list
 * without changing what the list holds. The add button shows a toast and then finishes the
 * activity.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.AddMemberAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * AuthorizeActivity opens this page through ARouter with this exact path string, so the two must
 * stay identical.
 */
@Route(path = "/mine/addMemberActivity")
public class AddMemberActivity extends BaseActivity {

    @BindView(R.id.rv_add_member)
    RecyclerView     rvAddMember;
    @BindView(R.id.bt_add_member)
    Button           btAddMember;
    @BindView(R.id.authorize_refresh_layout)
    SmartRefreshLayout authorizeRefreshLayout;
    /**
     * Assigned in setupRecyclerView. refreshList dereferences it, which is fine because a
     * pull-down can only happen after initPage has returned.
     */
    AddMemberAdapter   addMemberAdapter;
    /**
     * Backing list handed to the adapter. loadTestData fills it before the adapter is built.
     */
    List<String>       memberNames = new ArrayList<>();
    int pageIndex = 1;

    @Override
    protected void initPage() {
        setContentLayout(R.layout.activity_add_member);
        // Must come after setContentLayout, because binding looks up views in the inflated layout.
        // The bound fields stay null until this returns.
        ButterKnife.bind(this);
        setTitleText(R.string.member_list);
        initTitleBar();

        // Runs before setupRecyclerView so that the adapter is created with all six entries
        // already in the list.
        loadTestData();
        setupRefreshLayout();
        setupRecyclerView();
        setupClickListeners();
    }

    // ==================== 初始化 ====================

    private void setupRefreshLayout() {
        ClassicsHeader header = (ClassicsHeader) ((ClassicsHeader) ((ClassicsHeader) new ClassicsHeader(this)
                .a(12.0F))
                .d(R.color.common_color_white))
                .e(R.color.common_color_red);
        header.b(false);
        authorizeRefreshLayout.setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(this)
                .a(12.0F)
                .d(R.color.common_color_white)
                .e(R.color.common_color_red);
        authorizeRefreshLayout.setRefreshFooter(footer);

        authorizeRefreshLayout.b(false);
        authorizeRefreshLayout.e(true);
        authorizeRefreshLayout.f(true);
        // A pull-down resets pageIndex to 1 and then redraws the list from the current
        // memberNames.
        authorizeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshList();
            }
        });
    }

    private void setupClickListeners() {
        btAddMember.setOnClickListener(v -> onAddClick(v));
    }

    // ==================== 事件处理 ====================

    private void onAddClick(View v) {
        // Shows the confirmation toast and then closes the page, returning to whichever screen
        // launched it.
        showToast("添加完成");
        finish();
    }

    // ==================== 刷新 ====================

    void refreshList() {
        // Makes the RecyclerView rebind every visible row from the adapter's current data.
        addMemberAdapter.notifyDataSetChanged();
        authorizeRefreshLayout.b(300);
    }

    // ==================== 列表 ====================

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddMember.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the grey list divider.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        rvAddMember.addItemDecoration(dividerItemDecoration);
        rvAddMember.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built with memberNames, which already holds the placeholder entries.
        addMemberAdapter = new AddMemberAdapter(this, memberNames);
        rvAddMember.setAdapter(addMemberAdapter);
    }

    // ==================== 其他 ====================

    private void loadTestData() {
        memberNames.add("ddd");
        memberNames.add("ddd");
        memberNames.add("ddd");
        memberNames.add("ddd");
        memberNames.add("ddd");
        memberNames.add("ddd");
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getModelClass() {
        return null;
    }
}
