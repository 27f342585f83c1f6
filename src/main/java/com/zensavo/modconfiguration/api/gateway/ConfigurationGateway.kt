package com.zensavo.modconfiguration.api.gateway

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

interface ConfigurationGateway {
    /**
     * Returns the current configuration.
     */
    fun observeConfiguration(): Observable<Configuration?>

    /**
     * Holds the latest configuration, with an empty Optional standing for no configuration.
     */
    fun configurationSubject(): BehaviorSubject<Optional<Configuration>>

    fun observeChanges(): Observable<Unit>

    /**
     * Holds the latest API key, with an empty Optional standing for no key.
     */
    fun getApiKey(): BehaviorSubject<Optional<String>>
}
