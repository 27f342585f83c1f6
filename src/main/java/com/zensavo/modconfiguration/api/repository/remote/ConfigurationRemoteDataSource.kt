/*
 * Defines the two configuration reads, by country and language or by version alone, each
 * delivering one result as a Single.
 */
package com.zensavo.modconfiguration.api.repository.remote

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import io.reactivex.Single

interface ConfigurationRemoteDataSource {
    fun getConfiguration(versionName: String, country: String, lang: String): Single<DcpConfiguration>

    fun getAll(versionName: String): Single<DcpConfiguration>
}
