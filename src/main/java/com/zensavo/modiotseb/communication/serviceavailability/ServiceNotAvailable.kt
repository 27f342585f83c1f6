/*
 * Marks the service as unreachable, the one error the retry handler retries.
 */
package com.zensavo.modiotseb.communication.serviceavailability

class ServiceNotAvailable(message: String) : IllegalStateException(message) {

    companion object {
        /**
         * This instance is shared, so its stack trace is captured once, when the class loads.
         */
        val NOT_AVAILABLE =
            ServiceNotAvailable("The requested service is not available.")
    }
}
