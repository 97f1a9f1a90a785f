/*
 * Shows a horizontal tab strip of organisation branches with the selected branch's details below
 * it. initViews asks the presenter for all branches. The presenter answers through
 * getAllOrgSuccess, which builds one tab per list item and immediately requests index 0; each
 * later tab click requests that tab's index. getBranchSuccess then replaces the content frame with
 * a freshly inflated layout for the branch. The current index is stored in the presenter, and the
 * click handler reads it to ignore taps on the tab already shown.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.DepartmentAdapter;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.OrgMemberEntity;
import com.milario.presenter.home.huo.BranchPresenter;
import com.milario.view.home.huo.IBranchView;

import java.util.List;

public class BranchActivity extends BaseActivity<BranchPresenter, IBranchView> implements IBranchView {
    @BindView(R.id.org_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.org_content)
    FrameLayout mContent;

    @Override
    protected void initViews() {
        // The content view and binding must be set up before loadBaseData, because the presenter
        // callbacks use the bound indicator and content frame.
        setAbContentView(R.layout.activity_branch);
        ButterKnife.bind(this);
        setTitleText(R.string.home_ori);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getAllOrg();
    }

    @Override
    protected Class getPresenterClass() {
        return BranchPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBranchView.class;
    }

    @Override
    public void getAllOrgSuccess(final List<BranchEntity.BranchItem> list) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list counts as empty, which gives zero tabs.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.RED);
                // Titles come from each item's name in list order, so a tab's position equals its
                // list index.
                colorTransitionPagerTitleView.setText(list.get(index).name);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setPadding(dip2px(5), 0, dip2px(5), 0);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already current returns early, so the same
                        // branch is not requested again.
                        if (index == mPresenter.getCurrentIndex()) {
                            return;
                        }
                        // No pager drives the indicator, so it is moved by hand. It selects the
                        // page, reports a finished scroll with zero offset so the line jumps under
                        // the tab, then records and loads the new index.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        magicIndicator.setSelected(true);
                        mPresenter.setCurrentIndex(index);
                        // The tab position is the argument; for example, tapping the third tab
                        // requests index 2.
                        mPresenter.getOrgByBranchId(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text rather than to the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.RED);
                indicator.setLineHeight(4f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Loads the first tab's content at once so the frame is filled before any tap.
        mPresenter.getOrgByBranchId(0);
    }

    @Override
    public void getAllOrgFail() {

    }

    @Override
    public void getBranchSuccess(OrgMemberEntity branch) {
        // Clears the previous branch's view so only one content layout sits in the frame at a
        // time.
        mContent.removeAllViewsInLayout();
        // Inflated with no parent and without attaching; the finished view is added to the frame
        // at the end of this method.
        View mContentView = LayoutInflater.from(this).inflate(R.layout.layout_org_content, null, false);
        TextView mTitle = (TextView) mContentView.findViewById(R.id.org_title);
        RecyclerView mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_org);
        TextView mInstruction = (TextView) mContentView.findViewById(R.id.org_bottom_txt);

        // An empty or null title hides the header line instead of showing blank text.
        if (TextUtils.isEmpty(branch.title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(branch.title);
        }

        // Vertical scrolling is switched off on the layout manager, and nested scrolling is
        // disabled below. The list therefore does not scroll by itself and moves with the
        // surrounding layout.
        LinearLayoutManager llm = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(new DepartmentAdapter(this, R.layout.item_org_parent, branch.department));
        // The description is parsed as HTML, so markup in it renders as styled text.
        mInstruction.setText(Html.fromHtml(branch.desc));
        mContent.addView(mContentView);
    }

    @Override
    public void getBranchFail() {

    }
}
