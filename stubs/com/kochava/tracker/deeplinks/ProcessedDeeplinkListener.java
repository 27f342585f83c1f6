// Stand-in for com.kochava.tracker.deeplinks.ProcessedDeeplinkListener (Kochava attribution SDK,
// not served): told once a deep link is processed.
package com.kochava.tracker.deeplinks;

public interface ProcessedDeeplinkListener {
    void onProcessedDeeplink(DeeplinkApi deeplink);
}
