/*
 * Binds VideoCenterActivity's annotated fields and click method for ButterKnife.bind. The
 * constructor finds the two tab buttons, the refresh layout and the list inside source, casts them
 * into the activity's fields, and routes both tabs' clicks to target.click. unbind clears those
 * fields and listeners, and a second call throws.
 */
package com.milario.component.ui.mine.videocenter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCenterActivity_ViewBinding implements Unbinder {
  private VideoCenterActivity target;

  private View view7f0910e6;

  private View view7f0910e5;

  public VideoCenterActivity_ViewBinding(VideoCenterActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCenterActivity_ViewBinding(final VideoCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.video_center_publish, "field 'mTxtPublish' and method 'click'");
    target.mTxtPublish = Utils.castView(view, R.id.video_center_publish, "field 'mTxtPublish'", RadioButton.class);
    // Kept so unbind can remove the listener.
    view7f0910e6 = view;
    // The debouncing listener filters rapid repeated clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_center_like, "field 'mTxtLike' and method 'click'");
    target.mTxtLike = Utils.castView(view, R.id.video_center_like, "field 'mTxtLike'", RadioButton.class);
    view7f0910e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.video_center_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_center_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoCenterActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPublish = null;
    target.mTxtLike = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the activity.
    view7f0910e6.setOnClickListener(null);
    view7f0910e6 = null;
    view7f0910e5.setOnClickListener(null);
    view7f0910e5 = null;
  }
}
