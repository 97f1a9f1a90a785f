/*
 * Connects FactorieEvaluationActivity's @BindView fields to the views of its layout and later
 * releases them. Each field is looked up by resource id in a source view and cast to its declared
 * type; unbind sets every bound field back to null and drops the activity reference.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.widget.CircleImageView;

public class FactorieEvaluationActivity_ViewBinding implements Unbinder {
    private FactorieEvaluationActivity target;

    public FactorieEvaluationActivity_ViewBinding(FactorieEvaluationActivity target) {
        // With no source given, lookups start from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieEvaluationActivity_ViewBinding(FactorieEvaluationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.my_eva_rating, "field 'mRatingBar'", AndRatingBar.class);
        target.mTxtRatingType = Utils.findRequiredViewAsType(source, R.id.my_eva_rating_tv, "field 'mTxtRatingType'", TextView.class);
        target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.my_eva_content_tv, "field 'mTxtContent'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluation_nine, "field 'mRecyclerView'", RecyclerView.class);
        target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.my_evaluation_time, "field 'mTxtTime'", TextView.class);
        // vReply is used only as a plain View, so no cast is needed.
        target.vReply = Utils.findRequiredView(source, R.id.layout_evaluate_reply, "field 'vReply'");
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_reply, "field 'tvReply'", TextView.class);

    }

    @Override
    public void unbind() {
        FactorieEvaluationActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRatingBar = null;
        target.mTxtRatingType = null;
        target.mTxtContent = null;
        target.mRecyclerView = null;
        target.rvGoodList = null;
        target.head = null;
        target.name = null;
        target.mTxtTime = null;
        target.vReply = null;
        target.tvReply = null;

    }
}
