// Stand-in for com.kochava.tracker.deeplinks.DeeplinkApi (Kochava attribution SDK, not served):
// the result of processing a deep link.
package com.kochava.tracker.deeplinks;

public interface DeeplinkApi {
    /** Where the link leads; empty when it leads nowhere. */
    String getDestination();
}
