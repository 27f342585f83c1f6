package com.zensavo.modeventcollector.ui;

import androidx.fragment.app.DialogFragment;

import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

/**
 * Base DialogFragment that will handle the page loading tracking automatically.
 * <p/>
 * default behaviour: the Dialog will
 * load a {@link GSPageLoadEvent} onResume in order to log it
 * using its {@link com.zensavo.modeventcollector.GSEventCollector} object,
 * when one is available.
 * <p/>
 */
public abstract class GSTrackablePageLoadDialogFragment extends DialogFragment implements GSTrackablePageLoad {

    /**
     * onResume is final here, so subclasses cannot drop the tracking call, and the event is
     * tracked on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final GSPageLoadEvent pageLoadEvent = getPageLoadEvent();
        // Only the collector is checked here, so a null event is still passed to trackPageLoad and
        // the collector must cope with null.
        if (getEventCollector() != null) {
            getEventCollector().trackPageLoad(pageLoadEvent);
        }
    }
}
