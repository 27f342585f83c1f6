package com.zensavo.dralalor.feedback

import android.app.Activity

import io.reactivex.Completable

/**
 * Use case to trigger the In-App Feedback
 *
 * We don't know if the feedback is trigger or not by the native API.
 */
interface LaunchInAppFeedbackUseCase {

    /**
     * Trigger the In-App feedback and callback the result error/success
     *
     * @param context Context used to trigger the IAF prompt
     */
    operator fun invoke(context: Activity): Completable
}
