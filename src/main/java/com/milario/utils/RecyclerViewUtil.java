/*
 * Attaches a scroll listener that closes the soft keyboard at each drag; every call to
 * initScrollListener adds another listener to the list.
 */
package com.milario.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

/** Hides the soft keyboard as soon as the user starts dragging the list. */
public class RecyclerViewUtil {

    public void initScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only the drag state counts, so programmatic scrolls and the settling after a
                // fling leave the keyboard alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager) rv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.hideSoftInputFromWindow(rv.getWindowToken(), 0);
                }
            }
        });
    }
}
