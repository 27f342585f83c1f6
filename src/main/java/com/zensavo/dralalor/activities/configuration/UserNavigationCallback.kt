package com.zensavo.dralalor.activities.configuration

import android.app.Activity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Callback of the screen that starts a user step: the user navigator shows its no-network dialog
 * on [target], and the location settings check asks [target] to resolve unmet settings with
 * request code 2000, which the activity handles in onActivityResult.
 */
class UserNavigationCallback(val target: Any) : OnCompleteListener<LocationSettingsResponse> {

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        val exception = task.exception
        if (exception is ResolvableApiException) {
            exception.startResolutionForResult(target as Activity, 2000)
        }
    }
}
