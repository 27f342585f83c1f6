package com.zensavo.modeventcollector;

import com.zensavo.modeventcollector.events.GSPageLoadEvent;

/**
 * Interface that must be used by Activity or Fragment that
 * care about tracking event. This will inform the event
 * logger implementation that he has to track the page loading.
 */
public interface GSTrackablePageLoad {

    /**
     * Provide the event collector that should be used to track
     * the page load event.
     *
     * @return a relevant {@link GSEventCollector} object.
     */
    GSEventCollector getEventCollector();

    /**
     * Provide the {@link GSPageLoadEvent} object that will be used by {@link GSEventCollector} object
     * to track the page appearance.
     *
     * @return a relevant {@link GSPageLoadEvent} for the current page.
     */
    GSPageLoadEvent getPageLoadEvent();
}
