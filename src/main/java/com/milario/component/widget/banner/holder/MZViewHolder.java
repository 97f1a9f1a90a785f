package com.milario.component.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of an MZBannerView: creates its view once and binds each item to it.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
