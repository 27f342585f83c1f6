package com.zensavo.dralalor.utils

import timber.log.Timber

/**
 * Debug log of the app's robot actions, through Timber under the caller's tag.
 */
object LogUtils {

    @JvmStatic
    fun log(tag: String, message: String?) {
        Timber.tag(tag).d(message)
    }
}
