package com.milario.common.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder whose whole item reports its clicks, with its position, to the adapter's listener.
 */
public class CommonBaseHolder extends RecyclerView.ViewHolder {

    public CommonBaseHolder(View itemView, final CommonBaseAdapter.OnItemClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, getAdapterPosition());
            }
        });
    }
}
