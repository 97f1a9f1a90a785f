/*
 * Holds one item view and caches child views by id, so each id is looked up with findViewById at
 * most once per holder.
 */
package com.milario.component.ui.mine.fix.factorie.adapter.slide;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();

    RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    View getView(int id) {
        View v = mViews.get(id);
        // A null result from findViewById is also cached, so missing ids are searched again on
        // every call.
        if (v == null) {
            v = itemView.findViewById(id);
            mViews.put(id, v);
        }
        return v;
    }
}
