package cc.branerex.robartsdk2.internal.http.transport;

/**
 * Listener for network connection changes.
 */
public interface NetworkListener {
    void setTransport(NetworkSentinel sentinel);
}
