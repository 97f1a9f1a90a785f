/*
 * Connects TopicActivity's nine annotated view fields and its write-opinion click to a layout, and
 * clears them on unbind. Lookups run in field order and each throws when its id is absent, so the
 * layout set by setAbContentView must hold all these ids before ButterKnife.bind runs. The
 * write_opinion view serves as both the mTxtWrite field and the click source for clickBtn.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.NineGridView;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  private View writeOpinionView;

  /**
   * Searches from the window's decor view, so views outside the content area are found too.
   */
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_topic, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'mTxtContent'", TextView.class);
    target.mTxtGz = Utils.findRequiredViewAsType(source, R.id.topic_gz, "field 'mTxtGz'", TextView.class);
    target.mTxtGzAll = Utils.findRequiredViewAsType(source, R.id.topic_gz_all, "field 'mTxtGzAll'", TextView.class);
    target.mTxtLastTime = Utils.findRequiredViewAsType(source, R.id.topic_last_time, "field 'mTxtLastTime'", TextView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.grid_nine, "field 'nineGridView'", NineGridView.class);
    target.mTxtGzStr = Utils.findRequiredViewAsType(source, R.id.gz_topic, "field 'mTxtGzStr'", TextView.class);
    // One lookup feeds both the field and the click, and castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.write_opinion, "field 'mTxtWrite' and method 'clickBtn'");
    target.mTxtWrite = Utils.castView(view, R.id.write_opinion, "field 'mTxtWrite'", TextView.class);
    writeOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtGz = null;
    target.mTxtGzAll = null;
    target.mTxtLastTime = null;
    target.nineGridView = null;
    target.mTxtGzStr = null;
    target.mTxtWrite = null;

    // Removes the debounced listener so that it no longer holds the activity after unbinding.
    writeOpinionView.setOnClickListener(null);
    writeOpinionView = null;
  }
}
