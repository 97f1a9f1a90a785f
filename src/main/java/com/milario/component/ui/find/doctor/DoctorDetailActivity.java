/*
 * Shows a doctor's profile, lets the user toggle the doctor as a favourite, and lists patient
 * ratings in pages of ten. initViews injects doctorId, then requests the profile and rating page 1
 * with the cached access token. Paging is driven by the outer NestedScrollView reaching its
 * bottom, because the RecyclerView itself does not scroll. loadMore and the rating callbacks share
 * page, total and loading, advancing page, resetting data or rolling page back. The profile
 * callback stores the doctor in the presenter, and handleCollection later reads it to choose
 * between cancelling and adding a favourite.
 */
package com.milario.component.ui.find.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.DoctorDetailAdapter;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.DoctorRatingList;
import com.milario.model.entity.DoctorsEntity;
import com.milario.presenter.find.doctor.DoctorDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorDetailView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * 医生详情Activity
 */
public class DoctorDetailActivity extends BaseActivity<DoctorDetailPresenter,IDoctorDetailView> implements IDoctorDetailView {

    @BindView(R.id.doctor_detail_head) CircleImageView head;
    @BindView(R.id.doctor_detail_label) LabelLayoutView layoutView;
    @BindView(R.id.doctor_detail_name) TextView mTxtName;
    @BindView(R.id.doctor_detail_job) TextView mTxtJob;
    @BindView(R.id.doctor_detail_collection) View mCollectView;
    @BindView(R.id.doctor_detail_collection_iv) ImageView mCollectionIv;
    @BindView(R.id.doctor_detail_collection_tx) TextView mCollectionTv;
    @BindView(R.id.doctor_detail_online_time) TextView mTxtOnlineTime;
    @BindView(R.id.doctor_detail_rate) TextView mTxtRate;
    @BindView(R.id.doctor_detail_introduce) TextView mTxtIntro;
    @BindView(R.id.doctor_detail_refresh) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.doctor_detail_rating_list) RecyclerView mRecyclerView;
    @BindView(R.id.doctor_detail_nest) NestedScrollView mNestedScrollView;
    @BindView(R.id.doctor_detail_load_more) View mLoadMoreView;
    @BindView(R.id.doctor_detail_rating_no_data) View mNoEvaluation;
    @BindView(R.id.doctor_detail_rate_srb) SimpleRatingBar simpleRatingBar;

    /**
     * Filled by ARouter.inject in initViews before loadBaseData uses it.
     */
    String doctorId; //医生id

    DoctorDetailAdapter mAdapter;
    /**
     * page is the 1-based page last requested, total comes from the latest non-empty rating
     * response, and loading blocks overlapping requests.
     */
    int page = 1;
    int total = 0;  //总数
    boolean loading;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_detail);
        ButterKnife.bind(this);
        setTitleText("医生详情");
        // Must run before loadBaseData, or the requests go out with a null doctorId.
        ARouter.getInstance().inject(this);
        addListener();

        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    private void addListener() {
        // Taps within 1 second of a handled tap are ignored.
        Disposable d = RxView.clicks(mCollectView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            KLog.i("收藏医生-submit");
            handleCollection();
        });
        addDisposable(d);
    }

    private void handleCollection() {
        DoctorsEntity doctorsEntity = mPresenter.getDoctor();
        // Until loadDoctorDetail has stored a doctor, taps do nothing.
        if(doctorsEntity == null) return;

        // Removing a favourite asks for confirmation first; adding one goes straight to the
        // presenter.
        if(doctorsEntity.favorite) {
            CommonDialogs.showNewDialog(this, "温馨提示", "确定要取消收藏该医生吗?", "确定", "取消", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    mPresenter.cancelCollection(initACache().getAsString(ConstantValues.AccessToken), doctorsEntity);
                }

                @Override
                public void cancel() {

                }
            });
        } else
        {
            mPresenter.collection(initACache().getAsString(ConstantValues.AccessToken), doctorsEntity);
        }
    }

    @Override
    public void loadBaseData() {
        // Called from initViews while page is still 1, so this fetches the first rating page.
        mPresenter.loadDoctorDetail(initACache().getAsString(ConstantValues.AccessToken), doctorId);
        mPresenter.loadDoctorRating(page, initACache().getAsString(ConstantValues.AccessToken), doctorId);
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorDetailView.class;
    }


    private void initRefresh() {
        // Pull-to-refresh and the layout's own load-more are off; paging is handled by the scroll
        // listener below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(false);   //设置是否开启越界拖动（仿苹果效果）
    }

    private void initRecyclerView() {
        // Vertical scrolling is disabled so the list lays out in full inside the NestedScrollView,
        // which does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置滑动方向为竖直方向/同时也是默认的方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        // The adapter starts with no data until loadDoctorRatingSuccess fills it.
        mAdapter = new DoctorDetailAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        //设置加载更多图案
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("暂无更多")
                .build());
        //加载更多：只处理没有更多数据的情况
        mAdapter.setOnLoadMoreListener(() -> {
            // This listener only handles the end case. With total 25 and page 3, 25 <= 30, so the
            // end view is shown. Fetching more happens only through the scroll listener.
            if(total <= page*10) {
                mAdapter.setEnableLoadMore(false);
                mLoadMoreView.setVisibility(View.VISIBLE);
                mAdapter.loadMoreComplete();
            }
        }, mRecyclerView);

        //滑动到底部时加载更多
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. With content of 2400 and a viewport of 1800, that is at exactly 600.
                if(scrollY == (mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight())) {
                    // With total 25 and page 2, 25 <= 20 is false, so page 3 is loaded. At page 3,
                    // 25 <= 30 shows the end view instead.
                    if(total <= page*10) {
                        mAdapter.setEnableLoadMore(false);
                        mLoadMoreView.setVisibility(View.VISIBLE);
                    } else {
                        loadMore();
                    }
                }
            }
        });
    }

    void loadMore() {
        if(total <= page*10) {
            mAdapter.loadMoreEnd();
            return;
        }
        // Scroll events that arrive while a request is pending are dropped, so page advances once
        // per response.
        if(loading) {
            return;
        }
        // page advances before the request, and loadDoctorRatingFail steps it back on failure.
        page ++;
        loading = true;
        mPresenter.loadDoctorRating(page, initACache().getAsString(ConstantValues.AccessToken), doctorId);
    }



    /********************************************* 数据回调 *****************************************/
    //加载数据
    @Override
    public void loadDoctorDetail(DoctorsEntity doctorsEntity) {
        mTxtName.setText(doctorsEntity.name);
        // A null title becomes "", because switching on a null String throws NullPointerException.
        // "" falls to the default label.
        mTxtJob.setText(handleJob(doctorsEntity.jobTitle == null ? "" : doctorsEntity.jobTitle));

        mTxtOnlineTime.setText(doctorsEntity.getOnlineTime());
        // An empty score is shown as "5.0分".
        mTxtRate.setText(TextUtils.isEmpty(doctorsEntity.patientScore) ? "5.0分" : doctorsEntity.patientScore+"分");

        try {
            // Float.parseFloat throws on null or non-numeric text, and the bar then falls back to
            // 5.
            simpleRatingBar.setRating(Float.parseFloat(doctorsEntity.patientScore));
        } catch (Exception e) {
            simpleRatingBar.setRating(5);
        }

        // Only one label is built: the years in practice.
        List<RecordLabel> recordLabels = new ArrayList<>();
        RecordLabel label = new RecordLabel();
        label.setTextValue("从业" + FixValues.fixStr2(doctorsEntity.practiceYear) + "年");
        recordLabels.add(label);
        layoutView.setStringList(recordLabels);

        HImageLoader.loadHeadImage(this,FixValues.fixDoctorPath(doctorsEntity.headImg),head);

        // The text and icon start from the favourite flag that the server sent.
        if(doctorsEntity.favorite){
            mCollectionTv.setText("已收藏");
            Picasso.with(this)
                    .load(R.mipmap.icon_doctor_collected)
                    .into(mCollectionIv);
        }else{
            mCollectionTv.setText("收藏");
            Picasso.with(this)
                    .load(R.mipmap.icon_doctor_uncollected)
                    .into(mCollectionIv);
        }

        mTxtIntro.setText("个人介绍：" + doctorsEntity.description);
        // Stored so that handleCollection can read the loaded doctor and its favourite flag.
        mPresenter.setDoctor(doctorsEntity);
    }

    @Override
    public void loadDoctorRatingSuccess(DoctorRatingList ratingList) {
        loading = false;
        // An empty result on page 1 shows the no-ratings view and clears the list. On a later page
        // it only completes the load-more, leaving total and page as they were.
        if(ratingList == null || ratingList.dataList == null || ratingList.dataList.size() == 0 || ratingList.dataCount == 0) {
            if(page == 1) {
                mNoEvaluation.setVisibility(View.VISIBLE);
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        mNoEvaluation.setVisibility(View.GONE);
        // canLoadMore(page) decides whether the footer ends or load-more is re-enabled for the
        // next page.
        total = ratingList.getTotalDataSize();
        if(!ratingList.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            mAdapter.setNewData(ratingList.dataList);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(ratingList.dataList);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadDoctorRatingFail() {
        // Failure clears the loading flag and ends load-more. On a later page, page steps back so
        // the next bottom scroll requests the failed page again.
        loading = false;
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
        if(page == 1) {
            mNoEvaluation.setVisibility(View.VISIBLE);
        } else {
            mNoEvaluation.setVisibility(View.GONE);
            page --;
        }
    }

    @Override
    public void handleCollection(DoctorsEntity doctor) {
        // The presenter calls this after a favourite change with the updated doctor, and the text,
        // icon and toast follow its new flag.
        if(doctor.favorite){
            mCollectionTv.setText("已收藏");
            Picasso.with(this)
                    .load(R.mipmap.icon_doctor_collected)
                    .into(mCollectionIv);
            toast("已收藏");
        }else{
            mCollectionTv.setText(" 收藏 ");
            Picasso.with(this)
                    .load(R.mipmap.icon_doctor_uncollected)
                    .into(mCollectionIv);
            toast("已取消收藏");
        }
    }

    private String handleJob(String jobTitle) {
        // Maps the server's job code to a display title; any unknown code, including "", shows
        // "医师".
        switch (jobTitle) {
            case "ATTENDING": {  //主治医生
                return "主治医师";
            }
            case "CHIEFPHYSICIAN": {  //主任医生
                return "主任医师";
            }
            case "RESIDENTSRESIDENTS": {  //住院医生
                return "住院医师";
            }
            case "DEPUTYCHIEFPHYSICIAN": { //副主任医生
                return "副主任医师";
            }
            default:
                return "医师";

        }
    }
}
