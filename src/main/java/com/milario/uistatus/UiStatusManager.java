package com.milario.uistatus;

import android.util.SparseArray;

import com.milario.uistatus.listener.OnRetryListener;

/**
 * App-wide status view settings: for a status, the layout to show, the id of its retry view and
 * the listener that runs on retry. Controllers fall back to these when they have none of their own.
 */
public class UiStatusManager {

    private static final UiStatusManager INSTANCE = new UiStatusManager();
    private final SparseArray<UiStatusController.Config> configs = new SparseArray<>();

    private UiStatusManager() {
    }

    public static UiStatusManager getInstance() {
        return INSTANCE;
    }

    public UiStatusManager addUiStatusConfig(int status, int layoutId, int retryTriggerViewId, OnRetryListener listener) {
        configs.put(status, new UiStatusController.Config(layoutId, retryTriggerViewId, listener));
        return this;
    }

    UiStatusController.Config getConfig(int status) {
        return configs.get(status);
    }
}
