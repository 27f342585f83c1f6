/*
 * Defines registering a callback that receives an Activity, and unregistering it again.
 */
package com.zensavo.dralalor.checkcheckmenu.launcherdetector

import android.app.Activity

interface CheckCheckMenuLauncherDetector {

    fun register(context: Activity, onCheckCheckMenuLauncherListener: (Activity) -> Any?)

    fun unregister()
}
