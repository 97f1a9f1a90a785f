/*
 * Shows FAQ entries as expandable rows, with the question as the header and the answer rendered
 * from HTML. Each bound holder's ExpansionLayout is added to one shared ExpansionLayoutCollection.
 * The constructor sets that collection so that several panels may be open at once. Every bind
 * collapses the row's panel, so a recycled holder never appears already expanded.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.component.adapter.base.CommonRecyclerAdapter;
import com.milario.component.adapter.base.RecyclerViewHolder;
import com.milario.component.widget.expansionpanel.ExpansionLayout;
import com.milario.component.widget.expansionpanel.viewgroup.ExpansionLayoutCollection;
import com.milario.model.entity.FaqEntity;

public class HelpCenterAdapter extends CommonRecyclerAdapter<FaqEntity> {

    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

    public HelpCenterAdapter(Context context) {
        super(context);
        expansionsCollection.openOnlyOne(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_help_center, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        bindCouponListHolder(myHolder, position);
        // The panel is added to the shared collection after the row is filled. This runs on every
        // bind, including rebinds of the same holder.
        expansionsCollection.add(myHolder.getExpansionLayout());

    }

    private void bindCouponListHolder(final ViewHolder myHolder, int position) {
        final FaqEntity model = getContentList().get(position);
        myHolder.mTxtQuestion.setText(model.title);

        // The answer is parsed as HTML, so its markup is rendered rather than shown as literal
        // text.
        myHolder.mTxtAnswer.setText(Html.fromHtml(model.content));

        myHolder.bind(model);

    }

    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.item_mutual_txt)
        TextView mTxtQuestion;
        @BindView(R.id.item_mutual_answer)
        TextView mTxtAnswer;
        @BindView(R.id.headerIndicator)
        ImageView imageView;

        ExpansionLayout expansionLayout;

        /**
         * ButterKnife.bind fills the three annotated views. The expansion layout has no
         * annotation, so it is looked up directly by id.
         */
        public ViewHolder(View view, OnItemClickListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
            expansionLayout = view.findViewById(R.id.expansionLayout);
        }

        public void bind(Object data) {
            expansionLayout.collapse(false);

        }

        /**
         * This is how we access our expansionLayout from our RecyclerView.Adapter.
         *
         * @return The expansionLayout of this item
         */
        public ExpansionLayout getExpansionLayout() {
            return expansionLayout;
        }

    }

}
