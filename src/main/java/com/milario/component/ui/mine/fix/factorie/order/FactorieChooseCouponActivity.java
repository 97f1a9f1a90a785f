/*
 * Shows a coupon picker in a window pinned to the bottom of the screen, with a "usable" and an
 * "unusable" tab over one list. initViews injects the incoming selection and limit, builds the
 * tabs and list, shows the tip for the incoming selection, and then asks the presenter to load
 * coupons. bindMyCoupons receives the usable and unusable lists, marks earlier choices as selected
 * and fills the list. Tab taps swap the list contents, item taps toggle selection under the
 * MAX_CHOOSE cap and refresh the tip, and submit returns the selected coupons to the caller.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieChooseCouponAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieChooseCouponPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChooseCouponView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.utils.FixValues;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class FactorieChooseCouponActivity extends BaseActivity<FactorieChooseCouponPresenter, IFactorieChooseCouponView> implements IFactorieChooseCouponView {


    @BindView(R.id.choose_coupon_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.dialog_delivery_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fac_choose_coupon_tips)
    TextView tvTips;

    FactorieChooseCouponAdapter mAdapter;
    CommonNavigator commonNavigator;
    /**
     * Index of the tab on show, 0 for usable and 1 for unusable; the tab click handler and
     * submit() both read it.
     */
    int chooseIndexTitle = 0;
    /**
     * Starts as the caller's selection and is replaced after every item tap by the selected items
     * in the adapter; null or empty means nothing is chosen.
     */
    @Autowired(name = "choose")
    List<FactorieCouponEntity> chooseArray;
    /**
     * Selection cap taken from the "count" extra; if the extra is missing it stays 0, so once
     * chooseArray is non-null every new selection is refused.
     */
    @Autowired(name = "count")
    int MAX_CHOOSE;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_factorie_choose_coupon);
        ButterKnife.bind(this);
        // Must run before calculate() and loadBaseData(), which read chooseArray and MAX_CHOOSE.
        ARouter.getInstance().inject(this);
        windowColor();
        initStatusBar();
        initIndicator();
        initRecyclerView();
        // Shows the tip for the injected selection before any coupon data has arrived.
        calculate();
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieChooseCouponPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieChooseCouponView.class;
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the given exit animation replaces the default one.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_out);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentNoFoot(this);
        StatusBarUtil.StatusBarLightMode(this, true);
    }


    /**
     * Pins the window to the bottom at full width and three quarters of the screen height, so a
     * 2000px screen gives 1500px; a touch outside closes the screen.
     */
    public void windowColor() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ScreenUtil.getScreenHeightPix(this) * 3 / 4;
        window.setAttributes(wl);
        setFinishOnTouchOutside(true);
    }



    /**
     * Builds exactly two tabs in a fixed order; bindMyCoupons later looks them up by positions 0
     * and 1 to add counts to their titles.
     */
    private void initIndicator() {
        final List<String> titles = new ArrayList<>();
        titles.add("可使用优惠券");
        titles.add("不可使用优惠券");

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context);
                colorTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                colorTitleView.setSelectedColor(getResources().getColor(R.color.color_225CF0));
                colorTitleView.setText(titles.get(index));
                colorTitleView.setPadding(dip2px(4), dip2px(2), dip2px(4), dip2px(2));
                colorTitleView.setTextSize(13);
                colorTitleView.getPaint().setFakeBoldText(true);
                // There is no pager here, so a tap moves the indicator by hand and swaps the
                // adapter data; tapping the tab already shown does nothing.
                colorTitleView.setOnClickListener(view -> {
                    if (index == chooseIndexTitle)
                        return;
                    mMagicIndicator.onPageSelected(index);
                    mMagicIndicator.onPageScrolled(index, 0, 0);
                    mMagicIndicator.setSelected(true);
                    if (index == 0)
                        initUsable();
                    else
                        initUnUsable();
                    chooseIndexTitle = index;

                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.color_225CF0));
                indicator.setRoundRadius(dip2px(3));
                indicator.setLineHeight(dip2px(2.5f));
                indicator.setLineWidth(dip2px(15));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
    }


    @Override
    public void loadBaseData() {
        mPresenter.loadMyCoupon();
    }


    /**
     * On the usable tab the adapter holds the usable list; on the other tab it holds unusable
     * coupons, so the presenter's usable list is read instead. The result is null when that source
     * is null or empty, and an empty list when nothing in it is selected.
     */
    @OnClick(R.id.tv_submit)
    void submit() {
        List<FactorieCouponEntity> newData = chooseIndexTitle == 0 ? mAdapter.getData() : mPresenter.getUsable();
        ArrayList<FactorieCouponEntity> choose = null;
        if (newData != null && newData.size() > 0) {
            choose = new ArrayList<>();
            for (FactorieCouponEntity entity : newData) {
                if (entity.selected)
                    choose.add(entity);
            }
        }
        Intent intent = new Intent(this, FactorieConfirmOrderActivity.class);
        intent.putExtra("choose", choose);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The adapter starts with null data and gets its rows from bindMyCoupons or a tab switch.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new FactorieChooseCouponAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactorieCouponEntity entity = mAdapter.getItem(position);
            // Coupons with can_use == 0 ignore taps.
            if (entity.can_use == 0) //不可使用的不能选择
                return;
            KLog.e(entity);
            if (!entity.selected) {//要选择的时候
                // The cap is checked only when selecting, so deselecting always works; with
                // MAX_CHOOSE 2 and two chosen, a third tap only shows a toast.
                if (chooseArray != null && chooseArray.size() >= MAX_CHOOSE) {
                    toast("最多可选择" + MAX_CHOOSE + "优惠券");
                    return;
                }
            }
            entity.selected = !entity.selected;
            // Writes the toggled entity back at its position so that row is redrawn.
            mAdapter.setData(position, entity);
            //得到选择的数据
            List<FactorieCouponEntity> newData = mAdapter.getData();
            List<FactorieCouponEntity> choose = null;
            if (newData != null && newData.size() > 0) {
                choose = new ArrayList<>();
                for (FactorieCouponEntity e : newData) {
                    if (e.selected)
                        choose.add(e);
                }
            }
            chooseArray = choose;
            calculate();
        });

    }


    /**
     * Fills the tip string with the number of chosen coupons and their summed money; coupons of
     * "5" and "10.5" give "2" and 15.5 passed through FixValues.fixStr2, an empty selection gives
     * "0" and "0". A money value that is not a number makes Float.parseFloat throw.
     */
    private void calculate() {
        if (chooseArray == null || chooseArray.size() == 0) {
            String tips = getResources().getString(R.string.fac_choose_coupon_tips);
            tvTips.setText(Html.fromHtml(String.format(tips, "0", "0")));
            return;
        }
        String tips = getResources().getString(R.string.fac_choose_coupon_tips);
        float total = 0;
        for (FactorieCouponEntity entity : chooseArray) {
            total += Float.parseFloat(entity.money);
        }
        tvTips.setText(Html.fromHtml(String.format(tips, chooseArray.size() + "", FixValues.fixStr2(String.valueOf(total)))));

    }


    /**
     * Both tab handlers replace the whole list with what the presenter returns.
     */
    void initUsable() {
        mAdapter.setNewData(mPresenter.getUsable());
    }

    void initUnUsable() {
        mAdapter.setNewData(mPresenter.getUnusable());
    }


    /**
     * For each earlier choice, every usable coupon with the same id is marked selected, so the
     * caller's picks reappear checked. Both lists must be non-null because their sizes are read
     * for the tab titles, such as "可使用优惠券(3)".
     */
    @Override
    public void bindMyCoupons(List<FactorieCouponEntity> usable, List<FactorieCouponEntity> unusable) {
        if (usable != null && usable.size() != 0) {//初始化选中状态
            if (chooseArray != null && chooseArray.size() != 0) {
                for (FactorieCouponEntity chooseEntity : chooseArray) {
                    for (int i = 0; i < usable.size(); i++) {
                        FactorieCouponEntity serverEntity = usable.get(i);
                        if (chooseEntity.id == serverEntity.id) {//服务器存在本地选择的优惠券,选择这个
                            serverEntity.selected = true;
                            // Stores the same object back at its index; the flag was already set
                            // on it.
                            usable.set(i, serverEntity);
                        }
                    }
                }
            }
        }

        mAdapter.setNewData(usable);
        ColorTransitionPagerTitleView classify = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0);
        classify.setText("可使用优惠券(" + usable.size() + ")");
        ColorTransitionPagerTitleView tutor = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(1);
        tutor.setText("不可使用优惠券(" + unusable.size() + ")");

    }


}
