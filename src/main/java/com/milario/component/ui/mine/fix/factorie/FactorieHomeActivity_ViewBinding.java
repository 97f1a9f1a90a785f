/*
 * Binds the views of a FactorieHomeActivity layout into the activity's fields and sends taps on
 * six tab containers to the activity's single onClick. The constructor that takes only the
 * activity searches the window's decor view. The two-argument constructor finds each required view
 * by resource id and casts it into the matching activity field. For each clickable container it
 * also keeps the view in a private field so unbind can detach its listener. unbind may run once;
 * it nulls the activity's view fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private FactorieHomeActivity target;

  /**
   * Held only so unbind can remove the click listener; each clickable container has one such
   * field.
   */
  private View viewTabHome;

  private View viewTabInventory;

  private View viewTabProfit;

  private View viewTabOil;

  private View viewTabMy;

  private View viewTabOilAssistant;

  public FactorieHomeActivity_ViewBinding(FactorieHomeActivity target) {
    // The whole window is the search root, so the ids may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieHomeActivity_ViewBinding(final FactorieHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, naming the field and method in the message,
    // so a layout missing any of these ids fails at bind time rather than on first tap.
    view = Utils.findRequiredView(source, R.id.ll_home_tab, "field 'llTabHome' and method 'onClick'");
    target.llTabHome = Utils.castView(view, R.id.ll_home_tab, "field 'llTabHome'", LinearLayout.class);
    viewTabHome = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs again after one
    // is handled, so a fast double tap reaches onClick once; all tabs share that onClick, which
    // must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_inventory, "field 'llTabInventory' and method 'onClick'");
    target.llTabInventory = Utils.castView(view, R.id.ll_tab_inventory, "field 'llTabInventory'", LinearLayout.class);
    viewTabInventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_oil_tools, "field 'llTabOil' and method 'onClick'");
    target.llTabOil = Utils.castView(view, R.id.ll_tab_oil_tools, "field 'llTabOil'", LinearLayout.class);
    viewTabOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_profit, "field 'llTabProfit' and method 'onClick'");
    target.llTabProfit = Utils.castView(view, R.id.ll_tab_profit, "field 'llTabProfit'", LinearLayout.class);
    viewTabProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_my, "field 'llTabMy' and method 'onClick'");
    target.llTabMy = Utils.castView(view, R.id.ll_tab_my, "field 'llTabMy'", LinearLayout.class);
    viewTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views get fields but no listeners, so unbind only nulls them.
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.ivTabInventory = Utils.findRequiredViewAsType(source, R.id.iv_tab_inventory, "field 'ivTabInventory'", ImageView.class);
    target.tvTabInventory = Utils.findRequiredViewAsType(source, R.id.tv_tab_inventory, "field 'tvTabInventory'", TextView.class);
    target.ivTabMy = Utils.findRequiredViewAsType(source, R.id.iv_tab_my, "field 'ivTabMy'", ImageView.class);
    target.tvTabMy = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
    target.ivTabProfit = Utils.findRequiredViewAsType(source, R.id.iv_tab_profit, "field 'ivTabProfit'", ImageView.class);
    target.tvTabProfit = Utils.findRequiredViewAsType(source, R.id.tv_tab_profit, "field 'tvTabProfit'", TextView.class);
    // The oil assistant container gets a click handler but no activity field, so the activity sees
    // it only as onClick's argument.
    view = Utils.findRequiredView(source, R.id.ll_tab_oil_assistant, "method 'onClick'");
    viewTabOilAssistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    FactorieHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTabHome = null;
    target.llTabInventory = null;
    target.llTabOil = null;
    target.llTabProfit = null;
    target.llTabMy = null;
    target.frameMain = null;
    target.ivTabHome = null;
    target.tvTabHome = null;
    target.ivTabInventory = null;
    target.tvTabInventory = null;
    target.ivTabMy = null;
    target.tvTabMy = null;
    target.ivTabProfit = null;
    target.tvTabProfit = null;

    // Removing the listeners drops the anonymous classes that capture target; then the view
    // references are released.
    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabInventory.setOnClickListener(null);
    viewTabInventory = null;
    viewTabOil.setOnClickListener(null);
    viewTabOil = null;
    viewTabProfit.setOnClickListener(null);
    viewTabProfit = null;
    viewTabMy.setOnClickListener(null);
    viewTabMy = null;
    viewTabOilAssistant.setOnClickListener(null);
    viewTabOilAssistant = null;
  }
}
