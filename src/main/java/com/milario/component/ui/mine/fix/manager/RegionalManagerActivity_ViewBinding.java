/*
 * Connects RegionalManagerActivity to its layout: the constructor looks up six tab icons and
 * labels by id, casts them and writes them into the activity's fields, then sends clicks on four
 * tab containers to the activity's onClick. It keeps the container views so unbind can remove
 * their listeners and clear every reference.
 */
package com.milario.component.ui.mine.fix.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class RegionalManagerActivity_ViewBinding implements Unbinder {
  private RegionalManagerActivity target;

  private View viewHomeTab;

  private View viewTabMy;

  private View viewTabOilAssistant;

  private View viewTabGoods;

  public RegionalManagerActivity_ViewBinding(RegionalManagerActivity target) {
    // The single-argument form binds against the window's decor view, which is the form
    // ButterKnife.bind(activity) uses.
    this(target, target.getWindow().getDecorView());
  }

  public RegionalManagerActivity_ViewBinding(final RegionalManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // string names the field in that error.
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.ivTabGoods = Utils.findRequiredViewAsType(source, R.id.iv_tab_goods, "field 'ivTabGoods'", ImageView.class);
    target.tvTabGoods = Utils.findRequiredViewAsType(source, R.id.tv_tab_goods, "field 'tvTabGoods'", TextView.class);
    target.ivTabMy = Utils.findRequiredViewAsType(source, R.id.iv_tab_my, "field 'ivTabMy'", ImageView.class);
    target.tvTabMy = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_tab, "method 'onClick'");
    viewHomeTab = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_my, "method 'onClick'");
    viewTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_oil_assistant, "method 'onClick'");
    viewTabOilAssistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_goods, "method 'onClick'");
    viewTabGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalManagerActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTabHome = null;
    target.tvTabHome = null;
    target.ivTabGoods = null;
    target.tvTabGoods = null;
    target.ivTabMy = null;
    target.tvTabMy = null;

    // Removing the listeners stops the containers from calling onClick on an activity whose view
    // fields have been released.
    viewHomeTab.setOnClickListener(null);
    viewHomeTab = null;
    viewTabMy.setOnClickListener(null);
    viewTabMy = null;
    viewTabOilAssistant.setOnClickListener(null);
    viewTabOilAssistant = null;
    viewTabGoods.setOnClickListener(null);
    viewTabGoods = null;
  }
}
