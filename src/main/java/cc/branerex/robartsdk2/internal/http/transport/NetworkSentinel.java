package cc.branerex.robartsdk2.internal.http.transport;

import android.net.Network;

/**
 * Wraps a possibly null network so it can be emitted through RxJava streams
 */
public class NetworkSentinel {
    /**
     * Empty instance for signaling no connection
     */
    public static final NetworkSentinel EMPTY = new NetworkSentinel(null);
    /**
     * Network instance
     */
    public final Network network;

    /**
     * Creates a sentinel for the given network
     *
     * @param network The network instance, may be null
     */
    public NetworkSentinel(final Network network) {
        // Null is allowed so the same type can signal "no network"; EMPTY is the shared instance
        // for that.
        this.network = network;
    }
}
