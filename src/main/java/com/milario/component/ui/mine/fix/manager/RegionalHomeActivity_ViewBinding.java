/*
 * Wires the home screen's tab icons and labels into RegionalHomeActivity's fields and routes taps
 * on five tab containers to its onClick; unbind undoes both. Every lookup is required, so the
 * constructor fails if the bound layout lacks any of these ids. unbind may run only once.
 */
package com.milario.component.ui.mine.fix.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class RegionalHomeActivity_ViewBinding implements Unbinder {
  private RegionalHomeActivity target;

  private View viewHomeTab;

  private View viewTabMy;

  private View viewTabOilAssistant;

  private View viewTabFactory;

  private View viewTabGoods;

  /**
   * Uses the window's decor view as the search root, which covers the whole content set by
   * setAbContentView.
   */
  public RegionalHomeActivity_ViewBinding(RegionalHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegionalHomeActivity_ViewBinding(final RegionalHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the error message names the field.
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.ivTabFactory = Utils.findRequiredViewAsType(source, R.id.iv_tab_factory, "field 'ivTabFactory'", ImageView.class);
    target.tvTabFactory = Utils.findRequiredViewAsType(source, R.id.tv_tab_factory, "field 'tvTabFactory'", TextView.class);
    target.ivTabGoods = Utils.findRequiredViewAsType(source, R.id.iv_tab_goods, "field 'ivTabGoods'", ImageView.class);
    target.tvTabGoods = Utils.findRequiredViewAsType(source, R.id.tv_tab_goods, "field 'tvTabGoods'", TextView.class);
    target.ivTabMy = Utils.findRequiredViewAsType(source, R.id.iv_tab_my, "field 'ivTabMy'", ImageView.class);
    target.tvTabMy = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
    // Each click target is kept in a field so unbind can remove its listener. All five forward to
    // the same onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_home_tab, "method 'onClick'");
    viewHomeTab = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted reset,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_my, "method 'onClick'");
    viewTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_oil_assistant, "method 'onClick'");
    viewTabOilAssistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_goods, "method 'onClick'");
    viewTabGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_factory, "method 'onClick'");
    viewTabFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalHomeActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception rather than
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTabHome = null;
    target.tvTabHome = null;
    target.ivTabFactory = null;
    target.tvTabFactory = null;
    target.ivTabGoods = null;
    target.tvTabGoods = null;
    target.ivTabMy = null;
    target.tvTabMy = null;

    // Removing the listeners stops taps from reaching the activity after its fields are cleared.
    viewHomeTab.setOnClickListener(null);
    viewHomeTab = null;
    viewTabMy.setOnClickListener(null);
    viewTabMy = null;
    viewTabOilAssistant.setOnClickListener(null);
    viewTabOilAssistant = null;
    viewTabGoods.setOnClickListener(null);
    viewTabGoods = null;
    viewTabFactory.setOnClickListener(null);
    viewTabFactory = null;
  }
}
