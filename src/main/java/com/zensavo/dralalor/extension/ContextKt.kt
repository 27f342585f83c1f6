package com.zensavo.dralalor.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to: the context itself, or the first activity found by
 * unwrapping its base contexts; null when there is none (an application context).
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
