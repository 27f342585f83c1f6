/*
 * Holds the SDK settings a bootstrap reply asks for: enablement, log level, event filters,
 * verbosity, event and record caps, compression and screen recording limit. Every field but
 * screenRecordingLimit is fixed by the constructor; that one is set later and starts at 0. equals
 * and hashCode cover all eight fields.
 */
package com.norvavo.android.protocol.model;

import com.norvavo.android.protocol.Protocol;

import java.util.LinkedHashSet;

/**
 * Contains the desired state for local SDK configuration options
 */
public class BootstrapConfiguration {

    public final boolean enabled;

    public final Protocol.MC.LogLevel logLevel;

    /**
     * Insertion order is kept, but LinkedHashSet equality ignores order, so {SCREEN, POWER} equals
     * {POWER, SCREEN}.
     */
    public final LinkedHashSet filters;

    public final boolean verbose;

    public final int maxEvents;

    public final int maxRecords;

    public final boolean compressed;
    /**
     * Longest screen recording allowed, in seconds; 0 allows none.
     */
    public int screenRecordingLimit;

    public BootstrapConfiguration(boolean enabled, Protocol.MC.LogLevel logLevel, LinkedHashSet filters,
            boolean verbose, int maxEvents, int maxRecords, boolean compressed) {
        this.enabled = enabled;
        this.logLevel = logLevel;
        this.filters = filters;
        this.verbose = verbose;
        this.maxEvents = maxEvents;
        this.maxRecords = maxRecords;
        this.compressed = compressed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BootstrapConfiguration that = (BootstrapConfiguration) o;

        if (enabled != that.enabled || verbose != that.verbose || maxEvents != that.maxEvents
                || maxRecords != that.maxRecords || logLevel != that.logLevel || compressed != that.compressed
                || screenRecordingLimit != that.screenRecordingLimit)
            return false;
        // filters is dereferenced here and in hashCode, so it must be non-null.
        return filters.equals(that.filters);
    }

    @Override
    public final int hashCode() {
        int result = enabled ? 1 : 0;
        // logLevel.hashCode requires logLevel to be non-null.
        result = 31 * result + logLevel.hashCode();
        result = 31 * result + filters.hashCode();
        result = 31 * result + (verbose ? 1 : 0);
        result = 31 * result + maxEvents;
        result = 31 * result + maxRecords;
        result = 31 * result + (compressed ? 1 : 0);
        result = 31 * result + screenRecordingLimit;
        return result;
    }

    /**
     * Maps each filter category to its JSON key. Each key is the lower-case constant name except
     * NETWORK, whose key is "networking".
     */
    public enum Filter {
        SCREEN("screen"),
        POWER("power"),
        LOCATION("location"),
        NETWORK("networking"),
        TELEPHONY("telephony"),
        SYSTEM("system"),
        CUSTOM("custom");

        private String jsonKey;

        Filter(String jsonKey) {
            this.jsonKey = jsonKey;
        }

        public String getKey() {
            return jsonKey;
        }
    }

}
