package com.milario.uistatus.listener;

import android.view.View;

import com.milario.uistatus.controller.IUiStatusController;

/**
 * Retry callback for any status that has no OnRetryListener of its own; it is told which status
 * was showing.
 */
public interface OnCompatRetryListener {
    void onUiStatusRetry(int previousStatus, Object retryData, IUiStatusController controller, View view);
}
