/*
 * Forwards the call module's logging to the common logger under one fixed tag, moving each
 * caller's own tag into the message text.
 */
package com.calverex.smart.call.module.api.util

class L {

    companion object {
        @JvmStatic
        fun v(tag: String, msg: String?) {
            // The caller's tag is prefixed with a space, so tag "Timer" and msg "start" log "Timer
            // start"; a null msg is printed as "null" by the string template.
            com.calverex.smart.android.common.utils.L.v("CallModuleTAG", "$tag $msg")
        }

        @JvmStatic
        fun d(tag: String, msg: String?) {
            com.calverex.smart.android.common.utils.L.d("CallModuleTAG", "$tag $msg")
        }

        @JvmStatic
        fun i(tag: String, msg: String?) {
            com.calverex.smart.android.common.utils.L.i("CallModuleTAG", "$tag $msg")
        }

        @JvmStatic
        fun w(tag: String, msg: String?) {
            com.calverex.smart.android.common.utils.L.w("CallModuleTAG", "$tag $msg")
        }

        @JvmStatic
        fun e(tag: String, msg: String?) {
            com.calverex.smart.android.common.utils.L.e("CallModuleTAG", "$tag $msg")
        }
    }
}
