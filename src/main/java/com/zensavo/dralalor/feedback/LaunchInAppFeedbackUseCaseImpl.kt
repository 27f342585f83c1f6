package com.zensavo.dralalor.feedback

import android.app.Activity

import com.google.android.play.core.review.ReviewManagerFactory
import com.zensavo.modcore.extension.rx.safeOnComplete
import com.zensavo.modcore.extension.rx.safeOnError

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Wraps the Play Core review flow in a Completable that emits nothing, so callers only learn
 * whether the request or launch failed.
 */
class LaunchInAppFeedbackUseCaseImpl : LaunchInAppFeedbackUseCase {

    override fun invoke(context: Activity): Completable =
        Completable.create { emitter ->
            val manager = ReviewManagerFactory.create(context)
            // The review flow is requested first and launched only on success. A failed request or
            // launch errors with the task exception's cause, or with a generic Throwable if there
            // is none.
            val request = manager.requestReviewFlow()
            request.addOnSuccessListener { reviewInfo ->
                // We got the ReviewInfo object
                val flow = manager.launchReviewFlow(context, reviewInfo)
                // Success completes whether or not the dialog was shown.
                flow.addOnSuccessListener {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    emitter.safeOnComplete()
                }.addOnFailureListener { taskException ->
                    emitter.safeOnError(taskException?.cause
                        ?: Throwable("Null exception (or exception cause) on App review flow launch failure"))
                }
            }.addOnFailureListener { taskException ->
                emitter.safeOnError(taskException?.cause
                    ?: Throwable("Null exception (or exception cause) on App review flow request failure"))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
