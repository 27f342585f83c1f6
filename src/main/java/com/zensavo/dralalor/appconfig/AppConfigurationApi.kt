/*
 * Application configuration contract combining remote and local configuration access with the
 * domain, environment, push registration and the base URL used for IoT Retrofit calls.
 */
package com.zensavo.dralalor.appconfig

import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.appconfig.local.LocalConfigurationRepository
import com.zensavo.dralalor.appconfig.local.model.shared.domain.Environment
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modcore.service.core.domain.GSDomain

import io.reactivex.Single

interface AppConfigurationApi : DcpRemoteConfigurationWrapper, LocalConfigurationRepository {

    val domain: GSDomain
    fun setConfiguration(configuration: Configuration)
    /**
     * Read each time GSUserIotManager builds its Retrofit interface; Retrofit rejects a base URL
     * that does not end in a slash.
     */
    val baseUrl: String
    val token: String
    val isRegistered: Boolean
    fun registerPush(): Single<String>
    val environment: Environment?
    fun reset()
    val isEnabled: Boolean
    val clientId: String
}
