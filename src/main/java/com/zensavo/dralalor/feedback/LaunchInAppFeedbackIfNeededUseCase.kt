/*
 * Contract for a suspending use case that may launch in-app feedback for an activity.
 */
package com.zensavo.dralalor.feedback

import android.app.Activity

interface LaunchInAppFeedbackIfNeededUseCase {
    suspend operator fun invoke(activity: Activity)
}
