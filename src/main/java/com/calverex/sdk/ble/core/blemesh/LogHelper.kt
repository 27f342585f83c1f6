package com.calverex.sdk.ble.core.blemesh

class LogHelper {
    companion object {
        // Logging is disabled: the message supplier is never invoked.
        fun logDebug(tag: String?, log: () -> String) {
        }

        /**
         * Like logDebug, the supplier is never invoked.
         */
        fun logInfo(tag: String?, log: () -> String) {
        }
    }
}
