/*
 * Filters directory listings by name alone, ignoring the directory argument; both modes require
 * the "event" prefix and differ only in how a trailing underscore is treated.
 */
package comparators;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter
{
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        switch (this.mode) {
            case 0:
                // Example: "event1" and "event1_" both pass here, whereas the other mode accepts
                // only "event1".
                return name.startsWith("event");
            default:
                // Skips event files whose name ends with "_".
                return name.startsWith("event") && !name.endsWith("_");
        }
    }
}
