/*
 * Wires DonationBranchActivity to its layout: the constructor looks up each required view under
 * the root, assigns it to the activity's field, then attaches debouncing click listeners that call
 * clickTitle and click. unbind reverses this by nulling every field and removing both listeners,
 * and it may run only once.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountNumberView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DonationBranchActivity_ViewBinding implements Unbinder {
  private DonationBranchActivity target;

  /**
   * The two clicked views are kept so unbind can detach their listeners.
   */
  private View view2131297133;

  private View view2131297142;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as
   * initViews ensures.
   */
  public DonationBranchActivity_ViewBinding(DonationBranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DonationBranchActivity_ViewBinding(final DonationBranchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mIndicatorThing = Utils.findRequiredViewAsType(source, R.id.donation_magic_indicator_thing, "field 'mIndicatorThing'", MagicIndicator.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButtonMoeny = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'mRadioButtonMoeny'", RadioButton.class);
    target.mRadioButtonThing = Utils.findRequiredViewAsType(source, R.id.rb_thing, "field 'mRadioButtonThing'", RadioButton.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.donation_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTitleMoney = Utils.findRequiredViewAsType(source, R.id.donation_money, "field 'mTxtTitleMoney'", CountNumberView.class);
    target.mTxtTitleUnit = Utils.findRequiredViewAsType(source, R.id.donation_money_, "field 'mTxtTitleUnit'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.donation_top_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewMoney = Utils.findRequiredViewAsType(source, R.id.donation_recyclerview_money, "field 'mRecyclerViewMoney'", RecyclerView.class);
    target.mRecyclerViewThing = Utils.findRequiredViewAsType(source, R.id.donation_recyclerview_thing, "field 'mRecyclerViewThing'", RecyclerView.class);
    target.content = Utils.findRequiredView(source, R.id.org_donation_parent, "field 'content'");
    view = Utils.findRequiredView(source, R.id.donation_base_back, "method 'clickTitle'");
    view2131297133 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap calls clickTitle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.donation_right_view, "method 'click'");
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, which is what click checks by id.
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DonationBranchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorThing = null;
    target.mRadioGroup = null;
    target.mRadioButtonMoeny = null;
    target.mRadioButtonThing = null;
    target.mTxtTitle = null;
    target.mTxtTitleMoney = null;
    target.mTxtTitleUnit = null;
    target.mRefreshLayout = null;
    target.mRecyclerViewMoney = null;
    target.mRecyclerViewThing = null;
    target.content = null;

    // Listeners are removed so the views no longer call into the activity.
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
  }
}
