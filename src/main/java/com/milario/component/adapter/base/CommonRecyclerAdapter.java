package com.milario.component.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one list of items. Subclasses create and bind their own holders;
 * addItems replaces the list, appendItems adds a page to its end.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected OnItemClickListener mItemClickListener;
    private final List<T> mContentList = new ArrayList<>();

    public CommonRecyclerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public List<T> getContentList() {
        return mContentList;
    }

    public void addItems(List<T> items) {
        mContentList.clear();
        appendItems(items);
    }

    /** Replaces the list, as addItems does. */
    public void setContentList(List<T> items) {
        addItems(items);
    }

    public void appendItems(List<T> items) {
        if (items != null) {
            mContentList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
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
