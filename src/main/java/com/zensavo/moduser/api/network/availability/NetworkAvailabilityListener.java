/*
 * Declares an interface with no methods to implement.
 */
package com.zensavo.moduser.api.network.availability;

public interface NetworkAvailabilityListener {
}
