package com.zensavo.dralalor.appconfig.local

import android.content.Context
import com.zensavo.dralalor.appconfig.local.model.shared.domain.DomainRoot
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import io.reactivex.Completable

/**
 * Repository handling the local configuration and the [DomainRoot] stored in Realm
 */
interface LocalConfigurationRepository {

    /**
     * Read domains.json from the assets folder and save the parsed [DomainRoot]
     *
     * @param context
     * @return a Completable
     */
    fun loadJsonFiles(context: Context): Completable

    /**
     * Whether a [DomainRoot] is stored in Realm
     */
    fun hasDomainRoot(): Boolean
    /**
     * Either return the [DomainRoot] saved in Realm or if [DomainRoot] does not exist throw an [IllegalAccessException]
     */
    fun getDomainRoot(): DomainRoot

    /**
     * Get LocalConfiguration environment key, or the default one from the resources.
     *
     * @return the environment key
     */
    fun getEnvironmentKey(): String

    /**
     * Get LocalConfiguration brandName, or the default one from the resources.
     *
     * @return the brand Name
     */
    fun getBrandName(): String

    /**
     * Get LocalConfiguration domain, or the default one from the resources.
     *
     * @return the domain key
     */
    fun getDomainKey(): String

    /**
     * Indicate if cdn is enabled
     *
     * @return true / false wether cdn is enabled or not
     */
    fun isCdnEnabled(): Boolean

    /**
     * Retrieve local configuration saved in Realm
     *
     * @return the [LocalConfiguration]
     */
    fun getLocalConfiguration(): LocalConfiguration?

    /**
     * Save a given [LocalConfiguration]
     *
     * @param localConfiguration
     * @return a Completable
     */
    fun saveLocalConfiguration(localConfiguration: LocalConfiguration): Completable
}
