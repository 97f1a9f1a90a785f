/*
 * Binds FindGoodActivity's two text buttons, indicator and view pager from a root view, routes
 * both button clicks to its onClick, and undoes all of this in unbind. One binding serves one
 * activity and can be unbound once.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class FindGoodActivity_ViewBinding implements Unbinder {
  private FindGoodActivity target;

  private View ivBackView;

  private View ivSearchView;

  public FindGoodActivity_ViewBinding(FindGoodActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindGoodActivity_ViewBinding(final FindGoodActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // Kept so that unbind can detach the click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.goodViewPager = Utils.findRequiredViewAsType(source, R.id.good_view_pager, "field 'goodViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindGoodActivity target = this.target;
    // A second unbind call throws here instead of failing on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.goodIndicator = null;
    target.goodViewPager = null;

    // The listeners are removed so the views no longer reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
