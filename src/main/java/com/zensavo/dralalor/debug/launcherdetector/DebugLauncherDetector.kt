/*
 * Contract for starting and stopping detection of a device gesture that launches a callback.
 */
package com.zensavo.dralalor.debug.launcherdetector

import android.content.Context

interface DebugLauncherDetector {

    fun register(context: Context, onDebugLauncherListener: (Context) -> Unit?)

    fun unregister()
}
