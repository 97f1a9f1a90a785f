/*
 * Shows a paged list of health reports, or an empty state when data is missing or the plan is not
 * bought. initViews builds the refresh layout and the RecyclerView adapter, then asks the
 * presenter for page 1, and the presenter answers through bindData or bindDataFail. The adapter's
 * load-more listener and bindData share page and total: the listener advances page and requests
 * the next page, and bindData uses page to decide whether to replace or append rows. A header text
 * and the submit button open other screens by route path.
 */
package com.milario.component.ui.find.health;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.HealthyAdapter;
import com.milario.component.widget.subscaleview.ImageSource;
import com.milario.component.widget.subscaleview.SubsamplingScaleImageView;
import com.milario.model.entity.HealthList;
import com.milario.presenter.find.health.HealthPresenter;
import com.milario.view.find.health.IHealthView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class HealthActivity extends BaseActivity<HealthPresenter, IHealthView> implements IHealthView {

  @BindView(R.id.health_title)
  TextView mHealthTitle;
  @BindView(R.id.healthy_refresh)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.healthy_recycler_view_parent)
  View       mListParentView;
  @BindView(R.id.healthy_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.health_empty_no_data)
  View                      mViewNoData;
  @BindView(R.id.health_empty_no_purchase)
  SubsamplingScaleImageView mImgNoPurchase;
  @BindView(R.id.health_empty_view)
  View       mEmpty;
  @BindView(R.id.healthy_submit)
  TextView   mBtnSubmit;
  /**
   * Found inside rightLayout, which is not declared here, rather than bound by ButterKnife, so
   * initRight sets it.
   */
  TextView   mRightTxt;
  HealthyAdapter mAdapter;
  /**
   * One-based page last requested; the load-more listener adds one before requesting, so bindData
   * sees the page it is answering.
   */
  int page = 1;
  /**
   * Row count from the last non-empty response; starting at 0 makes the load-more check end paging
   * until real data arrives.
   */
  int total;

  @Override
  protected void initViews() {
    // The content view must be set before ButterKnife.bind, and the adapter and refresh layout
    // must exist before loadBaseData because bindData uses both.
    setAbContentView(R.layout.activity_health);
    ButterKnife.bind(this);
    setTitleText(R.string.health_title);
    total = 0;
    initRefresh();
    initRecyclerView();
    initRight();
    loadBaseData();
  }


  private void initRight() {
    mRightTxt = rightLayout.findViewById(R.id.base_right_word);
    mRightTxt.setPadding(0, dip2px(11), dip2px(11), dip2px(11));
    mRightTxt.setVisibility(View.VISIBLE);
    mRightTxt.setText("我的套餐");
    mRightTxt.setTextColor(getResources().getColor(R.color.common_color_black));

    mRightTxt.setOnClickListener(view -> {
      ARouter.getInstance().build("/mine/MyHealthPlanActivity").navigation();
    });
  }

  @Override
  public void loadBaseData() {
    mPresenter.loadHealth(page);
  }

  @Override
  protected Class getPresenterClass() {
    return HealthPresenter.class;
  }

  @Override
  protected Class getViewClass() {
    return IHealthView.class;
  }

  @OnClick(R.id.healthy_submit)
  void click() {
    ARouter.getInstance().build("/mine/HealthPlanActivity").navigation();
  }

  private void initRefresh() {
    //setting refresh header and footer
    mRefreshLayout
        .setRefreshHeader(new ClassicsHeader(this)
            .setDrawableArrowSize(12)
            .setPrimaryColorId(R.color.common_color_light_grey1)
            .setAccentColorId(R.color.common_color_red)
            .setEnableLastTime(false));
    mRefreshLayout
        .setRefreshFooter(new ClassicsFooter(this)
            .setDrawableArrowSize(12)
            .setPrimaryColorId(R.color.common_color_light_grey1)
            .setAccentColorId(R.color.common_color_red));
    // Both SmartRefreshLayout gestures are switched off; paging comes from the adapter's load-more
    // instead, and the layout only adds over-scroll bounce and drag.
    mRefreshLayout.setEnableLoadMore(false);
    //禁止下拉刷新
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setEnableOverScrollBounce(true);
    mRefreshLayout.setEnableOverScrollDrag(true);
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);

    DividerItemDecoration itemDecorationLine = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    itemDecorationLine.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
    mRecyclerView.addItemDecoration(itemDecorationLine);

    // Starts with no rows; setNewData in bindData fills the first page.
    mAdapter = new HealthyAdapter(this, null);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mAdapter.isFirstOnly(true);
    //setting adapter listener

    mAdapter.setOnLoadMoreListener(() -> {
      // The check treats each page as ten rows: with total 25, page 2 covers 20, so page 3 is
      // requested; on page 3, 30 is at least 25, so loading ends.
      if (total <= page * 10) {
        //数据全部加载完毕
        mAdapter.loadMoreEnd();
      } else {
        page += 1;
        mPresenter.loadHealth(page);
      }
    }, mRecyclerView);

    // position indexes the adapter's current data, and that row's report_id is passed on as the id
    // extra.
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      ARouter.getInstance().build("/mine/HealthReportActivity")
          .withString("id", mAdapter.getData().get(position).report_id)
          .navigation();
    });
  }

  @Override
  public void bindData(HealthList entity) {
    // The empty state is used when the list is missing or empty, total is blank, or the user has
    // not bought. A later page with no rows only ends load-more and keeps the loaded rows.
    if (page > 1 && (entity == null || entity.list == null || entity.list.size() == 0 || TextUtils.isEmpty(entity.total))) {
      // page was already advanced by the load-more listener, so an empty later page only ends
      // paging and the rows already shown stay.
      mAdapter.loadMoreEnd();
    } else if (entity == null || entity.list == null || entity.list.size() == 0 || TextUtils.isEmpty(entity.total) || !entity.is_buy) {
      mRefreshLayout.finishRefresh();
      mAdapter.loadMoreComplete();
      mHealthTitle.setVisibility(View.GONE);
      mEmpty.setVisibility(View.VISIBLE);
      mListParentView.setVisibility(View.GONE);
      // A null entity, or a bought plan with no rows, shows the no-data view; only an entity with
      // is_buy false shows the image.
      if (entity == null || entity.is_buy) {
        mViewNoData.setVisibility(View.VISIBLE);
        mImgNoPurchase.setVisibility(View.GONE);
      }else{
        mViewNoData.setVisibility(View.GONE);
        mImgNoPurchase.setVisibility(View.VISIBLE);
        // Without bg_img a bundled image is shown; otherwise Glide loads the URL as a bitmap and
        // sets it when ready. The catch falls back to the bundled image if setting up the load
        // throws.
        try {
          if (TextUtils.isEmpty(entity.bg_img)){
            mImgNoPurchase.setImage(ImageSource.resource(R.mipmap.bg_health_no_data_bottom));
          }else {
            Glide.with(HealthActivity.this)
                    .asBitmap()
                    .load(entity.bg_img)
                    .into(new SimpleTarget<Bitmap>() {
                      @Override
                      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mImgNoPurchase.setImage(ImageSource.bitmap(resource));
                      }
                    });
          }
        } catch (Exception e) {
          e.printStackTrace();
          mImgNoPurchase.setImage(ImageSource.resource(R.mipmap.bg_health_no_data_bottom));
        }
      }
    } else {
      mHealthTitle.setVisibility(View.VISIBLE);
      mListParentView.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.VISIBLE);
      mEmpty.setVisibility(View.GONE);
      mBtnSubmit.setBackgroundResource(R.drawable.default_bg_red_with_corner);
      // total feeds the load-more listener's check before the next page is requested.
      total = entity.getTotalDataSize();
      if (!entity.canLoadMore(page)) {
        //数据全部加载完毕
        mAdapter.loadMoreEnd();
      } else {
        mAdapter.setEnableLoadMore(true);
      }
      // Page 1 replaces any rows and later pages append; loadMoreComplete then lets the adapter
      // trigger the next load.
      if (page == 1) {
        mAdapter.setNewData(entity.list);
        mRefreshLayout.finishRefresh();
      } else {
        mAdapter.addData(entity.list);
      }
      mAdapter.loadMoreComplete();
    }
  }

  @Override
  public void bindDataFail() {
    // Stops both spinners and ends load-more so the failed list does not request further pages.
    mRefreshLayout.finishRefresh();
    mAdapter.loadMoreComplete();
    mAdapter.loadMoreEnd();
    mHealthTitle.setVisibility(View.GONE);
    mEmpty.setVisibility(View.VISIBLE);
    mRecyclerView.setVisibility(View.VISIBLE);
  }
}
