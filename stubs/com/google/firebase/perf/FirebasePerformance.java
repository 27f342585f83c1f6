// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance, not served by the
// registry): one instance holding the collection flag, on, as the SDK's default.
package com.google.firebase.perf;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private boolean performanceCollectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }
}
