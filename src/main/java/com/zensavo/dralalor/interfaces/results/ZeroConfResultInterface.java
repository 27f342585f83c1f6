package com.zensavo.dralalor.interfaces.results;

/**
 * The outcomes of a zero-conf search, as ZeroConfResultReceiver hands them on. Each has an empty
 * default, so implementing it adds no obligation.
 */
public interface ZeroConfResultInterface {
    /** A robot answered on the network; ssid is the network the phone is on. */
    default void onWifiZeroConfSuccess(String ssid) {}

    /** No robot answered within the search's timeout. */
    default void onWifiTimeoutConnection() {}

    /** A robot was found but the local connection to it failed. */
    default void onLocalRobotConnectionFailed() {}
}
