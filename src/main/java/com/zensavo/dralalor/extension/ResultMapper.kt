/*
 * Maps an incoming value by the integer type fixed at construction, and serves as a shared RxJava
 * Function. Depending on the type, the result is the value itself, Unit, a never-ending or failing
 * stream, a screen-specific error result, a failed Result, or converted push notification
 * preferences.
 */
package com.zensavo.dralalor.extension

import cc.branerex.robartsdk2.exceptions.ConnectionException
import cc.branerex.robartsdk2.exceptions.RequestException
import cc.branerex.robartsdk2.retrofit.response.pushnotifications.PushNotificationPreferencesResponse
import cc.branerex.robartsdk2.utils.PushNotificationUtils

import com.zensavo.dralalor.splashscreen.SplashScreenPresenter
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import timber.log.Timber

/**
 * Maps the result to different objects depending on a type of mapper
 */
internal class ResultMapper(val type: Int) : Function<Any, Any> {

    // The function is ignored, only the type selects the mapping
    constructor(type: Int, function: Function1<*, *>) : this(type)

    /**
     * Types 3, 8, 9, 10, 11 and the fallback cast t to Throwable, and types 12 and 13 cast it to
     * PushNotificationPreferencesResponse. Any other input there throws ClassCastException.
     */
    override fun apply(t: Any): Any = when (type) {
        // Types 0, 1 and 5 ignore t and return a stream that never emits, errors or completes.
        0 -> Flowable.never<Any>()
        1 -> Observable.never<Any>()
        2 -> t
        3 -> SplashScreenPresenter.SplashScreenConfigResult.GenericError(t as Throwable)
        4 -> t
        5 -> Flowable.never<Any>()
        6 -> Unit
        // Returns a failed kotlin.Result value instead of throwing.
        7 -> Result.failure<Any>(IllegalStateException("Product not found"))
        8 -> (t as Throwable).let { error ->
            Timber.e("RCU Personal Infos # Fail to getProfileFormData from UserApi: $error")
            RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.ErrorScreenShown(error)
        }
        // Keeps the throwable as the cause and reuses its message.
        9 -> Single.error<Any>(ConnectionException((t as Throwable).message, t))
        // Types 10 and 11 give the same Observable error as the fallback for unlisted types such
        // as 14.
        10, 11 -> Observable
                .error<Any>(RequestException(t as Throwable))
        13, 12 -> PushNotificationUtils.a(t as PushNotificationPreferencesResponse)
        else -> Observable.error<Any>(RequestException(t as Throwable))
    }
}
