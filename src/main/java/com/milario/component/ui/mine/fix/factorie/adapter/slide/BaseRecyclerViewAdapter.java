/*
 * Provides a RecyclerView adapter that inflates one fixed layout for every row and hands binding
 * to subclasses through onBindData, with the item at that position. The data list is kept by
 * reference and read on each bind and count, so a caller that changes it must notify the adapter
 * itself. The nested holder caches child views by id, so repeated binds of a row skip
 * findViewById.
 */
package com.milario.component.ui.mine.fix.factorie.adapter.slide;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over one row layout, for the rows of a SlideRecyclerView; subclasses bind each row.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which indexes the list without a
        // null check, is never reached for it.
        return mData == null ? 0 : mData.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T item, int position);

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                // An id the row doesn't contain yields null, which is stored and then looked up
                // again on every later call.
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // The cast is unchecked: asking for the wrong view type throws ClassCastException at
            // the caller's assignment, not here.
            return (V) view;
        }
    }
}
