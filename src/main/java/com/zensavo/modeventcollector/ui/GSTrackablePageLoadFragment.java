package com.zensavo.modeventcollector.ui;

import androidx.fragment.app.Fragment;

import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

/**
 * Base Fragment class that will handle
 * loading page tracking for you.
 * It is the {@link androidx.fragment.app.Fragment} counterpart of
 * the {@link GSTrackablePageLoadActivity} base class.
 */
@SuppressWarnings("unused")
public abstract class GSTrackablePageLoadFragment extends Fragment implements GSTrackablePageLoad {

    /**
     * Unlike the Activity and DialogFragment versions this onResume is not final; an override must
     * call super.onResume to keep tracking.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSPageLoadEvent pageLoadEvent = getPageLoadEvent();
        // Tracking is skipped when the collector or the event is null, as in the Activity base
        // class.
        if (getEventCollector() != null && pageLoadEvent != null) {
            getEventCollector().trackPageLoad(pageLoadEvent);
        }
    }

}
