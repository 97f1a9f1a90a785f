/*
 * Shows a paged list of partners with a total count and a city filter panel, and asks the
 * presenter for data. The presenter's list and area callbacks feed the two adapters. The fields
 * page, last_page and province are shared by pull-to-refresh, the adapter's load-more listener and
 * the city grid. Any new filter or refresh sets page back to 1, so the next success replaces the
 * list; later pages are appended. A successful list load also closes the filter panel.
 */
package com.milario.component.ui.mine.fix.broker.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerMyCooListAdapter;
import com.milario.component.ui.mine.fix.broker.adapter.CommonSelectAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCooList;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.SelectEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerMyCooPresenterA;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyCooViewA;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class BrokerMyCooActivity extends BaseActivity<BrokerMyCooPresenterA, IBrokerMyCooViewA> implements IBrokerMyCooViewA {
	@BindView(R.id.rl_item)
	RelativeLayout rlItem;
	@BindView(R.id.broker_refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.rv_order_list)
	RecyclerView rvOrderList;
	@BindView(R.id.count_count)
	TextView tvCount;
	@BindView(R.id.child_coo_address)
	LinearLayout llCooAddress;
	@BindView(R.id.tv_child_coo_address)
	TextView tvCooAddress;
	@BindView(R.id.iv_child_coo_address)
	ImageView ivCooAddress;
	@BindView(R.id.rv_coo_address)
	RecyclerView rvCooAddress;
	@BindView(R.id.rl_coo_address)
	RelativeLayout rlCooAddress;
	/**
	 * Page number of the next or latest list request; it starts at 1, and the success handler uses
	 * it to choose between replacing and appending.
	 */
	public int page = 1;
	/**
	 * Highest page reported by the last non-empty response; it stays 0 until one arrives.
	 */
	private int last_page;
	BrokerMyCooListAdapter mAdapter;//合伙列表Adapter
	CommonSelectAdapter cooAddressAdapter;//城市Adapter
	int cooAddressSelected = 0;//选中城市的position
	/**
	 * Area filter sent with every list request; it starts empty and is replaced by the sale_area
	 * of the tapped grid cell.
	 */
	String province = "";
	
	/**
	 * The content view is set before ButterKnife.bind, because binding looks views up in the
	 * window. Both adapters are built before the two requests, so the callbacks find them ready.
	 */
	@Override
	protected void initViews() {
		setAbContentView(R.layout.fragment_broker_my_coo_merchant);
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);
		setTitleText("合伙人");
		initRefreshLayout();
		initRecyclerView();
		initCooAddress();
		mPresenter.brokerCooList(page, province);
		mPresenter.brokerCooArea();
	}
	
	@Override
	protected Class getPresenterClass() {
		return BrokerMyCooPresenterA.class;
	}
	
	@Override
	protected Class getViewClass() {
		return IBrokerMyCooViewA.class;
	}
	
	private void initRefreshLayout() {
		refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
				.setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE)
				.setEnableLastTime(false));
		//添加Footer
		refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
				.setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE)
				);
		//上拉加载
		refreshLayout.setEnableLoadMore(false);
		//下拉刷新
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableOverScrollBounce(false);
		refreshLayout.setEnableOverScrollDrag(false);
		// Resetting page to 1 makes the success handler finish the refresh and replace the list
		// rather than append to it.
		refreshLayout.setOnRefreshListener(refreshLayout -> {
			page = 1;
			mPresenter.brokerCooList(page, province);
		});
	}
	
	private void initRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		rvOrderList.setLayoutManager(manager);
		mAdapter = new BrokerMyCooListAdapter();
		rvOrderList.setAdapter(mAdapter);
		View view = LayoutInflater.from(this).inflate(R.layout.view_empty_no_shop_list, null);
		TextView tv_go = view.findViewById(R.id.view_empty_no_shop_txt);
		tv_go.setText("暂无商户");
		mAdapter.setEmptyView(view);
		mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").build());
		// Example: with last_page 3 and page 3, loading stops. With page 1 it becomes 2 and the
		// next page is requested under the current province.
		mAdapter.setOnLoadMoreListener(() -> {
			if (last_page <= page) {
				mAdapter.loadMoreEnd(true);
			} else {
				page ++ ;
				mPresenter.brokerCooList(page, province);
			}
		}, rvOrderList);
	}
	
	private void initCooAddress() {
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		rvCooAddress.setLayoutManager(manager);
		cooAddressAdapter = new CommonSelectAdapter();
		rvCooAddress.setAdapter(cooAddressAdapter);
		// Tapping the cell that is already selected only closes the panel. Another cell moves the
		// highlight, sets the label and province, and reloads from page 1; the panel then closes
		// when the result arrives.
		cooAddressAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
			if (cooAddressSelected == i) {
				hideCooAddress();
				return;
			}
			cooAddressAdapter.setChangeSelect(cooAddressSelected, i);
			cooAddressSelected = i;
			tvCooAddress.setText(cooAddressAdapter.getData().get(i).sale_area);
			province = cooAddressAdapter.getData().get(i).sale_area;
			page = 1;
			mPresenter.brokerCooList(page, province);
		});
	}
	
	/**
	 * Acts only when the panel is shown, and restores the unchecked arrow and grey label, so it
	 * can be called freely after each load.
	 */
	void hideCooAddress() {
		if (rlCooAddress.getVisibility() == View.VISIBLE) {
			ivCooAddress.setBackgroundResource(R.drawable.icon_arrow_unchecked);
			tvCooAddress.setTextColor(getResources().getColor(R.color.color_666));
			rlCooAddress.setVisibility(View.GONE);
		}
	}
	
	@OnClick({R.id.child_coo_address, R.id.rl_coo_address})
	void clickSubTitle(View v) {
		// The header row toggles the panel and its arrow and label colours. A tap on the panel
		// area itself closes it.
		switch (v.getId()) {
			case R.id.child_coo_address:
				if (rlCooAddress.getVisibility() == View.VISIBLE) {
					ivCooAddress.setBackgroundResource(R.drawable.icon_arrow_unchecked);
					tvCooAddress.setTextColor(getResources().getColor(R.color.color_666));
					rlCooAddress.setVisibility(View.GONE);
				} else {
					ivCooAddress.setBackgroundResource(R.drawable.icon_arrow_checked);
					tvCooAddress.setTextColor(getResources().getColor(R.color.color_225CF0));
					rlCooAddress.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.rl_coo_address:
				hideCooAddress();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Handles each list page. A null or empty result on page 1 clears the list so the empty view
	 * shows. On a later page it ends load-more.
	 */
	@Override
	public void brokerCooListSuccess(BrokerShopEntity result) {
		hideCooAddress();
		// The count text uses the response total, or 0 when there is no result.
		tvCount.setText("共" + (result == null ? 0 : result.total) + "个");
		if (result == null || result.last_page == 0 || result.data == null || result.data.size() == 0) {
			if (page == 1) {
				refreshLayout.finishRefresh();
				mAdapter.setNewData(new ArrayList<>());
				bindUiStatus(UiStatusController.CONTENT);
			} else {
				mAdapter.loadMoreEnd(true);
				mAdapter.setEnableLoadMore(false);
			}
			return;
		} else {
			bindUiStatus(UiStatusController.CONTENT);
			last_page = result.last_page;
			// Example: last_page 3 after loading page 1 enables load-more, while last_page 1
			// disables it.
			if (last_page <= page) {
				mAdapter.setEnableLoadMore(false);
			} else {
				mAdapter.setEnableLoadMore(true);
			}
		}
		if (page == 1) {
			refreshLayout.finishRefresh();
			mAdapter.setNewData(result.data);
		} else {
			mAdapter.addData(result.data);
			mAdapter.loadMoreComplete();
		}
	}
	
	/**
	 * A fixed first entry is prepended, so index 0 matches cooAddressSelected's initial value and
	 * the grid opens on that entry; the server areas follow it.
	 */
	@Override
	public void loadCooAreaSuccess(BrokerCooList result) {
		List<SelectEntity> list = new ArrayList<>();
		list.add(new SelectEntity("", "\t全部\t", true));
		if (result != null && result.list.size() > 0) {
			list.addAll(result.list);
		}
		cooAddressAdapter.setNewData(list);
	}
	
}
