package com.zensavo.modnavigation.service;

/**
 * Listener when a flow is started/ended
 */
public interface NavigationFlowListener {

    /**
     * Call when a navigation flow is started
     *
     * @param flowStart Tag of the navigation flow
     * @param alternateTag Alternate tag
     */
    void onFlowStarted(String flowStart, String alternateTag);

    /**
     * Call when a navigation flow is ended
     *
     * @param flowStart Tag of the navigation flow
     * @param alternateTag Alternate tag
     */
    void onFlowEnded(String flowStart, String alternateTag);
}
