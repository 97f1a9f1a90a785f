/*
 * Screen that requests goods categories for an id and shows one FindGoodsFragment page per
 * category in a view pager under a tab indicator. Setup binds the views, lets ARouter fill id from
 * the intent, then asks the presenter for the list. setFindGoodsList builds the pages and the tabs
 * from the same list, so tab positions match page indexes.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.adapter.navigator.FindGoodsNavigatorAdapter;
import com.milario.component.fragment.FindGoodsFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.FindGoodsEntity;
import com.milario.presenter.home.good.FindGoodPresenter;
import com.milario.view.home.good.IFindGoodView;

import java.util.ArrayList;
import java.util.List;

public class FindGoodActivity extends BaseActivity<FindGoodPresenter, IFindGoodView> implements IFindGoodView {
    private ViewPagerAdapter pagerAdapter;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.good_indicator)
    MagicIndicator goodIndicator;
    @BindView(R.id.good_view_pager)
    ViewPager goodViewPager;

    // Filled from the "id" intent extra by the generated ARouter syringe
    String id = "0";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_find_good);
        ButterKnife.bind(this);
        topline.setVisibility(View.GONE);
        setTitleBarVisiable(false);
        // Injection must come before loadBaseData, otherwise the request would go out with the
        // default "0" instead of the intent's id.
        ARouter.getInstance().inject(this);
        loadBaseData();
    }


    @Override
    public void loadBaseData() {
        mPresenter.getFindGoodsList(id);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.common_color_light_red));
    }

    @Override
    protected Class getPresenterClass() {
        return FindGoodPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFindGoodView.class;
    }


    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both bound text views share this handler, and any other id is ignored.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
                break;
        }
    }

    @Override
    public void setFindGoodsList(FindGoodsEntity data) {
        // With a null list nothing is built, and any adapter and navigator set earlier stay in
        // place.
        if (data.getList() != null) {
            List<BaseFragment> pages = new ArrayList<>();
            for (int i = 0; i < data.getList().size(); i++) {
                // Each page gets the category's id and name plus its position i, which is the same
                // index its tab has in the navigator adapter.
                pages.add(FindGoodsFragment.newInstance(data.getList().get(i).getId(), data.getList().get(i).getName(), i));
            }

            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), pages);
            goodViewPager.setAdapter(pagerAdapter);


            CommonNavigator commonNavigator = new CommonNavigator(this);
            // Five or more categories turn adjust mode off, while one to four turn it on; for
            // example, a list of 4 takes the else branch.
            if (data.getList().size() > 4) {
                commonNavigator.setAdjustMode(false);
            } else {
                commonNavigator.setAdjustMode(true);
            }
            commonNavigator.setEnablePivotScroll(true);
            FindGoodsNavigatorAdapter sortNavigatorAdapter = new FindGoodsNavigatorAdapter(data.getList(), ScreenUtil.getScreenWidth(this));
            // Tapping a tab jumps to the page at the same position without a scroll animation; the
            // null check skips the jump once unbind has cleared the pager field.
            sortNavigatorAdapter.setOnNavigatorAdapterClick((pos, entity) -> {
                if (goodViewPager != null) {
                    goodViewPager.setCurrentItem(pos, false);
                }
            });
            commonNavigator.setAdapter(sortNavigatorAdapter);
            goodIndicator.setNavigator(commonNavigator);
            // Bound last, after the pager has its adapter and the indicator has its navigator.
            ViewPagerHelper.bind(goodIndicator, goodViewPager);
        }
    }
}
