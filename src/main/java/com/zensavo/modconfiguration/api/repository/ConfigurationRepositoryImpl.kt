/*
 * Implements the repository by combining a remote source with Realm-backed local storage and a
 * cache system. getConfiguration wraps the remote call in cacheByMaybe, reading and writing
 * through the local source under the store key "Configuration", then maps to the shared model.
 * findConfiguration and hasConfiguration read only the local Realm, and all three use the same
 * hashed key. clearConfigurations empties the local source and then the matching cache store.
 */
package com.zensavo.modconfiguration.api.repository

import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSourceImpl
import com.zensavo.modconfiguration.api.repository.local.queryConfiguration
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.repository.model.mapper.toSharedModel
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationRemoteDataSource
import com.zensavo.modrxcache.api.operator.cacheByMaybe
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

internal class ConfigurationRepositoryImpl(
    private val remoteDataSource: ConfigurationRemoteDataSource,
    private val localDataSource: ConfigurationLocalDataSourceImpl,
    private val localCacheSystem: RealmCacheSystem,
) : ConfigurationRepository {

    override fun clearConfigurations(): CompletableAndThenCompletable {
        // The clear is deferred until subscription and runs on the io scheduler.
        val completable = Completable.fromAction { localDataSource.clearAll() }
            .subscribeOn(Schedulers.io())
        // The cache store is cleared only after the local clear completes; its "Configuration" key
        // matches the storeKey used in getConfiguration.
        return CompletableAndThenCompletable(completable, localCacheSystem.clearStore("Configuration"))
    }

    override fun getConfiguration(
        versionName: String,
        country: String,
        lang: String,
    ): SingleMap<DcpConfiguration, Configurations> {
        Timber.d("Getting configuration...")
        // Passes a one-hour maxAge and a 24-hour refreshInterval, and uses the local source's find
        // and save methods as cache read and write.
        val cached = remoteDataSource.getConfiguration(versionName, country, lang)
            .cacheByMaybe(
                cacheKey = cacheKey(versionName, country, lang),
                storeKey = "Configuration",
                read = localDataSource::findConfiguration,
                write = localDataSource::saveConfiguration,
                maxAge = TimeUnit.HOURS.toMillis(1),
                refreshInterval = TimeUnit.HOURS.toMillis(24),
                cacheSystem = localCacheSystem,
            )
        return SingleMap(cached) { it.toSharedModel() }
    }

    /**
     * Not cached: each call goes to the remote source and only maps the result.
     */
    override fun getAllConfigurations(versionName: String): SingleMap<DcpConfiguration, Configurations> {
        return SingleMap(remoteDataSource.getAll(versionName)) { it.toSharedModel() }
    }

    override fun findConfiguration(
        versionName: String,
        country: String,
        lang: String,
    ): Configurations? {
        val cacheKey = cacheKey(versionName, country, lang)
        // The object is copied out of Realm before use closes it, because managed objects become
        // unusable once their Realm is closed; no match yields null.
        val configuration = localDataSource.openRealm().use { realm ->
            queryConfiguration(realm, cacheKey)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
        return configuration?.let { it.toSharedModel() }
    }

    override fun hasConfiguration(
        versionName: String,
        country: String,
        lang: String,
    ): Boolean {
        val cacheKey = cacheKey(versionName, country, lang)
        // Checks local storage only, using the same key as findConfiguration, so it never triggers
        // a remote fetch.
        return localDataSource.openRealm().use { realm ->
            queryConfiguration(realm, cacheKey).count() > 0L
        }
    }

    private companion object {
        /**
         * Local cache key built from the version name, country and language.
         */
        fun cacheKey(
            versionName: String,
            country: String,
            lang: String,
        ): Long {
            // For example "1.0", "FR", "fr" gives "1.0::FR::fr"; String.hashCode is an Int, so
            // keys stay within the Int range despite the Long type.
            return "$versionName::$country::$lang".hashCode().toLong()
        }
    }
}
