package com.zensavo.modeventcollector.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

/**
 * <p/>
 * Base Activity that will handle the page loading tracking
 * automatically.
 * <p/>
 * default behaviour: the Activity will
 * load a {@link GSPageLoadEvent} onResume in order to log it
 * using its {@link com.zensavo.modeventcollector.GSEventCollector} object,
 * when both are available.
 * <p/>
 */
@SuppressWarnings("unused")
public abstract class GSTrackablePageLoadActivity extends AppCompatActivity implements GSTrackablePageLoad {

    /**
     * onResume is final, so subclasses cannot skip the tracking; super.onResume runs first as the
     * framework requires.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The event is fetched once and the collector twice, so getEventCollector should give the
        // same object on both calls.
        GSPageLoadEvent pageLoadEvent = getPageLoadEvent();
        // Nothing is tracked when the collector or the event is null; a page may opt out by
        // returning null from either.
        if (getEventCollector() != null && pageLoadEvent != null) {
            getEventCollector().trackPageLoad(pageLoadEvent);
        }
    }

}
