/*
 * Binds the score detail screen's refresh layout and record list from a root view into the
 * activity's fields, and clears them in unbind. With no click handlers, unbinding only nulls the
 * two fields. A second unbind throws because target is already null.
 */
package com.milario.component.ui.mine.score;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoreDetailActivity_ViewBinding implements Unbinder {
	private ScoreDetailActivity target;

	public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
		// Looks the views up under the window's decor view, so the content layout must be set
		// first.
		this(target, target.getWindow().getDecorView());
	}

	public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target, View source) {
		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.score_detail_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_score_detail, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ScoreDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshLayout = null;
		target.mRecyclerView = null;
	}
}
