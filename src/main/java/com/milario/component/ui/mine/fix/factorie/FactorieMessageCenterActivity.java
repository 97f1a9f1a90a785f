package com.milario.component.ui.mine.fix.factorie;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieMessageCenterAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.component.ui.mine.fix.factorie.model.MessageCountEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMessageCenterPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMessageCenterView;
import com.milario.component.widget.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class FactorieMessageCenterActivity extends BaseActivity<FactorieMessageCenterPresenter, IFactorieMessageCenterView> implements IFactorieMessageCenterView {
    @BindView(R.id.iv_base_back)
    ImageView ivbaseBack;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_activities_img_num)
    ImageView ivWonderfulActivities;
    @BindView(R.id.tv_transaction_information_img_num)
    ImageView ivTransactionInformation;
    @BindView(R.id.tv_system_notification_img_num)
    ImageView ivSystemNotification;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private FactorieMessageCenterAdapter mAdapter;
    private int page = 0;
    private int last_page;
    @Autowired(name = "message")
    MessageCountEntity messageCountEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_message_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();

        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> loadBaseData());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mAdapter = new FactorieMessageCenterAdapter();
        rvData.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView view_empty_no_data_txt = emptyView.findViewById(R.id.view_empty_no_data_txt);
        view_empty_no_data_txt.setText("暂无消息");
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactorieMessageListEntity.DataBean item = mAdapter.getItem(position);
            mPresenter.messageShow(item.id, position, item.type);
            switch (item.type) {
                case 1:
                    ARouter.getInstance().build("/common/CommonWebActivity")
                            .withString("url", item.content.url)
                            .withString("title", item.content.title)
                            .navigation();
                    break;
                case 2:
                    if (TextUtils.isEmpty(item.value)) {
                        return;
                    }
                    if ("2".equalsIgnoreCase(item.value)) {
                        //订单
                        ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity")
                                .withString("orderNum", item.content.orderNum)
                                .navigation();
                    } else {
                        //补货
                        ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity")
                                .withString("orderNum", item.content.orderNum)
                                .navigation();
                    }
                    break;
                case 3:
                    ARouter.getInstance()
                            .build("/common/CommonWebBActivity")
                            .withString("title", item.content.title)
                            .withString("content", item.content.content)
                            .navigation();
                    break;
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
            } else {
                ++page;
                mPresenter.messageList(page);
            }
        }, rvData);
        loadBaseData();
    }

    @OnClick({R.id.tv_clear_messages})
    void click(View view) {
        if (messageCountEntity != null && messageCountEntity.all != 0) {
            mPresenter.clearMessage();
        }
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.messageList(page);
        bindRedCount();
    }

    BadgeView badgeView1;
    BadgeView badgeView2;
    BadgeView badgeView3;

    @Override
    public void goLogin() {

    }

    void bindRedCount() {
        if (messageCountEntity != null && messageCountEntity.all != 0) {
            tvMessageTitle.setText("消息中心(" + messageCountEntity.all + ")");
            setRedCount(1, messageCountEntity.huodong);
            setRedCount(2, messageCountEntity.jiaoyi);
            setRedCount(3, messageCountEntity.xitong);
        } else {
            tvMessageTitle.setText("消息中心");
            setRedCount(1, 0);
            setRedCount(2, 0);
            setRedCount(3, 0);
        }
    }

    @Override
    public void messageClearSuccess() {
        List<FactorieMessageListEntity.DataBean> datas = mAdapter.getData();
        if (datas == null || datas.isEmpty()) return;
        for (int i = 0; i < datas.size(); i++) {
            FactorieMessageListEntity.DataBean dataBean = datas.get(i);
            dataBean.status = 1;
            mAdapter.setData(i, dataBean);
        }
        messageCountEntity.all = 0;
        messageCountEntity.huodong = 0;
        messageCountEntity.jiaoyi = 0;
        messageCountEntity.xitong = 0;
        bindRedCount();
    }

    @Override
    public void messageList(FactorieMessageListEntity factorieMessageListEntity) {
        refreshLayout.finishRefresh();
        if (factorieMessageListEntity.data == null || factorieMessageListEntity.data.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        last_page = factorieMessageListEntity.last_page;
        if (last_page <= page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mAdapter.setNewData(factorieMessageListEntity.data);
        } else {
            mAdapter.addData(factorieMessageListEntity.data);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void messageShowSuccess(int location, int type) {
        FactorieMessageListEntity.DataBean item = mAdapter.getItem(location);
        item.status = 1;
        mAdapter.setData(location, item);
        if (messageCountEntity == null || messageCountEntity.all == 0) return;

        if (messageCountEntity.all > 0) messageCountEntity.all--;
        if (type == 1) {
            if (messageCountEntity.huodong > 0) messageCountEntity.huodong--;
        } else if (type == 2) {
            if (messageCountEntity.jiaoyi > 0) messageCountEntity.jiaoyi--;
        } else {
            if (messageCountEntity.xitong > 0) messageCountEntity.xitong--;
        }
        bindRedCount();
    }

    @OnClick({R.id.iv_base_back, R.id.rl_wonderful_activities, R.id.rl_system_notification, R.id.rl_transaction_information})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.rl_wonderful_activities:
                ARouter.getInstance()
                        .build("/factorie/FactorieWonderfulActivitiesActivity")
                        .navigation();
                break;
            case R.id.rl_system_notification:
                ARouter.getInstance()
                        .build("/factorie/message/FactorieSystemNotificationActivity")
                        .navigation();

                break;
            case R.id.rl_transaction_information:
                ARouter.getInstance()
                        .build("/factorie/message/FactorieTransactionInformationActivity")
                        .navigation();
                break;
            default:
                break;
        }
    }

    void setRedCount(int type, int count) {
        if (type == 1) {
            if (badgeView1 == null) {
                badgeView1 = new BadgeView(this);
                badgeView1.setTargetView(ivWonderfulActivities);
                badgeView1.setWidth(dip2px(16));
                badgeView1.setHeight(dip2px(16));
                badgeView1.setBackground(getResources().getDrawable(R.drawable.bg_factory_red_circle));
                badgeView1.setTextColor(getResources().getColor(R.color.common_color_white));
                badgeView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
            badgeView1.setBadgeCount(count);
        } else if (type == 2) {
            if (badgeView2 == null) {
                badgeView2 = new BadgeView(this);
                badgeView2.setTargetView(ivTransactionInformation);
                badgeView2.setWidth(dip2px(16));
                badgeView2.setHeight(dip2px(16));
                badgeView2.setBackground(getResources().getDrawable(R.drawable.bg_factory_red_circle));
                badgeView2.setTextColor(getResources().getColor(R.color.common_color_white));
                badgeView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
            badgeView2.setBadgeCount(count);
        } else {
            if (badgeView3 == null) {
                badgeView3 = new BadgeView(this);
                badgeView3.setTargetView(ivSystemNotification);
                badgeView3.setWidth(dip2px(16));
                badgeView3.setHeight(dip2px(16));
                badgeView3.setBackground(getResources().getDrawable(R.drawable.bg_factory_red_circle));
                badgeView3.setTextColor(getResources().getColor(R.color.common_color_white));
                badgeView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
            badgeView3.setBadgeCount(count);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieMessageCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMessageCenterView.class;
    }
}
