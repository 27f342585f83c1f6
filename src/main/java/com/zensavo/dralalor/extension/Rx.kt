package com.zensavo.dralalor.extension

import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.MapEditionFunction
import com.zensavo.dralalor.communication.rx.SwitchedRxFunction

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Applies a timeout of 5 seconds to the first item of the current observable
 *
 * @return An observable failing if no first item is emitted within 5 seconds
 */
fun <T> Observable<T>.withFiveSecondTimeout() = timeout(Observable.timer(5, TimeUnit.SECONDS),
        Function<T, ObservableSource<Any>> { Observable.never() })

/**
 * Polls the current single
 */
fun <T> Single<T>.pollSingle(pollDelaySeconds: Long): Flowable<T> {
    // The shared holder keeps the request start time so the delay between polls can subtract how
    // long each request took.
    val requestTime = Ref.LongRef()
    // Starts immediately with a zero timer; the switched function then re-runs this single at the
    // given poll interval.
    return Flowable.timer(0, TimeUnit.SECONDS).flatMap(SwitchedRxFunction(14, MapEditionFunction(this, requestTime, pollDelaySeconds)))
}
