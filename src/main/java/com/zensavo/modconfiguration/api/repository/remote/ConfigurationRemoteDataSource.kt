package com.zensavo.modconfiguration.api.repository.remote

import io.reactivex.Single

/**
 * Source of configuration payloads; both calls return a Single whose element type each
 * implementation decides.
 */
interface ConfigurationRemoteDataSource {
    fun getConfiguration(versionName: String, country: String, lang: String): Single<*>

    fun getAll(versionName: String): Single<*>
}
