/*
 * Binds the score screen's views from a root view into the activity's fields, wires its click
 * handlers, and undoes both in unbind. The constructor looks each view up by id and casts it to
 * the field's type. Four clickable views forward to the activity's click method with the tapped
 * view, while the back view calls back. Views that carry a listener are also kept here so unbind
 * can detach them. unbind may run once; a second call throws because target has already been
 * cleared.
 */
package com.milario.component.ui.mine.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.qmui.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyScoreActivity_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which is how a repeat unbind is detected.
	 */
	private MyScoreActivity target;

	/**
	 * Held only so unbind can remove the listener; the listeners capture the activity, so leaving
	 * them attached would keep it reachable from the view.
	 */
	private View mScoreNumView;
	private View mScoreBaseBackView;
	private View mScoreDetailView;
	private View mAvailableTxtView;
	private View mMyScoreMoreView;

	public MyScoreActivity_ViewBinding(MyScoreActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content must already
		// be set when this runs or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
		this.target = target;

		View view;
		// The score number is both a bound field and a click target, so the same looked-up view is
		// cast into the field and also given a listener.
		view = Utils.findRequiredView(source, R.id.score_num, "field 'mTxtScore' and method 'click'");
		target.mTxtScore = Utils.castView(view, R.id.score_num, "field 'mTxtScore'",TextView.class);
		mScoreNumView = view;
		// The debouncing listener ignores further clicks until the current one has been
		// dispatched, so a rapid double tap reaches click once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passes the tapped view so click can tell the score number, detail, available and
				// more views apart by id.
				target.click(p0);
			}
		});
		// Each findRequiredViewAsType call fails at bind time if the id is missing from the layout
		// or the view is not of the named class.
		target.mRight = Utils.findRequiredViewAsType(source, R.id.my_score_doubt, "field 'mRight'", TextView.class);
		target.mTxtSign = Utils.findRequiredViewAsType(source, R.id.my_score_sign_txt, "field 'mTxtSign'", TextView.class);
		target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.my_score_tips, "field 'mTxtTips'", TextView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.score_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.score_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.score_detail_recycler, "field 'mRecyclerView'", RecyclerView.class);
		target.layoutSign1 = Utils.findRequiredViewAsType(source, R.id. layout_sign1, "field 'layoutSign1'", QMUILinearLayout.class);
		target.layoutSign2 = Utils.findRequiredViewAsType(source, R.id. layout_sign2, "field 'layoutSign2'", QMUILinearLayout.class);
		target.layoutSign3 = Utils.findRequiredViewAsType(source, R.id. layout_sign3, "field 'layoutSign3'", QMUILinearLayout.class);
		target.layoutSign4 = Utils.findRequiredViewAsType(source, R.id. layout_sign4, "field 'layoutSign4'", QMUILinearLayout.class);
		target.layoutSign5 = Utils.findRequiredViewAsType(source, R.id. layout_sign5, "field 'layoutSign5'", QMUILinearLayout.class);
		target.layoutSign6 = Utils.findRequiredViewAsType(source, R.id. layout_sign6, "field 'layoutSign6'", QMUILinearLayout.class);
		target.layoutSign7 = Utils.findRequiredViewAsType(source, R.id. layout_sign7, "field 'layoutSign7'", QMUILinearLayout.class);
		target.mSign1 = Utils.findRequiredViewAsType(source, R.id.my_score_sign1, "field 'mSign1'", TextView.class);
		target.mSign2 = Utils.findRequiredViewAsType(source, R.id.my_score_sign2, "field 'mSign2'", TextView.class);
		target.mSign3 = Utils.findRequiredViewAsType(source, R.id.my_score_sign3, "field 'mSign3'", TextView.class);
		target.mSign4 = Utils.findRequiredViewAsType(source, R.id.my_score_sign4, "field 'mSign4'", TextView.class);
		target.mSign5 = Utils.findRequiredViewAsType(source, R.id.my_score_sign5, "field 'mSign5'", TextView.class);
		target.mSign6 = Utils.findRequiredViewAsType(source, R.id.my_score_sign6, "field 'mSign6'", TextView.class);
		target.mSign7 = Utils.findRequiredViewAsType(source, R.id.my_score_sign7, "field 'mSign7'", TextView.class);
		target.hand = Utils.findRequiredViewAsType(source, R.id.my_score_hand, "field 'hand'", ImageView.class);

		// The back view gets a no-argument handler and is not stored in any activity field.
		view = Utils.findRequiredView(source, R.id.score_base_back, "method 'back'");
		mScoreBaseBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.score_detail, "method 'click'");
		mScoreDetailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.available_txt, "method 'click'");
		mAvailableTxtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.my_score_more, "method 'click'");
		mMyScoreMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MyScoreActivity target = this.target;
		// Guards against a double unbind; the local copy lets the activity's fields be cleared
		// after this.target is nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mTxtScore = null;
		target.mRight = null;
		target.mTxtSign = null;
		target.mTxtTips = null;
		target.mRefreshLayout = null;
		target.mNestedScrollView = null;
		target.mRecyclerView = null;
		target.layoutSign1 = null;
		target.layoutSign2 = null;
		target.layoutSign3 = null;
		target.layoutSign4 = null;
		target.layoutSign5 = null;
		target.layoutSign6 = null;
		target.layoutSign7 = null;
		target.mSign1 = null;
		target.mSign2 = null;
		target.mSign3 = null;
		target.mSign4 = null;
		target.mSign5 = null;
		target.mSign6 = null;
		target.mSign7 = null;
		target.hand = null;

		// Listeners are detached before the references are dropped, so the views no longer point
		// at the activity.
		mScoreNumView.setOnClickListener(null);
		mScoreNumView = null;
		mScoreBaseBackView.setOnClickListener(null);
		mScoreBaseBackView = null;
		mScoreDetailView.setOnClickListener(null);
		mScoreDetailView = null;
		mAvailableTxtView.setOnClickListener(null);
		mAvailableTxtView = null;
		mMyScoreMoreView.setOnClickListener(null);
		mMyScoreMoreView = null;
	}
}
