/*
 * Wires the reviews screen's views into the activity's fields: the review list, the refresh
 * layout, the star rating and score text, and three filter text views. The three filters all send
 * their clicks to the activity's OnClick. Binding happens in the constructor, and unbind undoes
 * it: it clears the fields and detaches the click listeners. unbind may be called only once.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieGoodsEvaluationsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind, so it also records whether the binding is still
     * live.
     */
    private FactorieGoodsEvaluationsActivity target;

    /**
     * Raw views kept so unbind can detach their click listeners after the activity's typed fields
     * have been cleared.
     */
    private View viewTvAll;
    private View viewTvNew;
    private View viewTvImageVideo;

    public FactorieGoodsEvaluationsActivity_ViewBinding(FactorieGoodsEvaluationsActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieGoodsEvaluationsActivity_ViewBinding(final FactorieGoodsEvaluationsActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing under source or the view
        // has another type; the quoted text names the field in that error.
        target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
        target.evaluateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_refresh_layout, "field 'evaluateRefreshLayout'", SmartRefreshLayout.class);
        target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbScore'", AndRatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'OnClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewTvAll = view;
        // ButterKnife's debouncing listener ignores a click that comes in before the previous
        // one's dispatch has been reset, so a fast double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three filters share one handler, so OnClick must tell them apart by the id
                // of v.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'OnClick'");
        target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
        viewTvNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_image_video, "field 'tvImageVideo' and method 'OnClick'");
        target.tvImageVideo = Utils.castView(view, R.id.tv_image_video, "field 'tvImageVideo'", TextView.class);
        viewTvImageVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FactorieGoodsEvaluationsActivity target = this.target;
        // target is null after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEvaluateList = null;
        target.evaluateRefreshLayout = null;
        target.rbScore = null;
        target.tvScore = null;
        target.tvAll = null;
        target.tvNew = null;
        target.tvImageVideo = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvNew.setOnClickListener(null);
        viewTvNew = null;
        viewTvImageVideo.setOnClickListener(null);
        viewTvImageVideo = null;
    }
}
