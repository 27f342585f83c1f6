/*
 * Adds Rx error operators for Completable and Single that replace an HttpException with an
 * HttpCallFailureException built around a GSNetworkError of it, and re-emit every other error
 * unchanged. If the error body fails to parse, GSNetworkError logs the failure and does not emit
 * it.
 */
package com.zensavo.moduser.api.error

import com.zensavo.moduser.api.exception.HttpCallFailureException
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException

fun Completable.resumeCompletableOnNetworkError(): Completable =
    onErrorResumeNext {
        when (it) {
            is HttpException -> Completable.error(HttpCallFailureException(GSNetworkError(it)))
            else -> Completable.error(it)
        }
    }

fun <T : Any> Single<T>.resumeSingleOnNetworkError(): Single<T> =
    onErrorResumeNext { throwable: Throwable ->
        when (throwable) {
            is HttpException -> Single.error<T>(HttpCallFailureException(GSNetworkError(throwable)))
            else -> Single.error<T>(throwable)
        }
    }
