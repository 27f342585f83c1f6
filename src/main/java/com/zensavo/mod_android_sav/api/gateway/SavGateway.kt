/*
 * Exposes bus-fed input streams and the current set of active entries as RxJava observables.
 */
package com.zensavo.mod_android_sav.api.gateway

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface SavGateway {
    val locale: Observable<Any>
    val network: Observable<Any>
    val sebEnv: Observable<Any>
    val deviceState: Observable<Any>
    val activeSets: BehaviorSubject<Set<Any>>
}
