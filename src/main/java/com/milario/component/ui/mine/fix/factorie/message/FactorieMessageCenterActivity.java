package com.milario.component.ui.mine.fix.factorie.message;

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
    TextView ivbaseBack;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_activities_img_num)
    ImageView ivWonderfulActivities;
    @BindView(R.id.tv_transaction_information_img_num)
    ImageView ivTransactionInformation;
    @BindView(R.id.tv_system_notification_img_num)
    ImageView ivSystemNotification;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FactorieMessageCenterAdapter mAdapter;
    private int page = 0, last_page;
    @Autowired(name = "message")
    MessageCountEntity messageCountEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_message_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleBarVisiable(false);
        setTopLineGone();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadBaseData();
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new FactorieMessageCenterAdapter();
        rvData.setAdapter(mAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView tvEmptyTxt = view.findViewById(R.id.view_empty_no_data_txt);
        tvEmptyTxt.setText("暂无消息");
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemClickListener((adapter, view12, position) -> {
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
                    if (TextUtils.isEmpty(item.value))
                        return;
                    if ("2".equalsIgnoreCase(item.value)) {
                        ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity")
                                .withString("orderNum", item.content.orderNum)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity")
                                .withString("orderNum", item.content.orderNum)
                                .navigation();
                    }
                    break;
                case 3:
                    ARouter.getInstance().build("/common/CommonWebBActivity")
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

    @OnClick({R.id.tv_message_title})
    void click(View view) {
        if (messageCountEntity == null)
            return;
        if (messageCountEntity.all == 0)
            return;
        mPresenter.clearMessage();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.messageList(page);
        bindRedCount();
    }

    void bindRedCount() {
        if (messageCountEntity == null || messageCountEntity.all == 0) {
            tvMessageTitle.setText("消息中心");
            setRedCount(1, 0);
            setRedCount(2, 0);
            setRedCount(3, 0);
            return;
        }
        tvMessageTitle.setText("消息中心(" + messageCountEntity.all + ")");
        setRedCount(1, messageCountEntity.huodong);
        setRedCount(2, messageCountEntity.jiaoyi);
        setRedCount(3, messageCountEntity.xitong);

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

    BadgeView badgeView1, badgeView2, badgeView3;

    @OnClick({R.id.iv_base_back, R.id.rl_wonderful_activities, R.id.rl_transaction_information, R.id.rl_system_notification})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.rl_wonderful_activities:
                ARouter.getInstance().build("/factorie/FactorieWonderfulActivitiesActivity").navigation();
                break;
            case R.id.rl_transaction_information:
                ARouter.getInstance().build("/factorie/message/FactorieTransactionInformationActivity").navigation();
                break;
            case R.id.rl_system_notification:
                ARouter.getInstance().build("/factorie/message/FactorieSystemNotificationActivity").navigation();
                break;
            default:
                break;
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

    @Override
    public void messageClearSuccess() {
        List<FactorieMessageListEntity.DataBean> data = mAdapter.getData();
        if (data == null || data.isEmpty())
            return;
        for (int i = 0; i < data.size(); i++) {
            FactorieMessageListEntity.DataBean item = data.get(i);
            item.status = 1;
            mAdapter.setData(i, item);
        }
        //清空消息后，所有消息改变为已读
        messageCountEntity.all = 0;
        messageCountEntity.huodong = 0;
        messageCountEntity.jiaoyi = 0;
        messageCountEntity.xitong = 0;
        bindRedCount();
    }

    @Override
    public void messageList(FactorieMessageListEntity entity) {
        refreshLayout.finishRefresh();
        if (entity.data == null || entity.data.size() == 0) {
            if (page == 1)
                mAdapter.setNewData(new ArrayList<>());
            else
                mAdapter.loadMoreEnd();
            return;
        }
        last_page = entity.last_page;
        if (last_page <= page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void messageShowSuccess(int position, int type) {
        //点击消息已读
        FactorieMessageListEntity.DataBean item = mAdapter.getItem(position);
        item.status = 1;
        mAdapter.setData(position, item);

        //减少消息红点提示
        if (messageCountEntity == null || messageCountEntity.all == 0)
            return;
        if (messageCountEntity.all > 0)
            messageCountEntity.all--;
        if (type == 1) {
            if (messageCountEntity.huodong > 0)
                messageCountEntity.huodong--;
        } else if (type == 2) {
            if (messageCountEntity.jiaoyi > 0)
                messageCountEntity.jiaoyi--;
        } else {
            if (messageCountEntity.xitong > 0)
                messageCountEntity.xitong--;
        }
        bindRedCount();
    }
}
