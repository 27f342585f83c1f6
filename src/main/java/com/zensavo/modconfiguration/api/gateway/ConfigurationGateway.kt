/*
 * Declares read access to configuration state as untyped Any streams, with BehaviorSubjects that
 * replay their latest value to new subscribers.
 */
package com.zensavo.modconfiguration.api.gateway

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

interface ConfigurationGateway {
    /**
     * Returns the current configuration.
     */
    fun observeConfiguration(): Observable<Any>

    val configurationSubject: BehaviorSubject<Any>

    fun observeChanges(): Observable<Any>

    /**
     * Exposed as a BehaviorSubject, so new subscribers receive its latest value.
     */
    val apiKey: BehaviorSubject<Any>
}
