/*
 * Shows a package detail page whose three content pages (introduction, parameters, questions) sit
 * in a ViewPager, switched by three tab labels, with a background image at the top and a buy
 * button. initViews binds the views, sets up the refresh layout and app bar, hooks up the buy
 * button, then asks the presenter for data. The presenter reports back through loadDataSuccess,
 * which builds the pages. Tab clicks move the pager and the page change listener restyles the
 * tabs, so both paths use the same index order 0, 1, 2.
 */
package com.milario.component.ui.find.doctor;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.fragment.DoctorFragment;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.VideoDoctorEntity;
import com.milario.model.helper.WeakHandler;
import com.milario.presenter.find.doctor.DoctorPresenter;
import com.milario.view.find.doctor.IDoctorView;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoctorActivity extends BaseActivity<DoctorPresenter, IDoctorView> implements IDoctorView {
    /**
     * Created on the first successful load and reused afterwards, so a later load only swaps in a
     * new fragment list.
     */
    ViewPagerAdapter mViewPagerAdapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_parameter)
    TextView tvTitleParameter;
    @BindView(R.id.tv_problem)
    TextView tvTitleProblem;
    @BindView(R.id.data_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_now_buy)
    TextView mTvToBuy;
    @BindView(R.id.doctor_bg_img)
    ImageView topBg;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, since binding looks up the views inside
        // it; initRefresh and addListener then rely on those bound fields.
        setAbContentView(R.layout.activity_doctor);
        // 界面与控件绑定
        ButterKnife.bind(this);
        setTitleText("套餐详情");
        setTopLineGone();
        initRefresh();
        addListener();
        loadBaseData();
    }

    private void addListener() {
        //下一步
        addDisposable(RxView.clicks(mTvToBuy).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            toBuy();
        }));
    }

    private void toBuy() {
        CommonDialogs.showChoosePayType(this, new CommonDialogs.DialogPayClickListener() {
            @Override
            public void confirm(int type) {
                // The dialog reports the chosen pay type as an int: 1 opens the purchase route and
                // any other value opens the convert route.
                if (type == 1)
                    ARouter.getInstance().build("/mine/DoctorPurchaseActivity").navigation();
                else
                    ARouter.getInstance().build("/mine/DoctorConvertActivity").navigation();
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_doctor_bg).setEnableLastTime(false));
        // Load more and pull to refresh are both switched off, and overscroll bounce and drag are
        // disabled, so the refresh listener below only runs if refresh is turned on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);

        // A refresh that does start is closed after 500 ms without reloading any data.
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                new WeakHandler().postDelayed(() -> mRefreshLayout.finishRefresh(), 500));

        AppBarLayout appBarLayout = findViewById(R.id.doctor_title_bar);
        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        // The cast assumes the app bar sits in a CoordinatorLayout and already has an
        // AppBarLayout.Behavior. The drag callback returning true lets the user drag the app bar
        // itself, not only the content below it.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }


    @Override
    public void loadBaseData() {
        mPresenter.loadData();
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorView.class;
    }

    @OnClick({R.id.tv_introduce, R.id.tv_parameter, R.id.tv_problem})
    void click(View view) {
        // Tab positions match the fragment order built in setContent; passing false jumps to the
        // page without the slide animation.
        switch (view.getId()) {
            case R.id.tv_introduce:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.tv_parameter:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.tv_problem:
                mViewPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }

    private void setContent(String introduce, String par, String issue) {
        // The list order fixes the page indexes used by click and resetTextView: 0 is introduce, 1
        // is par, 2 is issue.
        List<BaseFragment> datas = new ArrayList<>();
        DoctorFragment fragment1 = DoctorFragment.newInstance(introduce);
        datas.add(fragment1);
        DoctorFragment fragment2 = DoctorFragment.newInstance(par);
        datas.add(fragment2);
        DoctorFragment fragment3 = DoctorFragment.newInstance(issue);
        datas.add(fragment3);
        if (mViewPagerAdapter != null) {
            mViewPagerAdapter.setFragments(datas);
        } else {
            mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), datas);
        }
        mViewPager.setAdapter(mViewPagerAdapter);
        // With three pages, a limit of 2 keeps every fragment alive, so switching tabs never
        // recreates a page.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        // This listener keeps the tab styling in step with the page, whether the page changes by a
        // swipe or by a tab click.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                resetTextView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * The selected tab gets the plain corner background and the title color, while the other two
     * get the alternate background and white text. For example, index 1 highlights only the
     * parameter tab. Indexes outside 0 to 2 change nothing.
     */
    private void resetTextView(int i) {
        switch (i) {
            case 0:
                tvTitleIntroduce.setBackgroundResource(R.drawable.default_bg_white_with_big_corner);
                tvTitleParameter.setBackgroundResource(R.drawable.default_bg_white_with_big_corner_doct);
                tvTitleProblem.setBackgroundResource(R.drawable.default_bg_white_with_big_corner_doct);
                tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_doctor_title_new1));
                tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_white));
                tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_white));
                break;
            case 1:
                tvTitleIntroduce.setBackgroundResource(R.drawable.default_bg_white_with_big_corner_doct);
                tvTitleParameter.setBackgroundResource(R.drawable.default_bg_white_with_big_corner);
                tvTitleProblem.setBackgroundResource(R.drawable.default_bg_white_with_big_corner_doct);
                tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_white));
                tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_doctor_title_new1));
                tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_white));
                break;
            case 2:
                tvTitleIntroduce.setBackgroundResource(R.drawable.default_bg_white_with_big_corner_doct);
                tvTitleParameter.setBackgroundResource(R.drawable.default_bg_white_with_big_corner_doct);
                tvTitleProblem.setBackgroundResource(R.drawable.default_bg_white_with_big_corner);
                tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_white));
                tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_white));
                tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_doctor_title_new1));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDataSuccess(VideoDoctorEntity entity) {
        setContent(entity.explain, entity.employ, entity.question);
        // An empty or null image address leaves the current background untouched.
        if (!TextUtils.isEmpty(entity.bg_img)) {
            HImageLoader.loadShapeImage(this, entity.bg_img, topBg);
        }
    }
}
