package com.zensavo.modeventcollector;

import com.zensavo.modeventcollector.events.GSEvent;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

/**
 * <p/>
 * Base class for services that track the
 * events of an application.
 * A concrete implementation logs events and transports them to an analytics platform.
 * <p/>
 * It tracks {@link GSEvent} objects and {@link GSPageLoadEvent} objects.
 * <p/>
 */
abstract public class GSEventCollector {

    /**
     * should be called to track a given {@link GSEvent}.
     *
     * @param eventToTrack the event that should be tracked.
     */
    public abstract void track(GSEvent eventToTrack);

    /**
     * called to track a page view event.
     * The {@link GSTrackablePageLoad} interface and its
     * base classes call this when a page is resumed.
     *
     * @param pageLoadEvent the page load event.
     */
    public abstract void trackPageLoad(GSPageLoadEvent pageLoadEvent);
}
