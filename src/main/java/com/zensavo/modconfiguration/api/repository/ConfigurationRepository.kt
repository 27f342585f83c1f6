/*
 * Declares configuration access keyed by version name, country and language: clearing stored data,
 * fetching remotely and mapping to shared Configurations, and looking up locally stored entries.
 */
package com.zensavo.modconfiguration.api.repository

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations

import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.single.SingleMap

/**
 * Returns concrete RxJava operator classes rather than plain Completable or Single, so
 * implementations must build those exact types.
 */
interface ConfigurationRepository {

    fun clearConfigurations(): CompletableAndThenCompletable

    fun getConfiguration(
        versionName: String,
        country: String,
        lang: String
    ): SingleMap<DcpConfiguration, Configurations>

    /**
     * Keyed only by version name, unlike the per-country and per-language calls.
     */
    fun getAllConfigurations(versionName: String): SingleMap<DcpConfiguration, Configurations>

    fun findConfiguration(
        versionName: String,
        country: String,
        lang: String
    ): Configurations?

    fun hasConfiguration(
        versionName: String,
        country: String,
        lang: String
    ): Boolean
}
