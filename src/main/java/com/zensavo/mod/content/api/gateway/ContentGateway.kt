package com.zensavo.mod.content.api.gateway

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface ContentGateway
{
    val networkState: Observable<*>
    val contentState: Observable<*>
    val localeState: Observable<*>
    val sebEnvState: Observable<*>
    // Starts as an empty set, so subscribers always get a value at once even before any module
    // list is pushed.
    val enabledModules: BehaviorSubject<*>
}
