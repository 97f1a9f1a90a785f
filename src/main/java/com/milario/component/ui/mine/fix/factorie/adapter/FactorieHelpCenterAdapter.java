/*
 * Shows FAQ entries as collapsible rows, each with a question and an HTML answer inside an
 * ExpansionLayout. Every bound row's expansion layout is registered with one shared collection.
 * Each bind collapses the row, so recycled views start closed.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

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
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFaqEntity;
import com.milario.component.widget.expansionpanel.ExpansionLayout;
import com.milario.component.widget.expansionpanel.viewgroup.ExpansionLayoutCollection;

public class FactorieHelpCenterAdapter extends CommonRecyclerAdapter<FactorieFaqEntity> {

    /**
     * Holds the expansion layouts of bound rows; openOnlyOne(false) lets several answers stay open
     * at once.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

    public FactorieHelpCenterAdapter(Context context) {
        super(context);
        expansionsCollection.openOnlyOne(false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mLayoutInflater.inflate(R.layout.item_help_center, parent, false);
        return new ViewHolder(convertView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder couponHolder = (ViewHolder) holder;
        this.bindCouponListHolder(couponHolder,position);
        // The layout is registered after binding, so it is already collapsed when added. It is
        // added on every bind, including when the same holder is rebound.
        expansionsCollection.add(couponHolder.getExpansionLayout());
    }

    private void bindCouponListHolder(ViewHolder holder, int position) {
        FactorieFaqEntity bean = getContentList().get(position);
        holder.mTxtQuestion.setText(bean.question);
        // Answers are parsed as HTML, so markup in the text renders as styled text.
        holder.mTxtAnswer.setText(Html.fromHtml(bean.answers));
        holder.bind(bean);
    }

    static class ViewHolder extends RecyclerViewHolder {

        /**
         * Collapses the row without animation; the argument is not used.
         */
        public void bind(Object object) {
            expansionLayout.collapse(false);
        }

        @BindView(R.id.item_mutual_txt)
        TextView mTxtQuestion;
        @BindView(R.id.item_mutual_answer)
        TextView mTxtAnswer;
        @BindView(R.id.headerIndicator)
        ImageView imageView;

        ExpansionLayout expansionLayout;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // ButterKnife fills the three annotated fields, while expansionLayout has no
            // annotation and is looked up by hand.
            ButterKnife.bind(this, itemView);
            expansionLayout = (ExpansionLayout)itemView.findViewById(R.id.expansionLayout);
        }
        public ExpansionLayout getExpansionLayout() {
            return expansionLayout;
        }
    }

}
