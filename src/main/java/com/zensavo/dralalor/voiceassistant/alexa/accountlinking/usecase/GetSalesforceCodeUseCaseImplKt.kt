package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Run the callback with the context on the UI thread
 */
internal inline fun runOnMainThread(context: Context, crossinline callback: Context.() -> Unit) {
    when (Looper.getMainLooper() == Looper.myLooper()) {
        true -> context.callback()
        false -> Handler(Looper.getMainLooper()).post { context.callback() }
    }
}
