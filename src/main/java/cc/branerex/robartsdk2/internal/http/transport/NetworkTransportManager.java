package cc.branerex.robartsdk2.internal.http.transport;

/**
 * Base interface for the network transport.
 **/
public interface NetworkTransportManager {
}
