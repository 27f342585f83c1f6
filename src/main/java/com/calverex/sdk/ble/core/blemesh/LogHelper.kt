package com.calverex.sdk.ble.core.blemesh

import com.calverex.smart.android.common.utils.L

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

        /** Appends the parts to the caller's builder and logs the whole builder under the tag. */
        @JvmStatic
        fun appendAndLog(builder: StringBuilder, value: String?, tag: String?) {
            L.i(tag, builder.append(value).toString())
        }

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, value: String?, suffix: String?, tag: String?) {
            L.i(tag, builder.append(value).append(suffix).toString())
        }

        @JvmStatic
        fun w(prefix: String?, value: String?, tag: String?) {
            L.w(tag, prefix + value)
        }
    }
}
