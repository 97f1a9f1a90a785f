/*
 * Shows the authorized-member list with pull-to-refresh, an edit toggle in the title bar, and a
 * button that opens the add-member page. initPage inflates and binds the layout, sets the title
 * and right-hand texts, attaches the click listeners, loads placeholder names, and then configures
 * the refresh layout and the list. The edit toggle and the list share editMode and
 * addMemberAdapter. Each tap on the right-hand text flips the flag, swaps the label and passes the
 * new mode to the adapter. Pulling down redraws the adapter from memberNames.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.AuthorizeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * IntelligentActivity navigates here with this exact path string.
 */
@Route(path = "/mine/authorizeActivity")
public class AuthorizeActivity extends BaseActivity {

    @BindView(R.id.bt_member)
    Button             btMember;
    @BindView(R.id.rv_authorize_list)
    RecyclerView       rvAuthorizeList;
    @BindView(R.id.authorize_refresh_layout)
    SmartRefreshLayout authorizeRefreshLayout;
    /**
     * Assigned in setupRecyclerView. Both the edit toggle and refreshList call into it.
     */
    AuthorizeAdapter   addMemberAdapter;
    List<String>       memberNames = new ArrayList<>();
    int pageIndex  = 1;
    /**
     * Starts false, which matches the edit label that initPage puts on the right-hand text.
     */
    boolean editMode = false;

    @Override
    protected void initPage() {
        setContentLayout(R.layout.activity_authorize);
        ButterKnife.bind(this);
        setTitleText(R.string.authorization_management);
        setRightText(R.string.member_edit);
        initTitleBar();

        // The listeners are attached before the adapter exists. This works because clicks are only
        // delivered after initPage returns, and by then setupRecyclerView has run.
        setupClickListeners();
        // Must run before setupRecyclerView so that the adapter is created with both entries in
        // the list.
        loadTestData();
        setupRefreshLayout();
        setupRecyclerView();
    }

    // ==================== 初始化 ====================

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAuthorizeList.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes do not force a re-layout of the list view itself.
        rvAuthorizeList.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        rvAuthorizeList.addItemDecoration(dividerItemDecoration);
        addMemberAdapter = new AuthorizeAdapter(this, memberNames);
        rvAuthorizeList.setAdapter(addMemberAdapter);
        addMemberAdapter.openLoadAnimation(1);
        addMemberAdapter.isFirstOnly(true);
    }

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
        authorizeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshList();
            }
        });
    }

    private void loadTestData() {
        memberNames.add("ddd");
        memberNames.add("ddd");
    }

    private void setupClickListeners() {
        btMember.setOnClickListener(views -> navigateToAddMember(views));
        rightTextView.setOnClickListener(v -> onEditClick(v));
    }

    // ==================== 事件处理 ====================

    private static void navigateToAddMember(View views) {
        ARouter.getInstance().build("/mine/addMemberActivity")
                .navigation();
    }

    private void onEditClick(View v) {
        // Starting from false, the first tap sets the flag to true and shows the cancel label. The
        // second tap sets it back to false and restores the edit label. The adapter receives each
        // new value.
        editMode = !editMode;
        rightTextView.setText(editMode ? R.string.home_search_cancel : R.string.member_edit);
        addMemberAdapter.setEditMode(editMode);
    }

    // ==================== 刷新 ====================

    void refreshList() {
        // Called from the pull-down listener. Every visible row is rebound from the adapter's
        // current data.
        addMemberAdapter.notifyDataSetChanged();
        authorizeRefreshLayout.b(300);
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
