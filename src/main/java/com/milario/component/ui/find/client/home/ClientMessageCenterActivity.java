package com.milario.component.ui.find.client.home;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.adapter.ClientMessageCenterAdapter;
import com.milario.component.ui.find.client.model.entity.MessageListEntity;
import com.milario.component.ui.find.client.presenter.ClientMessageCenterPresenter;
import com.milario.component.ui.find.client.view.IClientMessageCenterView;
import com.milario.component.widget.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * function:消息中心
 */
public class ClientMessageCenterActivity extends BaseActivity<ClientMessageCenterPresenter, IClientMessageCenterView> implements IClientMessageCenterView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_wonderful_activities)
    ImageView mTvActivities;
    @BindView(R.id.tv_transaction_information)
    ImageView mTvTransInfo;
    @BindView(R.id.tv_system_notification)
    ImageView mTvSystemInfo;
    /**
     * Starts at 0, but loadBaseData sets it to 1 before the first request.
     */
    private int page = 0;
    /**
     * Stays 0 until a response with a non-empty data list arrives. Until then, load-more ends on
     * the first attempt.
     */
    private int last_page;
    private ClientMessageCenterAdapter mAdapter;
    /**
     * Handed to the adapter at construction as its initial list.
     */
    List<MessageListEntity.DataBean> mDatas = new ArrayList<>();

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_message_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("消息中心");
        initRefreshLayout();
        initRecyclerView();
        loadBaseData();
    }

    private void initRefreshLayout() {
        ClassicsHeader header = new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE);
        refreshLayout.setRefreshFooter(footer);
        // Both pull-down refresh and footer load-more are turned off, so paging goes only through
        // the adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new ClientMessageCenterAdapter(this, mDatas);
        rvData.setAdapter(mAdapter);

        // Type 1 opens a web page from url and title, and type 2 opens order details by orderNum.
        // Type 3 opens a page showing title and content; any other type does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageListEntity.DataBean dataBean = mAdapter.getItem(position);
            switch (dataBean.type) {
                case 1:
                    ARouter.getInstance().build("/common/CommonWebActivity")
                            .withString("url", dataBean.content.url)
                            .withString("title", dataBean.content.title)
                            .navigation();
                    break;
                case 2:
                    ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity")
                            .withString("orderNum", dataBean.content.orderNum)
                            .navigation();
                    break;
                case 3:
                    ARouter.getInstance().build("/common/CommonWebBActivity")
                            .withString("title", dataBean.content.title)
                            .withString("content", dataBean.content.content)
                            .navigation();
                    break;
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Ends load-more at or beyond the last page. Otherwise it advances page before
            // requesting, so the response is appended.
            if (page >= last_page) {
                mAdapter.loadMoreEnd(true);
            } else {
                page += 1;
                mPresenter.messageAllList(page);//请求数据
            }
        }, rvData);
    }


    @Override
    public void loadBaseData() {
        // Resetting to 1 makes messageList replace the list and refresh the badges.
        page = 1;
        mPresenter.messageAllList(page);
    }


    @OnClick({R.id.tv_wonderful_activities, R.id.tv_transaction_information, R.id.tv_system_notification})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wonderful_activities:
                ARouter.getInstance().build("/client/home/message/ClientWonderfulActivitiesActivity").navigation();
                break;
            case R.id.tv_transaction_information:
                ARouter.getInstance().build("/client/home/message/ClientTransactionInformationActivity").navigation();
                break;
            case R.id.tv_system_notification:
                ARouter.getInstance().build("/client/home/message/ClientSystemNotificationActivity").navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ClientMessageCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientMessageCenterView.class;
    }


    /**
     * 全部已读消息
     */
    void addClearImg() {
        // 往父布局添加一个按钮
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.icon_client_clear_msg);
        // The 22x22 dp image is placed right of base_title and centred vertically in the title
        // bar. Tapping it asks the presenter to clear messages.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dip2px(22), dip2px(22));
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.base_title);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iv.setLayoutParams(layoutParams);
        mTitlebar.addView(iv);
        iv.setOnClickListener(v -> mPresenter.clearMessage());
    }

    /**
     * 设置小红点
     */
    void setRedBadgeView(MessageListEntity model) {
        // Badges are updated only from the first page's response, so loading later pages leaves
        // them untouched.
        if (page == 1) {

            // The huodong, jiaoyi and xitong counts drive the badges on mTvActivities,
            // mTvTransInfo and mTvSystemInfo. Each is 16x16 dp with 10 sp text.
            if (model.huodong > 0) {
                BadgeView badgeView = new BadgeView(this);
                badgeView.setWidth(dip2px(16));
                badgeView.setHeight(dip2px(16));
                badgeView.setTargetView(mTvActivities);
                badgeView.setBackground(getResources().getDrawable(R.drawable.bg_client_red_circle_18));
                badgeView.setTextColor(getResources().getColor(R.color.common_color_white));
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                badgeView.setBadgeCount(model.huodong);
            } else {
                new BadgeView(this).setBadgeCount(0);
            }
            if (model.jiaoyi > 0) {
                BadgeView badgeView = new BadgeView(this);
                badgeView.setTargetView(mTvTransInfo);
                badgeView.setWidth(dip2px(16));
                badgeView.setHeight(dip2px(16));
                badgeView.setBackground(getResources().getDrawable(R.drawable.bg_client_red_circle_18));
                badgeView.setTextColor(getResources().getColor(R.color.common_color_white));
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                badgeView.setBadgeCount(model.jiaoyi);
            } else {
                new BadgeView(this).setBadgeCount(0);
            }
            if (model.xitong > 0) {
                BadgeView badgeView = new BadgeView(this);
                badgeView.setTargetView(mTvSystemInfo);
                badgeView.setWidth(dip2px(16));
                badgeView.setHeight(dip2px(16));
                badgeView.setBackground(getResources().getDrawable(R.drawable.bg_client_red_circle_18));
                badgeView.setTextColor(getResources().getColor(R.color.common_color_white));
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                badgeView.setBadgeCount(model.xitong);
            } else {
                new BadgeView(this).setBadgeCount(0);
            }
        }
    }

    /**
     * 初始化数据，返回状态，下拉刷新，加载更多
     */
    @Override
    public void messageList(MessageListEntity model) {
        setRedBadgeView(model);
        // When all is positive, the title shows that count and the clear button is added.
        if (model.all > 0) {
            setTitleText("消息中心(" + model.all + ")");
            addClearImg();
        }

        refreshLayout.finishRefresh();
        // A null or empty list on page 1 replaces the adapter data. On later pages it only turns
        // load-more off, and last_page is left unchanged.
        if (model.data == null || model.data.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(model.data);//把数据set进适配器
            } else {
                mAdapter.setEnableLoadMore(false);
                mAdapter.loadMoreComplete();
            }
        } else {
            // Example: with last_page 2, page 1 keeps load-more on and page 2 turns it off.
            last_page = model.last_page;
            if (last_page <= page) {
                mAdapter.setEnableLoadMore(false);//如果不满一页或者是无更多数据或者服务端页数处理完成，不显示加载更多
            } else {
                mAdapter.setEnableLoadMore(true);
            }

            // Page 1 replaces the data; a later page appends and then clears the loading state.
            if (page == 1) {
                mAdapter.setNewData(model.data);//把数据set进适配器
            } else {
                mAdapter.addData(model.data);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void messageShowSuccess(String MsgSuccess) {
    }

    /**
     * 全部已读，需就消息改为已读，并刷新
     */
    @Override
    public void setAllRead() {
        // Marks every item currently held by the adapter as read (status 1) and redraws. Items on
        // pages not yet loaded are untouched, and an empty list returns early.
        List<MessageListEntity.DataBean> list = mAdapter.getData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            MessageListEntity.DataBean dataBean = list.get(i);
            dataBean.status = 1;
            list.set(i, dataBean);
        }
        mDatas = list;
        mAdapter.notifyDataSetChanged();
    }
}
