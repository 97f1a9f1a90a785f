/*
 * Lists the evaluations of one goods item in pages of ten, with pull-to-refresh, adapter-driven
 * load-more, three filter tabs and a summary header. goodsId comes from the intent; page, mTotal
 * and loadWhere are the shared state every presenter request is built from. refresh, loadMore and
 * tab clicks all call loadGoodsDetailRating on the presenter, whose answer arrives in this class's
 * loadGoodsDetailRating, which replaces or appends the list, decides whether more pages exist and
 * fills the rating, favorable rate and tab counts. Tapping media in a row opens a full-screen
 * image and video viewer.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieEvaluateAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieGoodsEvaluationsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieGoodsEvaluationsView;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.entity.ImagesEntity;
import com.milario.utils.FixValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class FactorieGoodsEvaluationsActivity extends BaseActivity<FactorieGoodsEvaluationsPresenter, IFactorieGoodsEvaluationsView> implements IFactorieGoodsEvaluationsView {
    String goodsId;

    @BindView(R.id.evaluate_refresh_layout)
    SmartRefreshLayout evaluateRefreshLayout;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.rb_star)
    AndRatingBar rbScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_image_video)
    TextView tvImageVideo;

    /**
     * Current one-based page; advanced before a load-more request and stepped back if that request
     * returns null.
     */
    private int page = 1;
    /**
     * Total count from the last response, used to tell whether another page exists.
     */
    private int mTotal = 0;
    /**
     * Filter sent with each request: "1", "2" or "3" according to the tapped tab (tv_all, tv_new,
     * tv_image_video); starts as "1".
     */
    private String loadWhere="1";
    FactorieEvaluateAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_goods_evaluations);
        ButterKnife.bind(this);
        // Injection must happen before loadBaseData, which sends goodsId.
        ARouter.getInstance().inject(this);
        setTopLineGone();
        initTitleBarStyle("评价");
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieGoodsEvaluationsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieGoodsEvaluationsView.class;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    void initTitleBarStyle(String title) {
        setTitleText(title);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        setTopLineGone();
    }


    @Override
    public void loadBaseData() {
        // Loads the current page with a page size of ten and the current filter.
        mPresenter.loadGoodsDetailRating(goodsId,page,10,loadWhere);
    }

    private void initRefresh() {
        evaluateRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.color_225CF0)
                .setEnableLastTime(false));
        evaluateRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.color_225CF0));
        // The layout's own footer loading stays off; further pages come from the adapter's
        // load-more listener set in initRecyclerView.
        evaluateRefreshLayout.setEnableLoadMore(false);
        evaluateRefreshLayout.setEnableOverScrollBounce(true);
        evaluateRefreshLayout.setEnableOverScrollDrag(true);
        // Pulling down restarts from page one.
        evaluateRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refresh();
        });
    }


    private void initRecyclerView() {
        // A single-column staggered grid, so rows stack vertically like a list.
        StaggeredGridLayoutManager managerSGLF = new StaggeredGridLayoutManager(1
                        , StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(managerSGLF);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_life));
        rvEvaluateList.addItemDecoration(mDividerItemDecoration);
        // Width passed to the adapter is the screen width minus one margin dimension.
        final int head_width = (int) (ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_80px));
        mAdapter = new FactorieEvaluateAdapter(this, head_width, true);
        rvEvaluateList.setAdapter(mAdapter);
        //开启加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //只在首次加载时播放动画
        mAdapter.isFirstOnly(true);

        // Shown by the adapter while the list holds no evaluations.
        View notDataView= LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView textView=notDataView.findViewById(R.id.view_empty_no_data_txt);
        ImageView imageView=notDataView.findViewById(R.id.view_empty_no_data_img);
        imageView.setImageResource(R.drawable.factory_no_forder_record_list);
        textView.setText("暂无评价");
        mAdapter.setEmptyView(notDataView);

        mAdapter.setOnLoadMoreListener(this::loadMore, rvEvaluateList);
        // Copies the tapped row's media into ImagesEntity objects (image, picture flag, video URL)
        // and opens the viewer at position pos, anchored on the row's iv_video_image view; any
        // exception is printed instead of crashing.
        mAdapter.setOnEvaluateAdapterClick((view, pos, entitys) -> {
            try{
                List<ImagesEntity> mAllPaths = new ArrayList<>();
                for (int i = 0; i < entitys.size(); i++) {
                    ImagesEntity bean = new ImagesEntity();
                    bean.img = entitys.get(i).getImg();
                    bean.isimg = entitys.get(i).isIsimg();
                    bean.videourl = entitys.get(i).getVideourl();
                    mAllPaths.add(bean);
                }
                ImageVideoViewerPopupView popupView = new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asImageVideoViewer(view.findViewById(R.id.iv_video_image), pos, mAllPaths, false, false, -1, -1, -1, false, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int pos) {

                            }
                        }, new GlideImageLoader());
                popupView.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }


    /**
     * Resets to page one with the current filter; the answer then replaces the list.
     */
    void refresh() {
        page = 1;
        mPresenter.loadGoodsDetailRating(goodsId,page,10,loadWhere);
    }

    void loadMore() {
        // Stops once the pages already loaded cover the total: with mTotal 25 and page 2, 25 <= 20
        // fails so page 3 is requested, and after it 25 <= 30 ends loading.
        if (mTotal <= page * 10) {
            evaluateRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
            return;
        }
        page += 1;
        mPresenter.loadGoodsDetailRating(goodsId,page,10,loadWhere);
    }

    @OnClick({R.id.tv_all,R.id.tv_new,R.id.tv_image_video})
    public void OnClick(View view){
        // All three tabs are first reset to the unselected style, so only the tapped one ends up
        // highlighted.
        tvAll.setTextColor(getResources().getColor(R.color.common_color_black));
        tvAll.setBackgroundResource(R.drawable.bg_evaluate_type);
        tvNew.setTextColor(getResources().getColor(R.color.common_color_black));
        tvNew.setBackgroundResource(R.drawable.bg_evaluate_type);
        tvImageVideo.setTextColor(getResources().getColor(R.color.common_color_black));
        tvImageVideo.setBackgroundResource(R.drawable.bg_evaluate_type);
        switch (view.getId()){
            case R.id.tv_all:
                loadWhere="1";
                tvAll.setTextColor(getResources().getColor(R.color.common_color_white));
                tvAll.setBackgroundResource(R.drawable.bg_factorie_blue_30);
                break;
            case R.id.tv_new:
                loadWhere="2";
                tvNew.setTextColor(getResources().getColor(R.color.common_color_white));
                tvNew.setBackgroundResource(R.drawable.bg_factorie_blue_30);
                break;
            case R.id.tv_image_video:
                loadWhere="3";
                tvImageVideo.setTextColor(getResources().getColor(R.color.common_color_white));
                tvImageVideo.setBackgroundResource(R.drawable.bg_factorie_blue_30);
                break;
        }
        // Any tab change reloads from page one with the new filter.
        refresh();
    }

    @Override
    public void loadGoodsDetailRating(FactoryEvaluateBean data) {
        // A null answer only closes the pending indicator; for a load-more page the counter is
        // rolled back so the next attempt asks for the same page again.
        if(data==null){
            if (page == 1) {
                evaluateRefreshLayout.finishRefresh();
            } else {
                page -= 1;
                mAdapter.loadMoreComplete();
            }
            return;
        }
        mTotal = Integer.parseInt(FixValues.fixStr2(data.data.total));
        // Same coverage test as loadMore, run on each answer so the adapter knows at once whether
        // more pages exist.
        if (mTotal <= page * 10) {
            evaluateRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page one replaces the list and ends the pull-to-refresh; later pages append and end the
        // load-more state.
        if (page == 1) {
            mAdapter.setNewData(data.data.data);
            evaluateRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.data.data);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // A star rate of "0" is displayed as five stars; other rates are parsed as floats and
        // truncated, so 4.7 shows four stars.
        if("0".equalsIgnoreCase(FixValues.fixStr2(data.star_rate))){
            rbScore.setRating(5);
        }else {
            rbScore.setRating((int) Float.parseFloat(FixValues.fixStr2(data.star_rate)));
        }
        // A favorable rate of exactly "0%" leaves the score text empty; any other rate is
        // formatted through R.string.score_num.
        tvScore.setText(TextUtils.equals("0%", data.favorable_rate) ?"":getString(R.string.score_num,TextUtils.equals("0%", data.favorable_rate)?"":data.favorable_rate));
        // Each tab label shows its comment count passed through FixValues.fixStr.
        tvAll.setText(getString(R.string.evaluate_all,FixValues.fixStr(data.all_comment)));
        tvNew.setText(getString(R.string.evaluate_new,FixValues.fixStr(data.new_comment)));
        tvImageVideo.setText(getString(R.string.evaluate_images,FixValues.fixStr(data.img_comment)));
    }

}
