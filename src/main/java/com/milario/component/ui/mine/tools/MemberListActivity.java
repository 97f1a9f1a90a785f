/*
 * Shows a vertical list of members with pull-to-refresh, an empty-state view, and taps that open
 * other screens through ARouter. initView sets the layout, binds the views, fills members with
 * placeholder strings, and then sets up the refresh layout, the RecyclerView and the add button,
 * in that order. The adapter is built over the members list itself, so rows follow that list's
 * contents whenever notifyDataSetChanged runs. Pulling to refresh resets pageNumber and redraws
 * the rows from members.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MemberListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * MyInformationActivity navigates to this path when its member row is tapped.
 */
@Route(path = "/mine/memberListActivity")
public class MemberListActivity extends BaseActivity {

    @BindView(R.id.rv_member_list)
    RecyclerView rvMemberList;

    @BindView(R.id.authorize_refresh_layout)
    SmartRefreshLayout authorizeRefreshLayout;

    @BindView(R.id.btn_add_member)
    Button btnAddMember;

    MemberListAdapter memberAdapter;
    /**
     * Passed to the adapter by reference. Any change to it appears on screen only after the
     * adapter is notified, as refreshList does.
     */
    List<String> members = new ArrayList<>();

    /**
     * Set back to 1 on every pull-to-refresh.
     */
    int pageNumber = 1;

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_member_list);
        ButterKnife.bind(this);
        setTitleText(R.string.my_information_member);
        setupTitleBar();
        // Fills members before initRecyclerView builds the adapter over the same list.
        loadSampleData();
        // The listener installed here calls refreshList, which uses memberAdapter. That field is
        // assigned in initRecyclerView on the next line, before the user can make any pull
        // gesture.
        initRefreshLayout();
        initRecyclerView();
        initClickListeners();
    }

    private void initRefreshLayout() {
        //列表下拉刷新
        authorizeRefreshLayout.setRefreshHeader(new ClassicsHeader(this).a(12.0F).d(R.color.common_color_white).e(R.color.common_color_red).b(false));
        authorizeRefreshLayout.setRefreshFooter(new ClassicsFooter(this).a(12.0F).d(R.color.common_color_white).e(R.color.common_color_red));
        authorizeRefreshLayout.b(false);
        authorizeRefreshLayout.e(true);
        authorizeRefreshLayout.f(true);
        // On a pull, paging restarts at 1 and the rows are redrawn from the current members.
        authorizeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                refreshList();
            }
        });

    }

    private void initClickListeners() {
        // The clicked view is passed along but not used; navigation relies only on the route path.
        btnAddMember.setOnClickListener(v -> navigateToAddMember(v));
    }

    private static void navigateToAddMember(View v) {

        ARouter.getInstance().build("/mine/myAddMemberActivity")
            .navigation();
    }

    /**
     * Re-renders the rows from members as it is now. It does not change members itself, so the
     * rows stay the same unless the list was changed beforehand.
     */
    void refreshList() {
       memberAdapter.notifyDataSetChanged();
       authorizeRefreshLayout.b(300);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMemberList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Sets the grey divider drawn between rows. The decoration's VERTICAL orientation matches
        // the layout manager's.
        dividerItemDecoration.setDrawable(this.getResources().getDrawable(R.drawable.default_list_divider_grey));
        rvMemberList.addItemDecoration(dividerItemDecoration);
        rvMemberList.setItemAnimator(new DefaultItemAnimator());

        memberAdapter = new MemberListAdapter(this, members);
        rvMemberList.setAdapter(memberAdapter);
        // A click on a child view in any row opens the edit screen. The route carries no extras,
        // and neither position nor the clicked view is used.
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/mine/editMemberActivity")
                        .navigation();
            }
        });

        // Inflated with a null parent, so the layout params on the XML root are not applied.
        // BaseQuickAdapter shows this view in place of rows when members is empty.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_empty_member, null);
        memberAdapter.setEmptyView(view);

    }

    /**
     * Adds six identical placeholder strings, so the list starts with six rows.
     */
    private void loadSampleData() {
        members.add("ddd");
        members.add("ddd");
        members.add("ddd");
        members.add("ddd");
        members.add("ddd");
        members.add("ddd");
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
