/*
 * Shows a two-pane category browser: a left list of top categories, a right list of the selected
 * category's goods, an optional banner image, and a rotating strip of search terms. The presenter
 * fetches data in initData and calls back getClassifySuccess and searchHotResults; taps in either
 * list or on the banner navigate through ARouter. The index field tracks the selected left item
 * and is shared by the first load, left taps and the toClassifyEvent subscriber. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.milario.component.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.ClassifyRightAdapter;
import com.milario.component.adapter.LeftAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.model.entity.ClassifyEntity;
import com.milario.presenter.classify.ClassifyPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.Util;
import com.milario.view.classify.IClassifyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassifyFragment extends BaseFragment<ClassifyPresenter, IClassifyView> implements IClassifyView {
    Context mContext;
    @BindView(R.id.left_recycler)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.right_recycler)
    RecyclerView mRightRecyclerView;
    @BindView(R.id.ll_data)
    LinearLayout llData;


    private LeftAdapter mAdapterLeft;
    ClassifyRightAdapter mRightAdapter;
    @BindView(R.id.fragment_status_class_bar)
    View mStatusView;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.iv_advertisement)
    ImageView ivAdvertisement;
    /**
     * Status bar height in pixels, read in onAttach; a value of 0 means it could not be read, and
     * initView then falls back to 25dp.
     */
    int statusHeight = 0;

    /**
     * Position of the selected left category; it starts from the "selected" argument and is
     * updated by taps and by changeClassifySelected.
     */
    int index = 0;

    public static BaseFragment newInstance() {
        return new ClassifyFragment();
    }

    /**
     * Stores the category position to preselect under the "selected" key, which initView reads
     * back.
     */
    public static BaseFragment newInstance(int selectedIndex) {
        BaseFragment fragment = new ClassifyFragment();

        Bundle mBundle = new Bundle();
        mBundle.putInt("selected", selectedIndex);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = getActivity();
        statusHeight = Util.getStatusBarHeight(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this, mRootView);

        // Registered here and unregistered in onDestroy, so toClassifyEvent is received only after
        // the view is built.
        EventBus.getDefault().register(this);

        // Without arguments, getArguments returns null and the call throws; the catch then keeps
        // index at the first category.
        try {
            index = getArguments().getInt("selected", 0);
        } catch (Exception e) {
            index = 0;
        }

        initUiStatus(llData);
        initClassifyImgParam();

        if (statusHeight == 0) statusHeight = ScreenUtil.dip2px(mContext, 25);
        mStatusView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight));
        initRecyclerView();
    }

    private void initClassifyImgParam() {

        // Takes the screen width minus a dimension resource, and the banner height is 10/26 of
        // that; for example, 520px wide gives 200px high.
        int screenWidth = (int) (ScreenUtil.getScreenWidthPix(getActivity()) - getResources().getDimension(R.dimen.mar_pad_len_264px));

        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                screenWidth * 10 / 26);

        rlParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_30px);
        rlParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_30px);
        rlParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_30px);
        ivAdvertisement.setLayoutParams(rlParams);
    }

    private void initRecyclerView() {
        // 左列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLeftRecyclerView.setLayoutManager(layoutManager);
        mAdapterLeft = new LeftAdapter(mContext);
        mLeftRecyclerView.setAdapter(mAdapterLeft);
        // 右列表
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(mContext);
        rightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRightRecyclerView.setLayoutManager(rightLayoutManager);
        // The screen width minus 130dp is passed to the right adapter.
        int adapterWidth = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dip2px(getActivity(), 130);
        mRightAdapter = new ClassifyRightAdapter(mContext, adapterWidth);
        mRightRecyclerView.setAdapter(mRightAdapter);


        mAdapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ClassifyEntity.CategoryBean mClassifyEntity = mAdapterLeft.getItem(position);

                // A category whose id is "1200" opens a separate goods screen with id "1" instead
                // of changing the right pane, and the selection does not move.
                if ("1200".equals(mClassifyEntity.getId())) {
                    ARouter.getInstance().build("/good/findGoodActivity").withString("id", "1").navigation();
                } else {

                    ClassifyEntity.CategoryBean.ChildBeanX classifyEntity = mClassifyEntity.getChild();

                    // Recorded before the panes update, so a later toClassifyEvent compares
                    // against the item now shown.
                    index = position;

                    if (classifyEntity != null && classifyEntity.getAdv() != null) {
                        setAdvertisement(classifyEntity.getAdv());
                    } else {
                        ivAdvertisement.setVisibility(View.GONE);
                    }

                    mAdapterLeft.setSelectItem(position);
                    mRightAdapter.setNewData(classifyEntity != null ? classifyEntity.getGoods() : null);
                }

            }
        });

        mRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX rightEntity = mRightAdapter.getItem(position);
                // Opens the search screen filtered by this goods group's id, with an empty search
                // key.
                ARouter.getInstance().build("/good/GoodsSearchActivity").withString("searchKey", "").withString("cate", String.valueOf(rightEntity.getId())).navigation();
            }
        });

        mRightAdapter.setOnClassifyRightItemClick(new ClassifyRightAdapter.OnClassifyRightItemClick() {
            @Override
            public void onClassifyRightItemClick(ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean bean) {
                // Taps on a nested item search by that item's id instead of the parent group's id.
                ARouter.getInstance().build("/good/GoodsSearchActivity").withString("searchKey", "").withString("cate", bean.getId()).navigation();
            }
        });

    }

    @Override
    protected void initData() {

        // Two independent requests; their results come back through the IClassifyView callbacks
        // below.
        mPresenter.getClassify();
        mPresenter.getSearchHistorical();
    }

    @Override
    protected Class getPresenterClass() {
        return ClassifyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClassifyView.class;
    }

    @Override
    public void getClassifySuccess(ClassifyEntity result) {
        // Nothing changes when the result or its category list is null or empty; otherwise index
        // must be a valid position in that list.
        if (result != null
                && result.getCategory() != null
                && result.getCategory().size() > 0) {
            // Marks the preselected category before the list goes to the left adapter, so it is
            // highlighted when first shown.
            result.getCategory().get(index).setSelect(true);
            mAdapterLeft.setNewData(result.getCategory());

            ClassifyEntity.CategoryBean.ChildBeanX childBeanX = result.getCategory().get(index).getChild();

            if (childBeanX != null && childBeanX.getAdv() != null) {
                setAdvertisement(childBeanX.getAdv());
            } else {
                ivAdvertisement.setVisibility(View.GONE);
            }

            mRightAdapter.setNewData(childBeanX != null ? childBeanX.getGoods() : null);
        }

    }

    public void setAdvertisement(ClassifyEntity.CategoryBean.ChildBeanX.AdvBean advBean) {
        // An empty image URL hides the banner, and the click listener is set only when an image
        // exists.
        if (TextUtils.isEmpty(advBean.getAdvimg())) {
            ivAdvertisement.setVisibility(View.GONE);
        } else  {
            ivAdvertisement.setVisibility(View.VISIBLE);
                HImageLoader.loadImageWithCorner(getActivity(), advBean.getAdvimg(), ivAdvertisement);
                // Banner taps forward the ad's types as a string, its pid, two empty strings and
                // its URL to ActivityStartUtils.startHomeActivityView.
                ivAdvertisement.setOnClickListener(view -> ActivityStartUtils.startHomeActivityView(getActivity(),
                        String.valueOf(advBean.getTypes()), advBean.getPid(),
                        "", "", advBean.getAdvurl()));

        }
    }

    @Override
    public void getClassifyFail() {
    }

    @Override
    public void searchHotResults(List<String> list) {
        viewFlipper.setInAnimation(getContext(), R.anim.view_flipper_notice_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.view_flipper_notice_out);

        // Each term becomes its own flipper child, and every child opens the plain search screen
        // rather than a search for that term.
        for (int i = 0; i < list.size(); i++) {
            TextView view = (TextView) getActivity().getLayoutInflater().inflate(R.layout.view_flipper_item, null);
            view.setText(list.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
                }
            });

            viewFlipper.addView(view);
        }

        viewFlipper.startFlipping();
    }

    @Subscribe
    public void toClassifyFragment(BaseEvent.toClassifyEvent event) {
        // Skips the redraw when the requested category is already selected.
        if (index == event.index) return;
        // Reuses the entity held by the presenter; when that entity is null, nothing changes.
        changeClassifySelected(mPresenter.getClassifyEntity(), event.index);
    }


    /**
     * Moves the highlight from index to i, refreshes both panes for category i, and stores i as
     * the new index last, because the old index is needed to clear the previous flag.
     */
    public void changeClassifySelected(ClassifyEntity result, int i) {
        if (result != null && result.getCategory() != null && result.getCategory().size() > 0) {
            // The old flag is cleared first; without this, two categories would stay highlighted.
            result.getCategory().get(index).setSelect(false);
            result.getCategory().get(i).setSelect(true);
            mAdapterLeft.setNewData(result.getCategory());

            ClassifyEntity.CategoryBean.ChildBeanX childBeanX = result.getCategory().get(i).getChild();

            if (childBeanX != null && childBeanX.getAdv() != null) {
                setAdvertisement(childBeanX.getAdv());
            } else {
                ivAdvertisement.setVisibility(View.GONE);
            }

            mRightAdapter.setNewData(childBeanX != null ? childBeanX.getGoods() : null);
            index = i;
        }
    }

}
