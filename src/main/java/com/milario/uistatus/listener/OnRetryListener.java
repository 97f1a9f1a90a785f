package com.milario.uistatus.listener;

import android.view.View;

import com.milario.uistatus.controller.IUiStatusController;

/**
 * Called when the retry view of a status view is clicked.
 */
public interface OnRetryListener {
    void onUiStatusRetry(Object retryData, IUiStatusController controller, View view);
}
