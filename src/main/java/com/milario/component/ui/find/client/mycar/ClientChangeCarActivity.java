/*
 * Shows the user's cars in a paged, refreshable list and lets the user either pick one to hand
 * back to the caller or make one the default. initViews reads car_id and setDefault from the
 * intent, sets up pull-to-refresh and the adapter's load-more hook, then asks the presenter for
 * page 1. Responses come back through setCarlist, which replaces the list on page 1, appends later
 * pages and marks the preselected car. page, lastPage and selectPosition are shared by the
 * load-more hook, the refresh listener and setCarlist, so every request sets page before calling
 * getCarlist.
 */
package com.milario.component.ui.find.client.mycar;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientChangeCarAdapter;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;
import com.milario.component.ui.find.client.model.event.AddCarEvent;
import com.milario.component.ui.find.client.model.event.SelectCarEvent;
import com.milario.component.ui.find.client.presenter.ClientChangeCarPresenter;
import com.milario.component.ui.find.client.view.IClientChangeCarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientChangeCarActivity extends BaseActivity<ClientChangeCarPresenter, IClientChangeCarView> implements IClientChangeCarView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    ClientChangeCarAdapter mAdapter;


    /**
     * Page of the request in flight; setCarlist reads it to choose between replacing and appending
     * rows, so it must match what was requested.
     */
    int page = 1;
    /**
     * Value 2 makes a tap return the car as the activity result; any other value routes the tap to
     * the presenter's changeDefault.
     */
    int setDefault = -1;//修改默认标识
    /**
     * Id of the car to mark; -1 or 0 disables marking, and tapping the row with this id just
     * closes the screen.
     */
    int selectCarId = -1;//已选中车辆id
    int selectPosition = -1;//已选中车辆 在集合中的位置
    /**
     * last_page from the latest response; the load-more hook stops asking once page reaches it.
     */
    private int lastPage;
    /**
     * Raised by addCarSuccess and cleared by the next setCarlist, so onResume reloads once per
     * added car.
     */
    boolean addCarSuccess = false;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page so a newly added car shows up, guarded against a presenter
        // that is not there yet.
        if (addCarSuccess && mPresenter != null) {
            page = 1;
            mPresenter.getCarlist(page);
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_change_car);
        ButterKnife.bind(this);
        initTitleBarStyle("我的爱车");
        Intent intent = getIntent();
        if (intent != null) {
            // Without these extras both stay -1, so no row is marked and taps go to changeDefault.
            selectCarId = intent.getIntExtra("car_id", -1);
            setDefault = intent.getIntExtra("setDefault", -1);
        }
        initRefreshLayout();
        initRecyclerView();
        loadBaseData();
    }


    void initTitleBarStyle(String title) {
        setTitleText(title);
        // Title bar is restyled to bold white text and a white back icon on black, matching the
        // black status bar set in initStatusBar.
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this,
                getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientChangeCarPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientChangeCarView.class;
    }


    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.getCarlist(page);
    }

    @OnClick(R.id.item_tv_add_my_car)
    void click() {
        ARouter.getInstance().build("/client/mycar/ClientAddCarActivity").navigation();
    }


    void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        // The adapter starts empty; setCarlist supplies every row.
        mAdapter = new ClientChangeCarAdapter(null);
        rvData.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data across all loaded pages, the same index space
            // that selectPosition uses.
            CarInfoEntity entity = mAdapter.getData().get(position);
            if (selectCarId == entity.id) {//点击的是当前车辆
                finish();
                return;
            }
            // A caller that launched with setDefault 2 gets the tapped car back in the "car"
            // extra; any other value hands the car id, the previously marked row and the tapped
            // row to the presenter instead of closing.
            if (setDefault == 2) {//选择车辆
                Intent intent = new Intent();
                intent.putExtra("car", entity);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                mPresenter.changeDefault(entity.id, selectPosition, position);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with lastPage 3, scrolling requests pages 2 and 3, and the next scroll to
            // the end ends load-more with the footer hidden instead of asking for page 4.
            if (page == lastPage) {
                mAdapter.loadMoreEnd(true);
            } else {
                page += 1;
                mPresenter.getCarlist(page);
            }
        }, rvData);


    }

    void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)//箭头大小
                .setPrimaryColorId(R.color.transparent)//背景颜色
                .setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));//文字颜色
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // The layout's own load-more stays off; paging runs through the adapter's hook, and the
        // layout handles only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                page = 1;
                mPresenter.getCarlist(page);
            }
        });
    }

    @Override
    public void setCarlist(CarlistEntity entity) {
        // Stops the refresh spinner whichever request this response answers.
        refreshLayout.finishRefresh();
        lastPage = entity.last_page;

        addCarSuccess = false;
        // Using >= also ends paging at once when last_page is 0 or 1, since page is at least 1.
        if (page >= entity.last_page) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        }
        // An empty page changes no rows, so a refresh that returns nothing leaves the old list on
        // screen.
        if (entity.data == null || entity.data.size() == 0) return;

        if (selectCarId == -1 || selectCarId == 0) {//selectCarId==-1 说明不需要显示选中列表 都不选中    selectCarId==0 说明显示全部列表 都不选中
            if (page == 1) {
                mAdapter.setNewData(entity.data);
            } else {
                mAdapter.addData(entity.data);
            }
        } else {
            List<CarInfoEntity> data = entity.data;
            for (int i = 0; i < data.size(); i++) {
                CarInfoEntity entity1 = data.get(i);
                if (selectCarId == entity1.id) {
                    entity1.selected = true;
                    data.set(i, entity1);
                    if (page == 1) {
                        selectPosition = i;
                    } else {
                        // Later pages are offset by the rows already loaded, counted before
                        // addData: with 20 rows from page 1 and the match at index 3 of page 2,
                        // selectPosition becomes 23.
                        selectPosition = ((mAdapter.getData() == null || mAdapter.getData().size() == 0) ? 0 : mAdapter.getData().size()) + i;
                    }
                }
            }
            if (page == 1) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
        }

    }

    @Override
    public void setDefaultSuccess(int index, int selectPosition) {
        // The parameter selectPosition shadows the field; the entity is read from the row it
        // names, and the adapter moves the mark from the field's row to that one.
        CarInfoEntity entity = mAdapter.getData().get(selectPosition);
        mAdapter.setChangeSelect(this.selectPosition, selectPosition);//改变选中显示
        this.selectPosition = selectPosition;
        selectCarId = entity.id;

        // Posted so screens that listen for SelectCarEvent learn of the change before this one
        // closes.
        EventBus.getDefault().post(new SelectCarEvent());
        finish();
    }

    /**
     * Only raises the flag; the reload waits for onResume, when the screen is back in front.
     */
    @Subscribe
    public void addCarSuccess(AddCarEvent mAddCarEvent) {
        addCarSuccess = true;
    }

}
