/*
 * Wires the refresh layout and recycler view of TopicHistoryActivity into the activity's fields,
 * failing at once if either id is missing or holds the wrong view type, and sets both fields back
 * to null on unbind.
 */
package com.milario.component.ui.home.huo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicHistoryActivity_ViewBinding implements Unbinder {
  private TopicHistoryActivity target;

  public TopicHistoryActivity_ViewBinding(TopicHistoryActivity target) {
    // Uses the window's decor view as the root for both id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TopicHistoryActivity_ViewBinding(TopicHistoryActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_history_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_topic_history, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicHistoryActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
