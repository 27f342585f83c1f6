// Stand-in for com.calverex.smart.android.common.utils.MainThreadPoster of the cloud IoT SDK (not published): posts
// to the main thread.
package com.calverex.smart.android.common.utils

import android.os.Handler
import android.os.Looper

object MainThreadPoster {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    fun post(task: Runnable) {
        main.post(task)
    }
}
