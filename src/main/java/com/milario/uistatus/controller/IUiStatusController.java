package com.milario.uistatus.controller;

/**
 * What a retry listener may do with the controller that called it.
 */
public interface IUiStatusController {

    /**
     * Shows the status view, or the network error view instead when the network is down.
     */
    void changeUiStatus(int status);

    /**
     * Shows the status view whatever the network state.
     */
    void changeUiStatusIgnore(int status);

    int getCurrentUiStatus();
}
