/*
 * Emits an item, then drops further items for one second.
 */
package com.zensavo.modscheduling.extension

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

internal fun <T : Any> Observable<T>.throttleFirstPerSecond(): Observable<T> =
        this.throttleFirst(1L, TimeUnit.SECONDS)
