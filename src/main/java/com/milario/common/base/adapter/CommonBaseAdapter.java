/*
 * Holds the item list and the click listener for a RecyclerView adapter, leaving holder creation
 * and binding to subclasses; getItemCount() reports the current list's size.
 */
package com.milario.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, whose holders report clicks to one listener.
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected OnItemClickListener mItemClickListener;
    /**
     * Starts as an empty list and is never null, because setContentList replaces null.
     */
    private List<T> mContentList = new ArrayList<>();

    public CommonBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public List<T> getContentList() {
        // Returns the held list itself, so changes made to it show only after the caller notifies
        // the adapter.
        return mContentList;
    }

    public void setContentList(List<T> contentList) {
        // A non-null list is kept as given, not copied, and the whole view is then redrawn.
        mContentList = contentList == null ? new ArrayList<>() : contentList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stored for subclasses to hand to their holders.
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
