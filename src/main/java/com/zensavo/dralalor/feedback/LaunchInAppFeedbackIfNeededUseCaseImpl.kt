/*
 * Gates on a should-show check, stores the last feedback time, then runs the Play in-app review
 * flow and suspends until it ends. Requesting review info and launching the flow are chained
 * tasks, and the coroutine resumes only after the launch task completes.
 */
package com.zensavo.dralalor.feedback

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.joda.time.DateTime

class LaunchInAppFeedbackIfNeededUseCaseImpl(
    private val timeEventDataSource: TimeEventDataSource,
    private val shouldShowInAppFeedback: ShouldShowInAppFeedbackUseCase
) : LaunchInAppFeedbackIfNeededUseCase {

    override suspend operator fun invoke(activity: Activity) {
        if (!shouldShowInAppFeedback()) return
        // The timestamp is stored before the review is requested, so it is kept even if the review
        // flow later fails.
        timeEventDataSource.saveTime(
            TimeEventDataSource.TimeEventType.LAST_APP_FEEDBACK_TIME,
            DateTime().millis
        )
        val reviewManager =
            ReviewManagerFactory.create(activity.applicationContext ?: activity)
        // If either task fails, the coroutine resumes with that exception, so invoke throws it to
        // the caller.
        return suspendCoroutine { continuation ->
            reviewManager.requestReviewFlow()
                .addOnSuccessListener { reviewInfo ->
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                        .addOnSuccessListener { continuation.resume(Unit) }
                        .addOnFailureListener(continuation::resumeWithException)
                }
                .addOnFailureListener(continuation::resumeWithException)
        }
    }
}
