package com.zensavo.dralalor

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs [step] (by default the main looper's due tasks) until [done] holds, for [timeoutMillis] at most, pausing
 * between steps for the work that other threads hand on; the caller then asserts what it waited for.
 */
fun idleUntil(timeoutMillis: Long = 10_000, step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < deadline) {
        step()
        if (!done()) Thread.sleep(10)
    }
}
