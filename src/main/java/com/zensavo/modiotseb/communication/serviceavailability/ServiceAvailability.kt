package com.zensavo.modiotseb.communication.serviceavailability

import io.reactivex.Observable

/**
 * Callers treat an error from the returned stream as "unavailable".
 */
interface ServiceAvailability {

    /**
     * Method which will verify that the app can interact with the IoT server.
     */
    fun isAvailable(): Observable<*>
}
